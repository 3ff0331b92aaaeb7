/*
 * Always names the payment helper channel class, whatever context is passed.
 */
package com.belsanex.cn.ganga.offline.utils;

import android.content.Context;

import com.belsanex.cn.ganga.offline.sf.SFChannelAdapterAHelper;

public class Builder {

	/**
	 * The channel that works when no config does.
	 */
	public static String getSafeClassName(Context context) {
		return SFChannelAdapterAHelper.class.getName();
	}
}
