/*
 * Wraps the array without copying it and keeps one read position. Each read therefore consumes its
 * bytes, and the calls must follow the data's layout, such as the remote file's int magic, long id
 * and byte flag.
 */
package com.belsanex.cn.ganga.offline.utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values in order. A read past the end throws BufferUnderflowException.
 */
public class PacketReader {
	private final ByteBuffer buffer;

	public PacketReader(byte[] data) {
		buffer = ByteBuffer.wrap(data);
	}

	public byte readI8() {
		return buffer.get();
	}

	public short readI16() {
		return buffer.getShort();
	}

	public int readU16() {
		// Masking keeps all 16 bits positive: the bytes FF FF give 65535, not -1.
		return buffer.getShort() & 0xffff;
	}

	public int readI32() {
		return buffer.getInt();
	}

	public long readI64() {
		return buffer.getLong();
	}

	/**
	 * An unsigned length of lengthBytes bytes, then that many bytes of UTF-8.
	 */
	public String readUTF8AsStringWithLength(int lengthBytes) {
		int length = 0;
		for (int i = 0; i < lengthBytes; i++) {
			// The length is big-endian. With lengthBytes 2, the bytes 01 02 give 258. With
			// lengthBytes 0 the string is empty and no text bytes are read.
			length = (length << 8) | (buffer.get() & 0xff);
		}
		byte[] text = new byte[length];
		buffer.get(text);
		return new String(text, StandardCharsets.UTF_8);
	}
}
