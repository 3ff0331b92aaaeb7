package com;

import android.app.Application;
import android.content.Context;

import com.secneo.sdkp.DexHelper;

public class M extends Application{

	/**
	 * Runs before onCreate, so the jar is installed before any other app code.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		DexHelper.install(this, "mmbilling.3.1.8.jar.protected.jar");
	}
}
