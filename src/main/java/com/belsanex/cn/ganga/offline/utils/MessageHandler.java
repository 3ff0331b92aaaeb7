/*
 * On its looper, code 1 shows the basic channel adapter's UI and code 2 the pay adapter's, both
 * for the activity SFUtils stores; other codes are ignored.
 */
package com.belsanex.cn.ganga.offline.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belsanex.cn.ganga.offline.channel.ChannelFactory;

class MessageHandler extends Handler {
	MessageHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1 :
				ChannelFactory.instance().createBasicAdapter(SFUtils.activity, "").showUI(SFUtils.activity);
				break;
			case 2 :
				ChannelFactory.instance().createPayAdapter(SFUtils.activity, "").showUI(SFUtils.activity);
				break;
		}
		super.handleMessage(msg);
	}
}
