package com.belsanex.cn.ganga.offline.helper;

/**
 * Receives the result of SFCommonSDKInterface.pay.
 */
public abstract class SFIPayResultListener {
	public abstract void onSuccess(String arg0);

	public abstract void onFailed(String arg0);

	public abstract void onCanceled(String arg0);
}
