/*
 * Callbacks through which a channel's logo animation reports its start and end.
 */
package com.belsanex.cn.ganga.offline.basic;

public interface SFILogoAnimEventListener {
	void onAnimationStart();

	void onAnimationEnd();
}
