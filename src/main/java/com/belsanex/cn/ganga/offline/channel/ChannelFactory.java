/*
 * Each role asks SFConfigLoader for a different name: the logo role takes the logo channel, the
 * basic role the init channel and the pay role the default channel. One device can therefore pay
 * through one class while another class draws its logo. A class that lacks the role it is named
 * for still passes create, and then fails at the caller's cast with ClassCastException.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.content.Context;

import com.belsanex.cn.ganga.offline.basic.SFIBasicAdapter;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFIPayAdapter;
import com.belsanex.cn.ganga.offline.utils.SFConfigLoader;

/**
 * The channel factory. Each call creates a new instance of the channel class that SFConfigLoader
 * names, loaded through the context's class loader; a channel class is itself its adapters.
 */
public class ChannelFactory {
	private static ChannelFactory instance;

	public static ChannelFactory instance() {
		if (instance == null) {
			instance = new ChannelFactory();
		}
		return instance;
	}

	public SFILogoAdapter createLogoAdapter(Context context, String s) {
		return (SFILogoAdapter) create(context, SFConfigLoader.instance().getLogoClassName(context));
	}

	public SFIBasicAdapter createBasicAdapter(Context context, String s) {
		return (SFIBasicAdapter) create(context, SFConfigLoader.instance().getInitClassName(context));
	}

	public SFIPayAdapter createPayAdapter(Context context, String s) {
		return (SFIPayAdapter) create(context, SFConfigLoader.instance().getDefaultClassName(context));
	}

	/**
	 * A missing class, a class without a no-argument constructor and a constructor that cannot be
	 * accessed all end here, wrapped in an unchecked RuntimeException.
	 */
	private Object create(Context context, String className) {
		try {
			return context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
