/*
 * One class fills every adapter role for the payment helper channel. Its logo is the app icon
 * faded in. Its UI is a dialog built from the channel list's entry for its own class. call and pay
 * pass straight through to APaymentUnity, and pay's result code is sorted onto the listener's
 * three callbacks.
 */
package com.belsanex.cn.ganga.offline.sf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFILogoAnimEventListener;
import com.belsanex.cn.ganga.offline.basic.SFIPayAdapter;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.utils.SFConfigLoader;

/**
 * The channel of the payment helper: the safe default and the ID_BELSANEX channel. It is its own
 * logo, basic and pay adapter.
 */
public class SFChannelAdapterAHelper implements SFILogoAdapter, SFIPayAdapter {

	/**
	 * The app's icon fading in. The animation starts once the view is attached, so the listener
	 * is never called from inside this method.
	 */
	public View getAnimationView(Activity activity, boolean flag, final SFILogoAnimEventListener listener) {
		ImageView logo = new ImageView(activity);
		logo.setImageResource(activity.getApplicationInfo().icon);
		// Alpha runs from transparent to opaque over 1000 ms, which is the time the splash test
		// sees pass before the game opens.
		final ObjectAnimator animator = ObjectAnimator.ofFloat(logo, "alpha", 0f, 1f).setDuration(1000);
		// The listener is used only inside these callbacks, so a null listener fails when the
		// animation starts, not here.
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.onAnimationStart();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.onAnimationEnd();
			}
		});
		logo.post(new Runnable() {
			public void run() {
				animator.start();
			}
		});
		return logo;
	}

	/**
	 * A dialog naming this channel and its version as the channel list gives them.
	 */
	public void showUI(Context context) {
		// The runtime class name is the lookup key, so a subclass looks up its own entry. For the
		// shipped list the title is AHelper and the message is v1.
		String name = getClass().getName();
		new AlertDialog.Builder(context).setTitle(SFConfigLoader.instance().getChannelName(name))
				.setMessage("v" + SFConfigLoader.instance().getVersion(name))
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public byte[] call(Context context, byte[] data) {
		return APaymentUnity.call(context, data);
	}

	public void pay(Activity activity, String item, SFIPayResultListener listener) {
		// The code comes back directly rather than through a callback, so the listener runs on
		// this thread before pay returns. UNPAID and any unknown code both count as failed.
		int result = APaymentUnity.pay(activity, item);
		if (result == APaymentUnity.PAID) {
			listener.onSuccess(item);
		} else if (result == APaymentUnity.CANCELLED) {
			listener.onCanceled(item);
		} else {
			listener.onFailed(item);
		}
	}
}
