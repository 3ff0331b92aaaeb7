/*
 * Lets a channel show its own UI on a given context.
 */
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

public interface SFIBasicAdapter {
	void showUI(Context context);
}
