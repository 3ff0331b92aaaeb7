/*
 * Static helpers shared by the offline payment code: storage paths, manifest and reflective config
 * lookups, per-slot SIM state and IMSI reads, a paying flag and a main-thread UI trigger.
 * setApplicationContext must run before the path, metadata, user-ID and dual-SIM helpers, since
 * they read the stored context. SIM queries try a dual-SIM manager first, then a per-slot
 * subscriber-info wrapper or system properties, and for slot 0 the standard TelephonyManager last.
 * Most methods swallow exceptions and return an empty, zero or null default instead.
 */
package com.belsanex.cn.ganga.offline.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.channel.ChannelFactory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SFUtils {
	public static final String GANGATAG = "sfwarning";
	public static Context context;
	private static boolean isUnity = false;
	/**
	 * Time in ms of the last setPayingState(true); isPaying clears the flag once more than 10
	 * seconds have passed since then.
	 */
	private static long lastPaytime = 0l;
	/**
	 * Cached reflective SystemProperties.get, resolved on first use by getSystemProperty.
	 */
	private static Method systemPropertiesGetter;
	/**
	 * Free-space threshold in KB that decides whether external storage holds the data directory.
	 */
	public static final int MINSIZEKB = 300;

	public static String bytesToString(byte[] data) {
		// Decodes with the platform default charset.
		return new String(data);
	}

	public static byte[] call(Context context, byte[] data) {
		byte[] ret = null;
		try {
			// A new pay adapter is created for each call; any throwable, including one from the
			// adapter, yields null.
			ret = ChannelFactory.instance().createPayAdapter(context, "").call(context, data);
		} catch (Throwable t) {}
		return ret;
	}

	public static String callMetaConfig(String key) {
		try {
			// The class and method names are held as the byte arrays at the end of the class; the
			// static one-String method is called with the key, and only a String result is
			// returned, anything else gives null.
			String className = new String(reHelper);
			String methName = new String(mthMetaConfig);
			Class<?> c = Class.forName(className);
			Method mth = c.getDeclaredMethod(methName, String.class);
			Object retObj = mth.invoke(null, key);
			if (retObj != null && retObj instanceof String) {
				return (String) retObj;
			}
		} catch (Exception e) {}
		return null;
	}

	public static String getApaymentDataPath() {
		String path;
		// External storage is used only when it is mounted with more than MINSIZEKB free;
		// otherwise a private app directory of the same name is used, which needs the stored
		// context.
		if (isAvaiableSpaceSDCard(MINSIZEKB)) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + new String(SFResource.BASE_DIR);
		} else {
			path = getApplicationContext().getDir(new String(SFResource.BASE_DIR), Context.MODE_PRIVATE).getAbsolutePath();
		}

		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		return path;
	}
	public static String getAppDataPath() {
		String path = getApplicationContext().getDir(new String(SFResource.BASE_DIR), Context.MODE_PRIVATE).getAbsolutePath();
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		return path;
	}
	public static long getAppId() {
		long appId = 0;
		try {
			// The manifest value is parsed as hex; any exception from parsing leaves 0.
			appId = StringHelper.parseHexToLong(getMetaData(context, "com.belsanex.appid"));
		} catch (Exception e) {}
		return appId;
	}

	public static Context getApplicationContext() {
		return context;
	}

	public static String getGTImsi2() {
		String ret = "";
		try {
			Class<?> MsimTelephonyManager = Class.forName("android.telephony.MSimTelephonyManager");
			Object MSimTelephonyService = getApplicationContext().getSystemService("phone_msim");

			Method getSubscriberId = MsimTelephonyManager.getMethod("getSubscriberId", new Class[] {int.class});
			// Asks the dual-SIM manager for slot 1; a missing class or method leaves the empty
			// default.
			ret = (String) getSubscriberId.invoke(MSimTelephonyService, 1);

		} catch (Exception e) {}
		return ret;
	}

	public static int getGTSimState(int index) {
		try {
			String ret = getGTTelephonyProperty("gsm.sim.state", index, "");
			if ("ABSENT".equals(ret)) {
				// Maps the property text to TelephonyManager constants; unknown text or any error
				// gives 0, which is SIM_STATE_UNKNOWN.
				return TelephonyManager.SIM_STATE_ABSENT;
			} else if ("PIN_REQUIRED".equals(ret)) {
				return TelephonyManager.SIM_STATE_PIN_REQUIRED;
			} else if ("PUK_REQUIRED".equals(ret)) {
				return TelephonyManager.SIM_STATE_PUK_REQUIRED;
			} else if ("NETWORK_LOCKED".equals(ret)) {
				return TelephonyManager.SIM_STATE_NETWORK_LOCKED;
			} else if ("READY".equals(ret)) {
				return TelephonyManager.SIM_STATE_READY;
			}
		} catch (Throwable t) {}
		return 0;
	}

	/**
	 * Unlike the other SIM helpers, this lets reflection failures propagate to the caller.
	 */
	public static String getGTTelephonyProperty(String propertyKey, int index, String defaultValue) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Class<?> MsimTelephonyManager = Class.forName("android.telephony.MSimTelephonyManager");
		Object MSimTelephonyService = getApplicationContext().getSystemService("phone_msim");

		Method getTelephonyProperty = MsimTelephonyManager.getMethod("getTelephonyProperty", new Class[] {String.class, int.class, String.class});
		String ret = (String) getTelephonyProperty.invoke(MSimTelephonyService, propertyKey, index, defaultValue);
		return ret;
	}

	public static String getIMSI(Context ctx, int simCardIndex) {
		String ret = "";
		try {
			// Slot 1 on a device with the dual-SIM manager uses it; any other case goes through
			// the per-slot wrapper, which returns null if its service was not found.
			if (simCardIndex == 1 && isGaoTong()) {
				ret = getGTImsi2();
			} else {
				ret = (String) invokeInTelephonyManager(simCardIndex, "getSubscriberId", new Class[] {});
			}
		} catch (Throwable e) {}
		// Only slot 0 falls back to the standard TelephonyManager when the result is null or
		// empty.
		if ((ret == null || ret.equals("")) && simCardIndex == 0) {
			try {
				ret = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			} catch (Throwable e) {}
		}
		return ret;
	}

	public static String getMetaData(Context ctx, String key) {
		try {
			String packageName = ctx.getPackageName();
			ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			String ret = getMetaData(appInfo, packageName, key);
			// Manifest metadata wins; an empty or missing value falls back to callMetaConfig, and
			// if both fail or anything throws the result is an empty string, never null.
			if (ret != null && !ret.isEmpty()) {
				return ret;
			}
			ret = callMetaConfig(key);
			if (ret != null && !ret.isEmpty()) {
				return ret;
			}
		} catch (Exception e) {}
		return "";
	}

	public static String getMetaData(ApplicationInfo appInfo, String packageName, String key) {
		String ret = "";
		try {
			// getString gives null for a missing key or a non-string value; a missing metaData
			// bundle throws and leaves the empty default.
			ret = appInfo.metaData.getString(key);
		} catch (Exception e) {}
		return ret;
	}

	/**
	 * The PLMN is the first five IMSI digits, e.g. "460001234567890" gives "46000". Values of five
	 * characters or fewer are returned unchanged;
	 * an unreadable slot 0 IMSI falls back to the SIM operator.
	 */
	public static String getPLMN(Context ctx, int simCardIndex) {
		String ret = "";
		try {
			ret = getIMSI(ctx, simCardIndex);
			if (ret != null && ret.length() > 5) {
				ret = ret.substring(0, 5);
			}
		} catch (Throwable e) {}
		if ((ret == null || ret.equals("")) && simCardIndex == 0) {
			try {
				ret = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
			} catch (Throwable e) {}
		}
		return ret;
	}

	public static String getSafeClassName(Context ctx, String name) {
		String ret = null;
		try {
			// Returns the named class's static no-argument getId result; a missing class or
			// method, an instance method or a non-String result all give null.
			Class<?> cls = ctx.getClassLoader().loadClass(name);
			Method method = cls.getMethod("getId", new Class[] {});
			ret = (String) method.invoke(null, new Object[] {});
		} catch (Throwable t) {}
		return ret;
	}

	public static int getSimState(Context ctx, int simCardIndex) {
		int ret = 0;
		try {
			// Slot 1 on dual-SIM manager devices returns that manager's answer, including 0,
			// without reading system properties.
			if (simCardIndex == 1 && isGaoTong()) {
				try {
					return getGTSimState(simCardIndex);
				} catch (Throwable t) {}
			}

			String state = "";
			if (simCardIndex == 0) {
				state = getSystemProperty("gsm.sim.state");
			} else {
				state = getSystemProperty("gsm.sim.state.2");
			}

			if (state != null) {
				// Only the first comma-separated entry is kept, e.g. "READY,ABSENT" becomes
				// "READY".
				state = state.split(",")[0];
			}

			if ("ABSENT".equals(state)) {
				ret = TelephonyManager.SIM_STATE_ABSENT;
			} else if ("PIN_REQUIRED".equals(state)) {
				ret = TelephonyManager.SIM_STATE_PIN_REQUIRED;
			} else if ("PUK_REQUIRED".equals(state)) {
				ret = TelephonyManager.SIM_STATE_PUK_REQUIRED;
			} else if ("NETWORK_LOCKED".equals(state)) {
				ret = TelephonyManager.SIM_STATE_NETWORK_LOCKED;
			} else if ("READY".equals(state)) {
				ret = TelephonyManager.SIM_STATE_READY;
			} else if (simCardIndex == 0) {
				ret = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
			} else {
				ret = 0;
			}
		} catch (Throwable e) {}

		return ret;
	}

	private static String getSystemProperty(String key) {
		String ret = "";
		try {
			// The getter is looked up once and reused; if the lookup fails it stays null, so the
			// next call retries, and this call returns the empty default.
			if (systemPropertiesGetter == null) {
				Class<?> c = Class.forName("android.os.SystemProperties");
				systemPropertiesGetter = c.getDeclaredMethod("get", String.class);
				systemPropertiesGetter.setAccessible(true);
			}
			ret = (String) systemPropertiesGetter.invoke(null, key);
		} catch (Exception e) {}
		return ret;
	}

	public static long getUserId() {
		return APaymentUnity.getUserId(getApplicationContext());
	}

	public static Object invokeInTelephonyManager(int simCard, String methodName, Class[] args, Object... params) {
		// simCard indexes the two wrappers built at class load, so only 0 and 1 are valid; other
		// values throw ArrayIndexOutOfBoundsException.
		return localTelephonyManager[simCard].invoke(methodName, args, params);
	}

	public static boolean isAHelperPaid(Context ctx, String apaymentPkgName, int appId, int userId) {
		return false;
	}

	public static boolean isAvaiableSpaceSDCard(int minSizeKB) {
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File path = Environment.getExternalStorageDirectory();
				StatFs stat = new StatFs(path.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				// Block size times available blocks gives bytes, divided by 1024 for KB; e.g.
				// 4096-byte blocks with 100 free give 400 KB, above the 300 KB minimum.
				long availableKB = blockSize * availableBlocks / 1024;
				if (availableKB > minSizeKB) {
					return true;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return false;
	}

	public static boolean isGaoTong() {
		try {
			// Counts as present only if the dual-SIM manager class and its per-slot device and
			// subscriber ID methods exist and calling each for slots 0 and 1 throws nothing; the
			// returned values are discarded.
			Class<?> MsimTelephonyManager = Class.forName("android.telephony.MSimTelephonyManager");
			Object MSimTelephonyService = getApplicationContext().getSystemService("phone_msim");
			Method getDeviceId = MsimTelephonyManager.getMethod("getDeviceId", new Class[] {int.class});
			Method getSubscriberId = MsimTelephonyManager.getMethod("getSubscriberId", new Class[] {int.class});
			getDeviceId.invoke(MSimTelephonyService, 0);
			getDeviceId.invoke(MSimTelephonyService, 1);
			getSubscriberId.invoke(MSimTelephonyService, 0);
			getSubscriberId.invoke(MSimTelephonyService, 1);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	private static boolean isPaying = false;

	public static boolean isPaying() {
		if (isPaying) {
			long now = System.currentTimeMillis();
			// The flag expires lazily: set at 1000 ms and read at 11001 ms, the gap 10001 exceeds
			// 10000, so it is cleared and false is returned.
			if (now - lastPaytime > 10000l) {
				setPayingState(false);
			}
			return isPaying;
		} else {
			return false;
		}
	}

	public static boolean isUnity() {
		return isUnity;
	}

	/**
	 * Context whose UI MessageHandler shows; set by prepareHandler.
	 */
	static Context activity = null;

	public static void prepareHandler(Context act) {
		activity = act;
		// The handler is created once on the main looper, so UI messages run on the main thread
		// whichever thread calls this.
		if (handler == null) {
			handler = new MessageHandler(Looper.getMainLooper());
		}
	}

	public static void prepareShowUI(Context act, boolean isBasic) {
		prepareHandler(act);
		// Code 1 selects the basic adapter UI and 2 the pay adapter UI, matching MessageHandler.
		handler.sendEmptyMessage(isBasic ? 1 : 2);
	}

	public static void setApplicationContext(Context ctx) {
		// Stores the application context rather than the one passed in, so the static field does
		// not hold an activity.
		context = ctx.getApplicationContext();
	}

	public static void setIsUnity(boolean isUnity) {
		SFUtils.isUnity = isUnity;
	}

	public static void setPaid(Context ctx, int appId, int channelId, int userId) {}

	public static void setPayingState(boolean ispaying) {
		// Only true refreshes the timestamp; clearing the flag leaves lastPaytime unchanged.
		if (ispaying) {
			lastPaytime = System.currentTimeMillis();
		}
		isPaying = ispaying;
	}

	/**
	 * Class name read by callMetaConfig, decoded with the default charset on each call.
	 */
	private static byte[] reHelper = new byte[] { 99, 111, 109, 46, 109, 105, 46, 103, 97, 109, 101, 46, 117, 46, 117, 46, 102, 114, 101, 101, 46, 104, 46, 82, 101, 72, 101, 108, 112,
			101, 114 };

	/**
	 * Method name read by callMetaConfig alongside reHelper.
	 */
	private static byte[] mthMetaConfig = new byte[] { 103, 101, 116, 77, 101, 116, 97, 67, 111, 110, 102, 105, 103 };

	private static Handler handler = null;
	/**
	 * Both slot wrappers are built at class initialization, before any context is set, since they
	 * need only the service manager.
	 */
	private static LocalTelephonyManager[] localTelephonyManager = {
			new LocalTelephonyManager(0), new LocalTelephonyManager(1)
	};
}
