/*
 * Shows a logo animation at launch, then starts another activity whose class name is read from a
 * string resource and closes itself. onCreate pins the orientation, gets a logo adapter from the
 * channel factory and asks it for an animation view. When the animation's end callback fires,
 * switch2NextView hands off. The animationView field is shared with that callback and guards the
 * handoff.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFILogoAnimEventListener;
import com.belsanex.cn.ganga.offline.channel.ChannelFactory;
import com.belsanex.cn.ganga.offline.utils.SFResource;
import com.belsanex.cn.ganga.offline.utils.SFUtils;

public class SFGameSplashActivity extends Activity {

	private View animationView = null;

	/**
	 * Pins whatever orientation the device has now, so the splash does not rotate; an undefined
	 * orientation re-requests the current setting and changes nothing.
	 */
	private void lockOrientation() {
		int currentOrientation = getResources().getConfiguration().orientation;

		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else {
			setRequestedOrientation(getRequestedOrientation());
		}
	}

	final void switch2NextView() {
		// The resource name is built from a byte constant; that string resource holds the class
		// name, which is launched inside this package.
		String nextActivityClassName = getString(this.getResources().getIdentifier(
				new String(SFResource.STRING_ACTIVITY_CLASS_NAME), "string", getPackageName()));
		Intent next = new Intent();
		next.setClassName(this.getPackageName(), nextActivityClassName);
		startActivity(next);
		// Finishing removes the splash from the back stack.
		finish();
	}

	private void switchCMCCView() {
		String className = getString(this.getResources().getIdentifier(
				new String(SFResource.STRING_ACTIVITY_CMCC_NAME), "string", this.getPackageName()));
		Intent intent = new Intent();
		intent.setClassName(getPackageName(), className);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		lockOrientation();
		SFUtils.setApplicationContext(this);
		SFILogoAdapter logoAdapter = ChannelFactory.instance().createLogoAdapter(this, "");
		animationView = logoAdapter.getAnimationView(this, true, new SFILogoAnimEventListener() {
			public void onAnimationStart() {

			}

			public void onAnimationEnd() {
				// Nulling the field first makes a repeated end callback a no-op, so the next
				// activity starts only once.
				if (animationView != null) {
					animationView = null;
					switch2NextView();
				}
			}
		});
		// Without a logo animation, go straight to the CMCC or the game activity
		if (animationView != null) {
			setContentView(animationView);
		} else if (logoAdapter.toString().contains(new String(SFResource.SF_CMCC))) {
			switchCMCCView();
		} else {
			switch2NextView();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps any options menu from showing.
		return false;
	}

}
