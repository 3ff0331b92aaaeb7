/*
 * Robolectric checks of the billing API that a game calls. init reports only for an activity.
 * BillingManager and PaymentManager's pay overloads turn the payment helper's answer into result
 * codes, plus a map holding the paycode and trade id. The texts that describe results are checked
 * too. An item's answer is set with APaymentUnity.setAnswer, which is static and outlives each
 * test.
 */
package com.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Evmelix.HAMY0617.MM.GameActivity;
import com.belsanex.android.ahelper.APaymentUnity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity and recorder.
	 */
	private final Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	private final Recorder recorder = new Recorder();

	/** Records what the billing API reports, as a game's listener would receive it. */
	static class Recorder implements BillingListener, BillingCallback {
		final List<String> calls = new ArrayList<String>();
		/**
		 * Holds only the latest result map. Every report overwrites it, including with null, so an
		 * unpaid result after a paid one clears it.
		 */
		HashMap map;

		public void onBillingFinish(String code, HashMap arg1) {
			calls.add("finish " + code);
			map = arg1;
		}

		public void onInitFinish(String code) {
			calls.add("init " + code);
		}

		public void onComplete(String code, HashMap arg1) {
			calls.add("complete " + code);
			map = arg1;
		}

		public void onFailed(String code) {
			calls.add("failed " + code);
		}

		public void onStart() {}

		public void onCancel() {}

		public void onClose() {}

		public void onNotify(String arg0, HashMap arg1) {}

		public void onWarning(String arg0) {}

		public void onDestroy() {}
	}

	/**
	 * Lets one loop run the same checks over all four pay overloads.
	 */
	interface Pay {
		String pay(String paycode);
	}

	@After
	public void unpaid() {
		// Otherwise a paid answer for item 4 would carry over into later tests.
		APaymentUnity.setAnswer("4", APaymentUnity.UNPAID);
	}

	@Test
	public void initCallsTheListenersOnlyForAnActivity() {
		BillingManager.getInstance().init(activity, recorder);
		PaymentManager.getInstance().init(activity, recorder);
		BillingManager.getInstance().init(RuntimeEnvironment.getApplication(), recorder);
		PaymentManager.getInstance().init(RuntimeEnvironment.getApplication(), recorder);
		// The two calls with the activity leave one entry each, BillingManager's first. The two
		// calls with the Application leave none.
		assertEquals("[init 0, failed 0]", recorder.calls.toString());
	}

	@Test
	public void billingManagerPayReportsUnpaidPaidAndCancelled() {
		BillingManager.getInstance().init(activity, recorder);
		// Entry 0 belongs to init, so this pay's result is entry 1. An unpaid item gives -1 and no
		// map.
		BillingManager.getInstance().pay(activity, "30000912345605", recorder);
		assertEquals("finish -1", recorder.calls.get(1));
		assertNull(recorder.map);

		APaymentUnity.setAnswer("4", APaymentUnity.PAID);
		// pay returns the same trade id that it puts in the map next to the paycode.
		String tradeId = BillingManager.getInstance().pay(activity, "30000912345605", recorder);
		assertEquals("finish 1030000", recorder.calls.get(2));
		assertEquals("30000912345605", recorder.map.get(BillingCallback.PAYCODE));
		assertEquals(tradeId, recorder.map.get(BillingCallback.TRADE_ID));

		APaymentUnity.setAnswer("4", APaymentUnity.CANCELLED);
		// A cancelled pay reports the same -1 as an unpaid one and clears the map again.
		BillingManager.getInstance().pay(activity, "30000912345605", recorder);
		assertEquals("finish -1", recorder.calls.get(3));
		assertNull(recorder.map);
	}

	@Test
	public void everyPaymentManagerPayAsksForTheItemOfThePaycode() {
		final PaymentManager manager = PaymentManager.getInstance();
		manager.init(activity, recorder);
		Pay[] overloads = {
				paycode -> manager.pay(activity, paycode, recorder),
				paycode -> manager.pay(activity, paycode, 1, recorder),
				paycode -> manager.pay(activity, paycode, 1, false, recorder),
				paycode -> manager.pay(activity, paycode, 1, "t", false, recorder) };
		for (Pay overload : overloads) {
			// The previous pass left item 4 paid, so each overload first sets it back to unpaid.
			APaymentUnity.setAnswer("4", APaymentUnity.UNPAID);
			// This paycode asks the payment helper for item 4, as the paid case shows.
			overload.pay("30000912345605");
			assertEquals("complete -1", recorder.calls.get(recorder.calls.size() - 1));
			assertNull(recorder.map);

			APaymentUnity.setAnswer("4", APaymentUnity.PAID);
			String tradeId = overload.pay("30000912345605");
			assertEquals("complete 1030000", recorder.calls.get(recorder.calls.size() - 1));
			assertEquals("30000912345605", recorder.map.get(BillingCallback.PAYCODE));
			assertEquals(tradeId, recorder.map.get(BillingCallback.TRADE_ID));
		}
		// Another item stays unpaid.
		manager.pay(activity, "30000912345606", recorder);
		// Item 4 is still paid from the loop, so the -1 shows that this paycode asks for a
		// different item.
		assertEquals("complete -1", recorder.calls.get(recorder.calls.size() - 1));
	}

	@Test
	public void resultTextsComeFromTheBillingSdk() throws Exception {
		// A reason added for a code is what getReason and getDescription return, and what
		// getReasonMsg includes.
		PurchaseCodeHelper.addReason(PurchaseCodeHelper.CODE_1030000, "ok");
		assertEquals("ok", PurchaseCodeHelper.getReason(PurchaseCodeHelper.CODE_1030000));
		assertEquals("ok", PurchaseCodeHelper.getDescription(PurchaseCodeHelper.CODE_1030000));
		assertTrue(PurchaseCodeHelper.getReasonMsg(PurchaseCodeHelper.CODE_1030000).contains("ok"));
		// The short form keeps only the first line, and null gives null rather than an exception.
		assertEquals("first", PurchaseSkinHelper.formatShort("first\nsecond"));
		assertNull(PurchaseSkinHelper.formatShort(null));

		// "成功" means success and "失败" failure; null and -1 both describe failure.
		assertEquals("成功", BillingManager.describeResult("0"));
		assertEquals("失败", PaymentManager.describeResult(null));
		assertEquals("失败", PaymentManager.describeResult("-1"));
	}
}
