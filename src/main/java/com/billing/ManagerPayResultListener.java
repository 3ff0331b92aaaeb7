package com.billing;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.HashMap;

/**
 * Maps SDK results to BillingListener calls. Cancel and failure both report "-1" with a null map,
 * so a listener cannot tell them apart.
 */
class ManagerPayResultListener extends SFIPayResultListener {
	final BillingManager manager;
	private final BillingListener listener;
	private final String paycode;
	private final String tradeId;

	ManagerPayResultListener(BillingManager manager, BillingListener listener,
			String paycode, String tradeId) {
		this.manager = manager;
		this.listener = listener;
		this.paycode = paycode;
		this.tradeId = tradeId;
	}

	@Override
	public void onCanceled(String item) {
		listener.onBillingFinish("-1", null);

	}

	@Override
	public void onFailed(String item) {
		listener.onBillingFinish("-1", null);

	}

	@Override
	public void onSuccess(String item) {
		// The success map carries the paycode and the id that pay returned.
		HashMap param = new HashMap();
		param.put(BillingCallback.PAYCODE, paycode);
		param.put(BillingCallback.TRADE_ID, tradeId);
		listener.onBillingFinish("1030000", param);

	}

}
