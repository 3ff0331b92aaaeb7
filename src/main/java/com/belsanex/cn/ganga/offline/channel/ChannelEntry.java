/*
 * A plain record whose copy is a fully independent twin, because every field is a primitive or an
 * immutable String.
 */
package com.belsanex.cn.ganga.offline.channel;

/**
 * One channel of the local channel list, in the fields SFConfigLoader reads.
 */
public class ChannelEntry {
	public String className;
	public String channelName;
	public long channelId;
	/**
	 * A lower order wins among entries that cover the carrier, as SFConfigLoaderTest shows.
	 */
	public int order;
	public int supportMask;
	public int version;

	public ChannelEntry copy() {
		ChannelEntry entry = new ChannelEntry();
		entry.className = className;
		entry.channelName = channelName;
		entry.channelId = channelId;
		entry.order = order;
		entry.supportMask = supportMask;
		entry.version = version;
		return entry;
	}
}
