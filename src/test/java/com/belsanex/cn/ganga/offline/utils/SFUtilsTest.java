/*
 * Robolectric checks of SFUtils: telephony values per SIM slot, manifest meta-data and the app id
 * parsed from it, the paying flag's time limit, the channel dialog posted to the main thread, and
 * call's pass-through to the payment helper.
 */
package com.belsanex.cn.ganga.offline.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.Evmelix.HAMY0617.MM.GameActivity;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SFUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void simStateImsiAndPlmnPerSlot() {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephony).setSubscriberId("460011234567890");
		// 5 is SIM_STATE_READY. Slot 1, which the shadow's settings do not reach, reads 0,
		// SIM_STATE_UNKNOWN.
		assertEquals(5, SFUtils.getSimState(context, 0));
		assertEquals("460011234567890", SFUtils.getIMSI(context, 0));
		// The PLMN is the first five digits of the IMSI.
		assertEquals("46001", SFUtils.getPLMN(context, 0));
		assertEquals(0, SFUtils.getSimState(context, 1));
		// Without an IMSI, the PLMN comes from the SIM operator instead.
		shadowOf(telephony).setSubscriberId(null);
		shadowOf(telephony).setSimOperator("46002");
		assertEquals("46002", SFUtils.getPLMN(context, 0));
	}

	@Test
	public void metaDataAppIdAndPaths() {
		SFUtils.setApplicationContext(context);
		// The meta-data value is returned as written. getAppId skips its braces and dash and keeps
		// the sixteen hex digits.
		assertEquals("{2c9e41a7-8d30f5b6}", SFUtils.getMetaData(context, "com.belsanex.appid"));
		assertEquals(0x2c9e41a78d30f5b6L, SFUtils.getAppId());
		// A missing key gives an empty string, not null.
		assertEquals("", SFUtils.getMetaData(context, "missing"));
		assertTrue(new File(SFUtils.getAppDataPath()).isDirectory());
		assertEquals(0, SFUtils.getUserId());
	}

	@Test
	public void payingFlagExpiresAfterTenSeconds() throws Exception {
		SFUtils.setPayingState(true);
		assertTrue(SFUtils.isPaying());
		// lastPaytime is private and static, so reflection moves the recorded pay time instead of
		// the test waiting ten seconds.
		Field lastPaytime = SFUtils.class.getDeclaredField("lastPaytime");
		lastPaytime.setAccessible(true);
		// 10001 ms is just past the ten-second limit, so the flag reads as expired.
		lastPaytime.set(null, System.currentTimeMillis() - 10001);
		assertFalse(SFUtils.isPaying());
		// Putting the time back does not bring the flag back: the expiry check has ended the
		// paying state itself.
		lastPaytime.set(null, System.currentTimeMillis());
		assertFalse(SFUtils.isPaying());
	}

	@Test
	public void showUIShowsTheChannelDialogOnTheMainThread() {
		// An activity is needed because onInit takes one and the dialog needs its window.
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		SFCommonSDKInterface.onInit(activity);
		// prepareShowUI only posts the work, so nothing shows until the main looper runs.
		SFUtils.prepareShowUI(activity, true);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog basic = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(basic.isShowing());
		// The title comes from SFChannelAdapterAHelper.showUI, which uses the shipped list's name
		// for that channel.
		assertEquals("AHelper", shadowOf(basic).getTitle().toString());

		// A second request builds a new dialog rather than reusing the first.
		SFUtils.prepareShowUI(activity, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(basic, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void callReturnsThePaymentHelpersReply() {
		byte[] data = { 1, 2, 3 };
		// The reply equals the request byte for byte, and a null request gives null instead of
		// throwing.
		assertArrayEquals(data, SFUtils.call(context, data));
		assertNull(SFUtils.call(context, null));
	}
}
