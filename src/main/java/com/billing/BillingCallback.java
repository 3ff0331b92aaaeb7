package com.billing;

import java.util.HashMap;

/**
 * Keys below name entries of the map given to onComplete; PaymentResultListener fills only PAYCODE
 * and TRADE_ID.
 */
public interface BillingCallback {
	
	public static final String PAYCODE = "Paycode";
	public static final String ORDER_ID = "OrderId";
	public static final String LEFT_DAY = "LeftDay";
	public static final String TRADE_ID = "TradeID";
	public static final String ORDER_TYPE = "OrderType";
	public void onComplete(String code, HashMap result);

	public void onStart();

	public void onCancel();
	
	public void onClose();

	public void onFailed(String code);


	public void onNotify(String arg0, HashMap arg1);

	public void onWarning(String arg0);
	
	public void onDestroy();
}
