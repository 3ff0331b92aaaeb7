/*
 * Returns the class names to use for the default, init and logo roles by combining a channel list
 * bundled as a classpath resource with a small record read from the app data directory. Both
 * sources are decoded with ByteArrayHelper.decodeXorVB1 using key 7 and parsed with PacketReader,
 * and each counts as loaded only if it starts with SFResource.ZY_MAGIC. Each of the three getters
 * caches its answer in a field, and getInitClassName and getLogoClassName call getDefaultClassName
 * first, so the local list is loaded before they match it against the remote record. When nothing
 * matches, the name from Builder.getSafeClassName is the final fallback.
 */
package com.belsanex.cn.ganga.offline.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.channel.ChannelEntry;
import com.belsanex.cn.ganga.offline.channel.ChannelRemoteConfig;
import com.belsanex.cn.ganga.offline.sf.SFChannelAdapterAHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * All state lives in the single instance returned by instance(), so the cached names and parsed
 * lists are shared by every caller.
 */
public class SFConfigLoader
{

    private static SFConfigLoader instance;

    /**
     * Cached result of getDefaultClassName. Once it is non-null it is returned without reloading
     * anything, and the same holds for initClassName and logoClassName.
     */
    private String defaultClassName;

    private String initClassName;

    private String logoClassName;

    /**
     * Stays null until loadLocalResource runs. Each parse replaces it with a fresh list before
     * reading, so a parse that stops partway leaves the entries read so far.
     */
    public List<ChannelEntry> localZYChannelAttributes;

    /**
     * Rebuilt on every loadRemoteResource call, because that method does not cache.
     */
    public ChannelRemoteConfig remoteZYChannelAttributes;

    /**
     * Private, so instance() is the only way to obtain a loader.
     */
    private SFConfigLoader()
    {
        defaultClassName = null;
        logoClassName = null;
        initClassName = null;
    }

    // Maps an MCC+MNC operator code to its SUPPORT_* carrier flag.
    private int getCMType(String plmn)
    {
        // Checks run in the order CMCC, CUCC, CTCC. A null or unlisted code maps to SUPPORT_OTHER.
        return isCMCC(plmn) ? SFResource.SUPPORT_CHINAMOBILE : isCUCC(plmn) ? SFResource.SUPPORT_CHINAUNICOM
                : isCTCC(plmn) ? SFResource.SUPPORT_CHINATELECOM : SFResource.SUPPORT_OTHER;
    }

    // Uses the first SIM slot whose state is ready.
    private int getPLMNType(Context context)
    {
        int type = SFResource.SUPPORT_OTHER;
        // SIM slot 0 takes precedence over slot 1. If neither is ready, the result is
        // SUPPORT_OTHER.
        if (SFUtils.getSimState(context, 0) == TelephonyManager.SIM_STATE_READY)
        {
            type = getCMType(SFUtils.getPLMN(context, 0));
        }
        else if (SFUtils.getSimState(context, 1) == TelephonyManager.SIM_STATE_READY)
        {
            type = getCMType(SFUtils.getPLMN(context, 1));
        }
        return type;
    }

    /**
     * Creates the loader on the first call, and every later call returns that same object.
     */
    public static SFConfigLoader instance()
    {
        if (instance == null)
        {
            instance = new SFConfigLoader();
        }
        return instance;
    }

    /**
     * The code must match one of the listed strings exactly, so a value with extra characters such
     * as whitespace does not match.
     */
    private boolean isCMCC(String plmn)
    {
        return plmn != null && (plmn.equals("46000") || plmn.equals("46002") || plmn.equals("46007") || plmn.equals("46020"));
    }

    private boolean isCTCC(String plmn)
    {
        return plmn != null && (plmn.equals("46003") || plmn.equals("46005"));
    }

    private boolean isCUCC(String plmn)
    {
        return plmn != null && (plmn.equals("46001") || plmn.equals("46006"));
    }

    /**
     * After decoding, the record holds readI32 magic, readI16 entry count, then per entry two
     * readUTF8AsStringWithLength(2) strings for class and channel name, readI64 id, readU16 order,
     * readU16 supportMask and readI32 version.
     */
    private boolean loadLocalConfig(byte data[])
    {
        boolean flag = false;
        try
        {
            localZYChannelAttributes = new ArrayList<ChannelEntry>();
            PacketReader packetreader = new PacketReader(ByteArrayHelper.decodeXorVB1(data, 7));
            // A wrong magic returns false but leaves the list empty rather than null.
            if (packetreader.readI32() == SFResource.ZY_MAGIC)
            {
                int count = packetreader.readI16();
                for (int index = 0; index < count; index++)
                {
                    ChannelEntry channelentry = new ChannelEntry();
                    channelentry.className = packetreader.readUTF8AsStringWithLength(2);
                    channelentry.channelName = packetreader.readUTF8AsStringWithLength(2);
                    channelentry.channelId = packetreader.readI64();
                    channelentry.order = packetreader.readU16();
                    channelentry.supportMask = packetreader.readU16();
                    channelentry.version = packetreader.readI32();
                    localZYChannelAttributes.add(channelentry);
                }

                flag = true;
            }
        }
        catch (Throwable throwable)
        {
            // Any decode or read failure, such as a record shorter than its count promises, yields
            // false.
            return false;
        }
        return flag;
    }

    /**
     * Uses the same decoding and magic check as loadLocalConfig, followed by a readI64 channel id
     * and a readI8 logo flag. After a failure the field holds a default or partly filled
     * ChannelRemoteConfig.
     */
    private boolean loadRemoteConfig(byte data[])
    {
        boolean flag = false;
        try
        {
            remoteZYChannelAttributes = new ChannelRemoteConfig();
            PacketReader packetreader = new PacketReader(ByteArrayHelper.decodeXorVB1(data, 7));
            if (packetreader.readI32() == SFResource.ZY_MAGIC)
            {
                remoteZYChannelAttributes.channelId = packetreader.readI64();
                remoteZYChannelAttributes.logoFlag = packetreader.readI8();
                flag = true;
            }
        }
        catch (Throwable throwable)
        {
        }
        return flag;
    }

    /**
     * Searches linearly and ignores case, so the first matching entry wins. This method does not
     * load the list, so it returns the byte-array default until loadLocalResource has run or if no
     * entry matches.
     */
    public String getChannelName(String className)
    {
        String channelName = new String(new byte[] {83, 78, 79, 87, 70, 73, 83, 72});
        if (localZYChannelAttributes != null)
        {
            Iterator<ChannelEntry> iterator = localZYChannelAttributes.iterator();
            while (iterator.hasNext())
            {
                ChannelEntry channelentry = iterator.next();
                if (channelentry.className.equalsIgnoreCase(className))
                {
                    channelName = channelentry.channelName;
                    break;
                }
            }
        }
        return channelName;
    }

    public String getDefaultClassName(Context context)
    {
        if (defaultClassName == null)
        {
            try
            {
                if (loadLocalResource(context))
                {
                    // selectOptimalChannel sorts localZYChannelAttributes in place by order, so
                    // later iteration in other methods sees the sorted list.
                    ChannelEntry channelentry = selectOptimalChannel(context, localZYChannelAttributes);
                    if (channelentry != null)
                    {
                        defaultClassName = channelentry.className;
                    }
                }
            }
            catch (Throwable throwable)
            {
            }
            // Reached when loading fails, the list is empty, or an exception is thrown.
            if (defaultClassName == null)
            {
                defaultClassName = Builder.getSafeClassName(context);
            }
        }
        return defaultClassName;
    }

    public String getInitClassName(Context context)
    {
        if (initClassName == null)
        {
            // This is called first for a side effect as well as for the fallback: it runs
            // loadLocalResource, which fills the localZYChannelAttributes checked on the next
            // line.
            String fallbackClassName = getDefaultClassName(context);
            if (loadRemoteResource(context) && localZYChannelAttributes != null)
            {
                // A remote id equal to the hex-parsed ID_BELSANEX selects SFChannelAdapterAHelper
                // before any local entry is considered.
                if (remoteZYChannelAttributes.channelId == StringHelper.parseHexToLong(new String(SFResource.ID_BELSANEX)))
                {
                    initClassName = SFChannelAdapterAHelper.class.getCanonicalName();
                }
                else
                {
                    Iterator<ChannelEntry> iterator = localZYChannelAttributes.iterator();
                    while (iterator.hasNext())
                    {
                        ChannelEntry channelentry = iterator.next();
                        // For example, a remote id of 42 with local entries whose ids are 7 and 42
                        // selects the second entry's class name.
                        if (remoteZYChannelAttributes.channelId == channelentry.channelId)
                        {
                            initClassName = channelentry.className;
                            break;
                        }
                    }
                }
            }
            // Reached when the remote file is missing or invalid, or when no local id equals the
            // remote one.
            if (initClassName == null)
            {
                initClassName = fallbackClassName;
            }
        }
        return initClassName;
    }

    public String getLogoClassName(Context context)
    {
        if (logoClassName == null)
        {
            // As in getInitClassName, this call also makes sure the local list is loaded.
            String fallbackClassName = getDefaultClassName(context);
            // The logo class is overridden only when logoFlag is 1. Unlike getInitClassName, local
            // entries are checked before the ID_BELSANEX id.
            if (loadRemoteResource(context) && remoteZYChannelAttributes.logoFlag == 1 && localZYChannelAttributes != null)
            {
                Iterator<ChannelEntry> iterator = localZYChannelAttributes.iterator();
                while (iterator.hasNext())
                {
                    ChannelEntry channelentry = iterator.next();
                    if (remoteZYChannelAttributes.channelId == channelentry.channelId)
                    {
                        logoClassName = channelentry.className;
                        break;
                    }
                }
                // Checked only when no local entry carries the remote id.
                if (logoClassName == null && remoteZYChannelAttributes.channelId == StringHelper
                        .parseHexToLong(new String(SFResource.ID_BELSANEX)))
                {
                    logoClassName = SFChannelAdapterAHelper.class.getName();
                }
            }
            if (logoClassName == null)
            {
                logoClassName = fallbackClassName;
            }
        }
        return logoClassName;
    }

    /**
     * Returns 1 when the list is null or no class name matches, ignoring case. Like
     * getChannelName, it does not trigger loading.
     */
    public int getVersion(String className)
    {
        if (localZYChannelAttributes != null)
        {
            Iterator<ChannelEntry> iterator = localZYChannelAttributes.iterator();
            while (iterator.hasNext())
            {
                ChannelEntry channelentry = iterator.next();
                if (channelentry.className.equalsIgnoreCase(className))
                {
                    return channelentry.version;
                }
            }
        }
        return 1;
    }

    public boolean isUserAhelper(Context context)
    {
        boolean flag = false;
        try
        {
            // The result is true only when the remote file loads, the local list is non-empty, and
            // the remote id equals ID_BELSANEX. The entries themselves are not compared.
            if (loadRemoteResource(context) && localZYChannelAttributes != null)
            {
                Iterator<ChannelEntry> iterator = localZYChannelAttributes.iterator();
                while (iterator.hasNext())
                {
                    iterator.next();
                    if (remoteZYChannelAttributes.channelId == StringHelper.parseHexToLong(new String(SFResource.ID_BELSANEX)))
                    {
                        flag = true;
                        break;
                    }
                }
            }
        }
        catch (Throwable throwable)
        {
            return false;
        }
        return flag;
    }

    /**
     * Returns true whenever localZYChannelAttributes is non-null, without reparsing the file.
     */
    public boolean loadLocalResource(Context context)
    {
        boolean flag = false;
        if (localZYChannelAttributes != null)
        {
            flag = true;
        }
        else
        {
            InputStream inputstream = null;
            try
            {
                // Resolves BASE_DIR_ASSERT followed by ZY_COMMON_LOCAL_CONFIG through the class
                // loader of SFResource. A missing resource returns null, the read below then
                // throws, and the catch turns that into false.
                inputstream = SFResource.class.getResourceAsStream(
                        new String(SFResource.BASE_DIR_ASSERT) + new String(SFResource.ZY_COMMON_LOCAL_CONFIG));
                PacketWriter packetwriter = new PacketWriter();
                byte buffer[] = new byte[2048];
                // Reads in 2048-byte chunks until read returns -1, collecting them in a
                // PacketWriter so the whole file can be decoded at once.
                while (true)
                {
                    int length = inputstream.read(buffer, 0, buffer.length);
                    if (length < 0)
                    {
                        break;
                    }
                    packetwriter.write(buffer, 0, length);
                }
                byte content[] = packetwriter.toByteArray();
                flag = loadLocalConfig(content);
            }
            catch (Throwable throwable)
            {
            }
            finally
            {
                if (inputstream != null)
                {
                    try
                    {
                        inputstream.close();
                    }
                    catch (Throwable throwable) { }
                }
            }
        }
        return flag;
    }

    /**
     * Reads ZY_COMMON_REMOTE_CONFIG under SFUtils.getAppDataPath on every call. It returns false
     * when the file is absent, unreadable or fails to parse.
     */
    public boolean loadRemoteResource(Context context)
    {
        FileInputStream fileinputstream = null;
        boolean flag = false;
        try
        {
            File file = new File(SFUtils.getAppDataPath(), new String(SFResource.ZY_COMMON_REMOTE_CONFIG));
            if (!file.exists())
            {
                return flag;
            }
            fileinputstream = new FileInputStream(file);
            // The buffer is sized to the file length, cast to int.
            byte content[] = new byte[(int) file.length()];
            fileinputstream.read(content);
            flag = loadRemoteConfig(content);
        }
        catch (Throwable throwable)
        {
        }
        finally
        {
            if (fileinputstream != null)
            {
                try
                {
                    fileinputstream.close();
                }
                catch (Throwable throwable) { }
            }
        }
        return flag;
    }

    /**
     * Only className is set, from Builder.getSafeClassName. The other fields keep ChannelEntry's
     * defaults.
     */
    public ChannelEntry loaderSafeAttribute(Context context)
    {
        ChannelEntry channelentry = new ChannelEntry();
        channelentry.className = Builder.getSafeClassName(context);
        return channelentry;
    }

    // Picks the first channel (by order) that supports the current carrier, else the first one.
    public ChannelEntry selectOptimalChannel(Context context, List<ChannelEntry> list)
    {
        ChannelEntry channelentry = null;
        if (list == null || list.size() == 0)
        {
            return channelentry;
        }
        // Sorting changes the order of the caller's list, including localZYChannelAttributes.
        if (list.size() > 1)
        {
            sort(list);
        }
        // A single entry is returned without checking the SIM.
        if (list.size() == 1)
        {
            return list.get(0).copy();
        }
        // Example: sorted entries with masks 2 and 5 and a ready SIM mapping to
        // SUPPORT_CHINATELECOM (4). Since 2&4 is 0 and 5&4 is 4, the second entry is chosen.
        int type = getPLMNType(context);
        Iterator<ChannelEntry> iterator = list.iterator();
        while (iterator.hasNext())
        {
            ChannelEntry candidate = iterator.next();
            if ((candidate.supportMask & type) != 0)
            {
                channelentry = candidate.copy();
                break;
            }
        }
        if (channelentry == null)
        {
            // No mask shares a bit with the type, for example SUPPORT_OTHER (8) against masks 1
            // and 2, so the entry with the lowest order is used.
            channelentry = list.get(0).copy();
        }
        return channelentry;
    }

    /**
     * Sorts in ascending order. Collections.sort is stable, so entries with equal order keep their
     * file order.
     */
    public void sort(List<ChannelEntry> list)
    {
        Collections.sort(list, new Comparator<ChannelEntry>()
        {

            public int compare(ChannelEntry channelentry, ChannelEntry channelentry1)
            {
                return channelentry.order - channelentry1.order;
            }
        });
    }
}
