/*
 * XOR with one key is its own inverse, so the same call both decodes and encodes. For example,
 * 0x05 ^ 7 gives 0x02 and back.
 */
package com.belsanex.cn.ganga.offline.utils;

public class ByteArrayHelper {

	/**
	 * Undoes the config files' encoding, a byte-wise XOR with key, into a new array.
	 */
	public static byte[] decodeXorVB1(byte[] data, int key) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ key);
		}
		return out;
	}
}
