package com.belsanex.cn.ganga.offline.sf;

import com.belsanex.cn.ganga.offline.channel.a;

/**
 * The channel factory as SFUtils reaches it: b() is a.b(), and a() readies it.
 */
public class f extends a {
	public static void a() {
		b();
	}
}
