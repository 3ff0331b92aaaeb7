/*
 * A channel supplies its logo view here, reporting the animation's start and end to the listener.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;
import android.view.View;

public interface SFILogoAdapter {

	/**
	 * The channel's logo view, or null when the channel has no logo animation.
	 */
	View getAnimationView(Activity activity, boolean flag, SFILogoAnimEventListener listener);
}
