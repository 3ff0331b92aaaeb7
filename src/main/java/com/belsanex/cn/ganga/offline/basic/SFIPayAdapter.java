/*
 * The pay role of a channel: call exchanges a byte request for a byte reply, and pay buys an item
 * and reports the result to a listener.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFIPayAdapter extends SFIBasicAdapter {
	byte[] call(Context context, byte[] data);

	void pay(Activity activity, String item, SFIPayResultListener listener);
}
