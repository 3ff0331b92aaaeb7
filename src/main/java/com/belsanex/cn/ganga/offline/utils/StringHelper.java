/*
 * Turns the hex digits of a string into a long, each digit shifting in 4 bits: "{1a-2}" gives
 * 0x1a2. Past 16 digits, the first digits fall off.
 */
package com.belsanex.cn.ganga.offline.utils;

public class StringHelper {

	/**
	 * The hex digits of s as one 64-bit value; braces, dashes and other characters are skipped.
	 */
	public static long parseHexToLong(String s) {
		long value = 0;
		for (int i = 0; i < s.length(); i++) {
			int digit = Character.digit(s.charAt(i), 16);
			if (digit >= 0) {
				value = (value << 4) | digit;
			}
		}
		return value;
	}
}
