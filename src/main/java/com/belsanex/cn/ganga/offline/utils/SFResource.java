/*
 * Constants used by SFConfigLoader and other code: byte arrays that become file names, paths and
 * identifiers when passed to new String, the SUPPORT_* carrier bits, the magic values checked at
 * the start of decoded records, and plain string keys.
 */
package com.belsanex.cn.ganga.offline.utils;

/**
 * Every member is static, so the class is used only through its fields.
 */
public class SFResource
{

    /**
     * None of these byte arrays carries a charset. Callers build strings with new String(byte[]),
     * which uses the platform default charset.
     */
    public static final byte BASE_DIR[] = {
        83, 111, 110, 110, 101, 110, 98, 108, 117, 109, 
        101
    };
    /**
     * Prefix for classpath lookups. loadLocalResource concatenates it directly with
     * ZY_COMMON_LOCAL_CONFIG, so any separator between them must be part of this array.
     */
    public static final byte BASE_DIR_ASSERT[] = {
        47, 97, 115, 115, 101, 116, 115, 47, 83, 111, 
        110, 110, 101, 110, 98, 108, 117, 109, 101, 47
    };
    /**
     * Passed through new String and StringHelper.parseHexToLong before comparing with the remote
     * channel id in getInitClassName, getLogoClassName and isUserAhelper. It is re-parsed on each
     * comparison.
     */
    public static final byte ID_BELSANEX[] = {
        123, 52, 102, 102, 48, 51, 54, 97, 49, 45, 
        51, 50, 53, 52, 101, 97, 102, 101, 125
    };
    /**
     * Each value is a single distinct bit, so it can be tested against ChannelEntry.supportMask
     * with bitwise AND. For example, a mask of 3 matches SUPPORT_CHINAMOBILE and
     * SUPPORT_CHINAUNICOM but not SUPPORT_CHINATELECOM. These fields are not final, so assigning
     * one changes carrier matching everywhere.
     */
    public static int SUPPORT_CHINAMOBILE = 1;
    public static int SUPPORT_CHINATELECOM = 4;
    public static int SUPPORT_CHINAUNICOM = 2;
    public static int SUPPORT_OTHER = 8;
    public static final String UPLOADFILE = "ph.up";
    public static final byte ZY_COMMON_CONFIG[] = {
        122, 121, 95, 99, 111, 109, 109, 111, 110, 95, 
        99, 111, 110, 102, 105, 103
    };
    /**
     * Name of the bundled local channel list read by loadLocalResource, resolved under
     * BASE_DIR_ASSERT.
     */
    public static final byte ZY_COMMON_LOCAL_CONFIG[] = {
        122, 121, 95, 99, 111, 109, 109, 111, 110, 95, 
        99, 111, 110, 102, 105, 103, 95, 108, 111, 99, 
        97, 108, 46, 100, 97, 116, 97
    };
    /**
     * Name of the remote record read by loadRemoteResource from the app data directory.
     */
    public static final byte ZY_COMMON_REMOTE_CONFIG[] = {
        122, 121, 95, 99, 111, 109, 109, 111, 110, 95, 
        99, 111, 110, 102, 105, 103, 95, 114, 101, 109, 
        111, 116, 101, 46, 100, 97, 116, 97
    };
    /**
     * First readI32 value expected in both decoded config records, and any other value makes the
     * loader reject the data. Like the SUPPORT_* fields, it is not final.
     */
    public static int ZY_MAGIC = -1995896575;
    public static final int iRecordFileMagic = 1970302307;
    public static final byte STRING_ACTIVITY_CLASS_NAME[] = {
        115, 102, 95, 99, 108, 97, 115, 115, 95, 110, 
        97, 109, 101
    };
    public static final byte STRING_ACTIVITY_CMCC_NAME[] = {
        122, 121, 95, 99, 109, 99, 99, 95, 110, 97, 
        109, 101
    };
    public static final byte SAFECLASSNAME[] = {
        103, 101, 116, 83, 97, 102, 101, 67, 108, 97, 
        115, 115, 78, 97, 109, 101
    };
    public static final byte SF_CMCC[] = {
        99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 
        115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 
        97, 46, 111, 102, 102, 108, 105, 110, 101, 46, 
        99, 109, 99, 99
    };
    public static final String STRING_CLASS_NAME = "cn";
    public static final String STRING_ID = "id";
    public static final String STRING_INDEX = "index";
    public static final String STRING_MAGIC = "magic";
    public static final String STRING_RES_TYPE = "string";
    public static final String STRING_SDKS = "sdks";
    public static final String STRING_SUPPORT = "support";
    public static final byte STRING_NAME_18[] = {
        65, 80, 97, 121, 109, 101, 110, 116, 32, 111, 
        110, 73, 110, 105, 116, 32, 32
    };
    public static final byte STRING_NAME_19[] = {
        111, 110, 80, 97, 117, 115, 101, 32, 32
    };
    public static final byte STRING_NAME_20[] = {
        111, 110, 82, 101, 115, 117, 109, 101, 32
    };
    public static final byte STRING_NAME_21[] = {
        111, 110, 68, 101, 115, 116, 114, 111, 121, 32
    };
    public static final byte STRING_NAME_22[] = {
        101, 120, 105, 116, 32
    };
    public static final byte STRING_NAME_23[] = {
        99, 104, 97, 114, 103, 101, 32
    };
    public static final byte STRING_NAME_24[] = {
        112, 97, 121, 32
    };
    public static final byte STRING_NAME_25[] = {
        108, 111, 103, 105, 110, 32
    };
    public static final byte STRING_NAME_26[] = {
        108, 111, 103, 111, 117, 116, 32
    };
    public static final byte STRING_NAME_27[] = {
        111, 110, 76, 111, 103, 111, 117, 116, 32
    };
    public static final byte STRING_NAME_28[] = {
        111, 110, 76, 111, 103, 105, 110, 83, 117, 99, 
        99, 101, 115, 115, 32
    };
    public static final byte STRING_NAME_29[] = {
        111, 110, 76, 111, 103, 105, 110, 70, 97, 105, 
        108, 101, 100, 32
    };
    public static final byte STRING_NAME_30[] = {
        115, 101, 116, 76, 111, 103, 105, 110, 76, 105, 
        115, 116, 101, 110, 101, 114, 32
    };
    public static final byte STRING_NAME_31[] = {
        115, 101, 116, 82, 111, 108, 101, 68, 97, 116, 
        97, 32
    };
    public static final byte STRING_NAME_32[] = {
        115, 101, 116, 68, 97, 116, 97, 32
    };
    public static final byte STRING_NAME_34[] = {
        112, 97, 121, 69, 120, 116, 101, 110, 100, 32
    };
    public static final byte STRING_NAME_35[] = {
        111, 110, 83, 116, 111, 112, 32, 32
    };
    public static final byte STRING_NAME_36[] = {
        97, 110, 100, 114, 111, 105, 100, 73, 110, 105, 
        116, 32
    };
    public static final byte STRING_NAME_37[] = {
        32, 108, 111, 103, 105, 110, 76, 105, 115, 116, 
        101, 110, 101, 114, 32, 61, 61, 32, 110, 117, 
        108, 108
    };
    public static final byte STRING_NAME_38[] = {
        73, 115, 32, 109, 117, 115, 105, 99, 32, 111, 
        112, 101, 110
    };
    public static final byte STRING_NAME_39[] = {
        118, 105, 101, 119, 32, 77, 111, 114, 101, 32, 
        71, 97, 109, 101, 115
    };
    public static final byte STRING_NAME_40[] = {
        115, 101, 116, 32, 112, 97, 105, 100
    };
    public static final byte STRING_NAME_41[] = {
        99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 
        115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 
        97, 46, 111, 102, 102, 108, 105, 110, 101, 46, 
        98, 117, 105, 108, 100, 101, 114, 46, 66, 117, 
        105, 108, 100, 101, 114
    };
    public static final byte STRING_NAME_42[] = {
        105, 110, 105, 116, 76, 105, 115, 116, 101, 110, 
        101, 114, 70, 97, 99, 116, 111, 114, 121
    };
    public static final byte STRING_NAME_43[] = {
        103, 101, 116, 69, 120, 116, 101, 110, 100, 78, 
        97, 109, 101
    };
    public static final byte STRING_NAME_44[] = {
        112, 97, 121, 32, 115, 117, 99, 99, 101, 115, 
        115
    };
    public static final byte STRING_NAME_45[] = {
        112, 97, 121, 32, 99, 97, 110, 99, 101, 108
    };
    public static final byte STRING_NAME_46[] = {
        112, 97, 121, 32, 102, 97, 105, 108
    };
    public static final byte STRING_NAME_47[] = {
        111, 114, 103, 46, 99, 111, 99, 111, 115, 50, 
        100, 120, 46, 108, 105, 98, 46, 67, 111, 99, 
        111, 115, 50, 100, 120, 76, 117, 97, 74, 97, 
        118, 97, 66, 114, 105, 100, 103, 101
    };
    public static final byte STRING_NAME_48[] = {
        114, 101, 108, 101, 97, 115, 101, 76, 117, 97, 
        70, 117, 110, 99, 116, 105, 111, 110
    };
    public static final byte STRING_NAME_49[] = {
        99, 97, 108, 108, 76, 117, 97, 70, 117, 110, 
        99, 116, 105, 111, 110, 87, 105, 116, 104, 83, 
        116, 114, 105, 110, 103
    };
    public static final byte STRING_NAME_50[] = {
        103, 101, 116, 80, 97, 121, 82, 101, 115, 117, 
        108, 116, 69, 120, 116, 101, 110, 100, 78, 97, 
        109, 101
    };

    /**
     * Instances hold no state because every field is static.
     */
    public SFResource()
    {
    }

}
