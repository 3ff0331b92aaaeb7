package com.billing;

import java.util.HashMap;

/**
 * Receives results from BillingManager; init reports "0" only after the SDK init call returns.
 */
public interface BillingListener {

	/**
	 * Code is "1030000" with a paycode and trade id map on success, "-1" with a null map
	 * otherwise.
	 */
	public void onBillingFinish(String code, HashMap result);

	public void onInitFinish(String code);
	
}
