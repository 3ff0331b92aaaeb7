/*
 * Reaches one SIM slot's subscriber-info system service through reflection and calls its methods
 * by name. The constructor looks up the binder and wraps it with the stub's asInterface. invoke
 * then finds a public method on that wrapper and calls it. Failures are swallowed, leaving null.
 */
package com.belsanex.cn.ganga.offline.utils;

import android.os.IBinder;

import java.lang.reflect.Method;

class LocalTelephonyManager {
	private Object phoneSubInfo;

	public LocalTelephonyManager(int slot) {
		try {
			String name;
			if (slot == 1) {
				name = "iphonesubinfo2";
			} else {
				name = "iphonesubinfo";
			}
			Class<?> ServiceManager = Class.forName("android.os.ServiceManager");
			Method getService = ServiceManager.getDeclaredMethod("getService", String.class);
			getService.setAccessible(true);
			Object iPhoneSubInfo = getService.invoke(null, name);

			// Only slot 1 retries under a second service name when the first lookup returns null.
			if (iPhoneSubInfo == null && slot == 1) {
				iPhoneSubInfo = getService.invoke(null, "iphonesubinfo1");
			}

			if (iPhoneSubInfo != null) {
				Class<?> IPhoneSubInfo = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
				Method asInterface = IPhoneSubInfo.getDeclaredMethod("asInterface", IBinder.class);
				asInterface.setAccessible(true);
				this.phoneSubInfo = asInterface.invoke(null, iPhoneSubInfo);
			}
		} catch (Exception e) {}
	}

	public Object invoke(String method, Class[] args, Object... params) {
		Object ret = null;
		if (this.phoneSubInfo != null) {
			try {
				if (args == null)
					args = new Class[0];
				Method mtd = this.phoneSubInfo.getClass().getMethod(method, args);
				ret = mtd.invoke(this.phoneSubInfo, params);
			} catch (Exception e) {}
		}
		return ret;
	}
}
