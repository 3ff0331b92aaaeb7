package com.billing;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;


/**
 * Reflective bridge to the static jdMethod_short(String) on PurchaseSkin_ in
 * mm.purchasesdk.core.ui.
 */
public class PurchaseSkinHelper {

	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;

	/**
	 * Unlike PurchaseCodeHelper, InvocationTargetException is caught here too, so every caught
	 * failure is printed and the method returns null.
	 */
	public static String formatShort(String paramString) {
		String str = null;
		Class purchaseSkinClass = null;
		try {
			purchaseSkinClass = Class
					.forName("mm.purchasesdk.core.ui.PurchaseSkin_");
		} catch (ClassNotFoundException classNotFoundException) {
			classNotFoundException.printStackTrace();
		}
		Method method = null;
		try {
			method = purchaseSkinClass.getDeclaredMethod("jdMethod_short",
					new Class[] { String.class });
		} catch (NoSuchMethodException noSuchMethodException) {
			noSuchMethodException.printStackTrace();
		}

		try {
			if (null == method) {
				Log.e("sec", "jdMethod_short is null");
			}
			str = (String) method.invoke(purchaseSkinClass,
					new Object[] { paramString });
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		} catch (InvocationTargetException invocationTargetException) {
			invocationTargetException.printStackTrace();
		}
		return str;
	}
}
