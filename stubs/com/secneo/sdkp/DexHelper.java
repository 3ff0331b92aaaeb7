/*
 * Stand-in for the app protector's runtime, which loads the protected jar that com.M names. In this
 * build the billing SDK's stand-in classes are already on the class path, so install only notes
 * the jar's name.
 */
package com.secneo.sdkp;

import android.content.Context;

public class DexHelper {
	public static String installed;

	public static void install(Context context, String jarName) {
		installed = jarName;
	}
}
