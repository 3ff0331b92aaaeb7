/*
 * Static entry points for the game. onInit must run first, because pay and the channel UI rely on
 * the context and handler that it stores. Each pay then builds a fresh pay adapter through
 * ChannelFactory.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.channel.ChannelFactory;
import com.belsanex.cn.ganga.offline.utils.SFUtils;

public class SFCommonSDKInterface {

	/**
	 * Readies what pay and the channel UI need: the application context and the UI handler.
	 */
	public static void onInit(Activity activity) {
		SFUtils.setApplicationContext(activity);
		SFUtils.prepareHandler(activity);
	}

	/**
	 * The pay channel's adapter pays for item and reports to listener.
	 */
	public static void pay(Activity activity, String item, SFIPayResultListener listener) {
		ChannelFactory.instance().createPayAdapter(activity, "").pay(activity, item, listener);
	}
}
