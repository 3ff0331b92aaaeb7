package com.billing;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.HashMap;

/**
 * Maps SDK results to BillingCallback.onComplete. Cancel and failure both report "-1" with a null
 * map.
 */
class PaymentResultListener extends SFIPayResultListener {
	private final BillingCallback listener;
	private final String paycode;
	private final String tradeId;
	final PaymentManager paymentManager;

	PaymentResultListener(final PaymentManager paymentmanager,
			BillingCallback callback, String paycode, String tradeId) {
		this.paymentManager = paymentmanager;
		listener = callback;
		this.paycode = paycode;
		this.tradeId = tradeId;

	}

	@Override
	public void onCanceled(String item) {
		listener.onComplete("-1", null);

	}

	@Override
	public void onFailed(String item) {
		listener.onComplete("-1", null);

	}

	@Override
	public void onSuccess(String item) {
		// The success map carries the paycode and the id that pay returned.
		HashMap param = new HashMap();
		param.put(BillingCallback.PAYCODE, paycode);
		param.put(BillingCallback.TRADE_ID, tradeId);
		listener.onComplete("1030000", param);

	}
}
