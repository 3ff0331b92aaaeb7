/*
 * Stand-in for the payment helper library, a billing service. No user is signed in, and every item
 * is unpaid unless a test's own call to setAnswer says otherwise; call answers a request with its
 * own bytes.
 */
package com.belsanex.android.ahelper;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class APaymentUnity {
	public static final int PAID = 0;
	public static final int UNPAID = 1;
	public static final int CANCELLED = 2;

	private static final Map<String, Integer> answers = new HashMap<String, Integer>();

	public static void setAnswer(String item, int answer) {
		answers.put(item, answer);
	}

	public static long getUserId(Context context) {
		return 0;
	}

	public static int pay(Context context, String item) {
		Integer answer = answers.get(item);
		return answer == null ? UNPAID : answer;
	}

	public static byte[] call(Context context, byte[] data) {
		return data.clone();
	}
}
