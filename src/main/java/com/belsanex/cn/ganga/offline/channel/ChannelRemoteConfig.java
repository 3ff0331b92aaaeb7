/*
 * Filled from the remote file, which holds these two values in this order after its magic.
 */
package com.belsanex.cn.ganga.offline.channel;

/**
 * The remote channel file: the channel id to use, and 1 in logoFlag when its logo is shown too.
 */
public class ChannelRemoteConfig {
	public long channelId;
	public byte logoFlag;
}
