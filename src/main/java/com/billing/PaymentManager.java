package com.billing;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

public class PaymentManager {

	public static final String TAG = PaymentManager.class.getSimpleName();

	private static PaymentManager instance;

	public Context context;

	/**
	 * Lazily creates the one shared instance on first call.
	 */
	public static PaymentManager getInstance() {
		if (null == instance) {
			instance = new PaymentManager();
		}
		return instance;
	}

	public static String describeCode(int code) {

		return "";
	}

	/**
	 * Only "0" counts as success; any other value, null included, reads as failure.
	 */
	public static String describeResult(String ret) {
		return "0".equals(ret) ? "成功" : "失败";
	}

	/**
	 * Returns "unknown" whatever context is passed.
	 */
	public String getChannelId(Context context) {
		return "unknown";
	}

	/**
	 * The context must be an Activity. The result arrives later through callback, and the returned
	 * id equals TRADE_ID in the success map.
	 */
	public String pay(final Context context, final String paycode,
			final int type, final String trade_id, final boolean isSound,
			final BillingCallback callback) {


		// The last two digits of the paycode select the item index
		int pos = Integer.parseInt(paycode.substring(paycode.length() - 2,
				paycode.length())) - 1;
		final String tradeId = "" + System.currentTimeMillis();
		// The index goes on as a string, so a paycode ending "12" sends "11", and "00" sends "-1".
		SFCommonSDKInterface.pay((Activity) context, "" + pos,
				new PaymentResultListener(this, callback, paycode, tradeId));

		return tradeId;
	}

	public String pay(final Context context, final String paycode,
			final int type, final boolean isSound,
			final BillingCallback callback) {
		return pay(context, paycode, type, null, isSound, callback);
	}

	public String pay(final Context context, final String paycode,
			final int type, final BillingCallback callback) {
		return pay(context, paycode, type, null, false, callback);
	}

	/**
	 * Defaults type to 1 and isSound to false.
	 */
	public String pay(final Context context, final String paycode,
			final BillingCallback callback) {
		return pay(context, paycode, 1, null, false, callback);
	}

	/**
	 * A non-Activity context throws inside the try, so the error is only printed and the callback
	 * is not reached.
	 */
	public void init(final Context context, final BillingCallback callback) {
		try {
			SFCommonSDKInterface.onInit((Activity) context);
			callback.onFailed("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void recordEvent(String eventId, String label) {
	}

	public void recordEventWithCount(String eventId, String label,
			int countLabel) {
	}

	public void onStatus(int arg0, int arg1) {
	}
}
