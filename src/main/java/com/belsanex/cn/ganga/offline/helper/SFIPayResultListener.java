/*
 * For each pay, SFChannelAdapterAHelper calls exactly one of these three methods and passes back
 * the item it was given.
 */
package com.belsanex.cn.ganga.offline.helper;

/**
 * Receives the result of SFCommonSDKInterface.pay.
 */
public abstract class SFIPayResultListener {
	public abstract void onSuccess(String item);

	public abstract void onFailed(String item);

	public abstract void onCanceled(String item);
}
