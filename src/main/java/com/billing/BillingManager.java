package com.billing;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

public class BillingManager {

	public static final String TAG = BillingManager.class.getSimpleName();

	private static BillingManager instance;

	/**
	 * Lazily creates the one shared instance on first call.
	 */
	public static BillingManager getInstance() {
		if (null == instance) {
			instance = new BillingManager();
		}
		return instance;
	}
	
	/**
	 * Only "0" counts as success; any other value, null included, reads as failure.
	 */
	public static String describeResult(String ret){
		return "0".equals(ret)?"成功":"失败";
	}

	/**
	 * The context must be an Activity. The result arrives later through callback, and the returned
	 * id equals TRADE_ID in the success map.
	 */
	public String pay(final Context context, final String paycode,
			final int type, final String trade_id, final boolean isSound,
			final BillingListener callback) {

		// The last two digits of the paycode select the item index
		int pos = Integer.parseInt(paycode.substring(paycode.length() - 2,
				paycode.length())) - 1;
		String tradeId = "" + System.currentTimeMillis();
		// The index goes on as a string, so a paycode ending "05" sends "4".
		SFCommonSDKInterface.pay((Activity) context, "" + pos,
				new ManagerPayResultListener(this, callback, paycode, tradeId));

		return tradeId;
	}

	public String pay(final Context context, final String paycode,
			final BillingListener callback) {
		return pay(context, paycode, 1, null,false, callback);
	}

	/**
	 * A non-Activity context throws inside the try, so the error is only printed and onInitFinish
	 * is not called.
	 */
	public void init(final Context context, final BillingListener callback) {
		try {
			SFCommonSDKInterface.onInit((Activity) context);
			callback.onInitFinish("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void recordEvent(String eventId, String label) {
	}
}
