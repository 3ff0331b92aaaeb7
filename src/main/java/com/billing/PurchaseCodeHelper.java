package com.billing;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Static bridge to PurchaseCode_ in mm.purchasesdk.core, reached by reflection, so there is no
 * compile-time dependency on that class. Each call looks up the class and method again; nothing is
 * cached between calls.
 */
public class PurchaseCodeHelper {

	/**
	 * Result codes kept as strings for equals comparison with the codes callbacks deliver.
	 * CODE_1030000 is the value both result listeners send on success.
	 */
	public static final String CODE_1020001 = "1020001";
	public static final String CODE_1020002 = "1020002";
	public static final String CODE_1020006 = "1020006";
	public static final String CODE_1020005 = "1020005";
	public static final String CODE_1020004 = "1020004";
	public static final String CODE_1020013 = "1020013";
	public static final String CODE_1030008 = "1030008";
	public static final String CODE_1030011 = "1030011";
	public static final String CODE_1030007 = "1030007";
	public static final String CODE_1030014 = "1030014";
	public static final String CODE_1030000 = "1030000";
	public static final String CODE_1030012 = "1030012";
	public static final String CODE_1030003 = "1030003";
	public static final String CODE_1030001 = "1030001";
	public static final String CODE_1030002 = "1030002";
	public static final String CODE_1030006 = "1030006";
	public static final String CODE_1030005 = "1030005";
	public static final String CODE_1030004 = "1030004";
	public static final String CODE_1030013 = "1030013";
	public static final String CODE_1030009 = "1030009";
	public static final String CODE_1030010 = "1030010";
	public static final String CODE_2110000 = "2110000";
	public static final String CODE_1100013 = "1100013";
	public static final String CODE_1100008 = "1100008";
	public static final String CODE_1100009 = "1100009";
	public static final String CODE_1100006 = "1100006";
	public static final String CODE_1010005 = "1010005";
	public static final String CODE_1050006 = "1050006";
	public static final String CODE_1050005 = "1050005";
	public static final String CODE_1050004 = "1050004";
	public static final String CODE_1000003 = "1000003";
	public static final String CODE_1000001 = "1000001";
	public static final String CODE_1000002 = "1000002";
	public static final String CODE_1000006 = "1000006";
	public static final String CODE_1000005 = "1000005";
	public static final String CODE_1000004 = "1000004";
	public static final String CODE_1040000 = "1040000";
	public static final String CODE_1040003 = "1040003";
	public static final String CODE_1040001 = "1040001";
	public static final String CODE_1040002 = "1040002";
	public static final String CODE_1040006 = "1040006";
	public static final String CODE_1040005 = "1040005";
	public static final String CODE_1040004 = "1040004";
	public static final String CODE_1080000 = "1080000";
	public static final String CODE_1080003 = "1080003";
	public static final String CODE_1080001 = "1080001";
	public static final String CODE_1080002 = "1080002";
	public static final String CODE_1080006 = "1080006";
	public static final String CODE_1080005 = "1080005";
	public static final String CODE_1080004 = "1080004";
	public static final String CODE_1010003 = "1010003";
	public static final String CODE_1090005 = "1090005";
	public static final String CODE_1090007 = "1090007";
	public static final String CODE_1100007 = "1100007";
	public static final String CODE_1100012 = "1100012";
	public static final String CODE_1100010 = "1100010";
	public static final String CODE_1100005 = "1100005";
	public static final String CODE_1010009 = "1010009";
	public static final String CODE_1010007 = "1010007";
	public static final String CODE_1010008 = "1010008";
	public static final String CODE_1010000 = "1010000";
	public static final String CODE_1000007 = "1000007";
	public static final String CODE_1010006 = "1010006";
	public static final String CODE_1000000 = "1000000";
	public static final String CODE_1010002 = "1010002";
	public static final String CODE_1010001 = "1010001";
	public static final String CODE_1060000 = "1060000";
	public static final String CODE_1060003 = "1060003";
	public static final String CODE_1060001 = "1060001";
	public static final String CODE_1060002 = "1060002";
	public static final String CODE_1060006 = "1060006";
	public static final String CODE_1060005 = "1060005";
	public static final String CODE_1060004 = "1060004";
	public static final String CODE_1050007 = "1050007";
	public static final String CODE_254 = "254";
	public static final String CODE_1050000 = "1050000";
	public static final String CODE_1050003 = "1050003";
	public static final String CODE_1050001 = "1050001";
	public static final String CODE_1050002 = "1050002";
	public static final String CODE_1010004 = "1010004";
	public static final String CODE_1090006 = "1090006";
	public static final String CODE_1090008 = "1090008";
	public static final String CODE_1090009 = "1090009";
	public static final String CODE_1090014 = "1090014";
	public static final String CODE_1090012 = "1090012";
	public static final String CODE_1090015 = "1090015";
	public static final String CODE_1090001 = "1090001";
	public static final String CODE_1090000 = "1090000";
	public static final String CODE_1090011 = "1090011";
	public static final String CODE_1090003 = "1090003";
	public static final String CODE_1090013 = "1090013";
	public static final String CODE_1090004 = "1090004";
	public static final String CODE_1090010 = "1090010";
	public static final String CODE_1090002 = "1090002";
	public static final String CODE_1100001 = "1100001";
	public static final String CODE_1100002 = "1100002";
	public static final String CODE_1100000 = "1100000";
	public static final String CODE_1100004 = "1100004";
	public static final String CODE_1100003 = "1100003";
	public static final String CODE_1070000 = "1070000";
	public static final String CODE_1070003 = "1070003";
	public static final String CODE_1070001 = "1070001";
	public static final String CODE_1070002 = "1070002";
	public static final String CODE_1070010 = "1070010";
	public static final String CODE_1070009 = "1070009";
	public static final String CODE_1070007 = "1070007";
	public static final String CODE_1070006 = "1070006";
	public static final String CODE_1070005 = "1070005";
	public static final String CODE_1070004 = "1070004";
	public static final String CODE_1070008 = "1070008";
	public static final String CODE_1020012 = "1020012";
	public static final String CODE_1020009 = "1020009";
	public static final String CODE_1020007 = "1020007";
	public static final String CODE_1020011 = "1020011";
	public static final String CODE_1020000 = "1020000";
	public static final String CODE_1020010 = "1020010";
	public static final String CODE_1020008 = "1020008";
	public static final String CODE_1020003 = "1020003";
	private static HashMap extraParams = null;
	/**
	 * Shared by every caller. It starts as an empty string and holds whatever setExtraInfo last
	 * stored.
	 */
	private static String extraInfo = "";

	public static String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * Returns the result of the static getDescription(String) on PurchaseCode_. Access and
	 * argument errors are printed and give null. An exception thrown by the target itself leaves
	 * wrapped in InvocationTargetException.
	 */
	public static String getDescription(String code)
			throws InvocationTargetException {
		String description = null;
		Class purchaseCodeClass = null;

		try {
			purchaseCodeClass = Class
					.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException classNotFoundException) {
			classNotFoundException.printStackTrace();
		}
		Method method = null;
		try {
			method = purchaseCodeClass.getDeclaredMethod("getDescription",
					new Class[] { String.class });
		} catch (NoSuchMethodException noSuchMethodException) {
			noSuchMethodException.printStackTrace();
		}

		try {
			if (null == method) {
				Log.e("sec", "getDescription is null");
			}
			// The target is static, so Method.invoke ignores the receiver; passing the Class
			// object acts like passing null.
			description = (String) method.invoke(purchaseCodeClass,
					new Object[] { code });
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		}
		return description;
	}

	/**
	 * Calls the static addReason(String, String) with both arguments in the given order. Nothing
	 * is returned, so access and argument errors show only in the printed stack trace.
	 */
	public static void addReason(String code, String reason)
			throws InvocationTargetException {
		Class purchaseCodeClass = null;
		try {
			purchaseCodeClass = Class
					.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException classNotFoundException) {
			classNotFoundException.printStackTrace();
		}
		Method method = null;
		try {
			method = purchaseCodeClass.getDeclaredMethod("addReason",
					new Class[] { String.class, String.class });
		} catch (NoSuchMethodException noSuchMethodException) {
			noSuchMethodException.printStackTrace();
		}

		try {
			if (null == method) {
				Log.e("sec", "addReason is null");
			}
			method.invoke(purchaseCodeClass, new Object[] { code, reason });
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		}
	}

	/**
	 * Returns the static getReason(String) result. Error handling matches getDescription: null on
	 * access or argument errors, InvocationTargetException passed to the caller.
	 */
	public static String getReason(String code)
			throws InvocationTargetException {
		String reason = null;
		Class purchaseCodeClass = null;
		try {
			purchaseCodeClass = Class
					.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException classNotFoundException) {
			classNotFoundException.printStackTrace();
		}
		Method method = null;
		try {
			method = purchaseCodeClass.getDeclaredMethod("getReason",
					new Class[] { String.class });
		} catch (NoSuchMethodException noSuchMethodException) {
			noSuchMethodException.printStackTrace();
		}

		try {
			if (null == method) {
				Log.e("sec", "getReasonMsg is null");
			}
			// The cast assumes a String result; any other return type throws ClassCastException,
			// which no catch here handles.
			reason = (String) method.invoke(purchaseCodeClass,
					new Object[] { code });
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		}
		return reason;
	}

	/**
	 * Returns the static getReasonMsg(String) result, with the same null and exception rules as
	 * getReason.
	 */
	public static String getReasonMsg(String code)
			throws InvocationTargetException {
		String reason = null;
		Class purchaseCodeClass = null;
		try {
			purchaseCodeClass = Class
					.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException classNotFoundException) {
			classNotFoundException.printStackTrace();
		}
		Method method = null;
		try {
			method = purchaseCodeClass.getDeclaredMethod("getReasonMsg",
					new Class[] { String.class });
		} catch (NoSuchMethodException noSuchMethodException) {
			noSuchMethodException.printStackTrace();
		}

		try {
			if (null == method) {
				Log.e("sec", "getReasonMsg is null");
			}
			reason = (String) method.invoke(purchaseCodeClass,
					new Object[] { code });
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		}
		return reason;
	}

	/**
	 * Overwrites the single static value; the last writer wins and every later getExtraInfo call
	 * sees it.
	 */
	public static void setExtraInfo(String paramString) {
		extraInfo = paramString;
	}
}
