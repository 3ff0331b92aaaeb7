package com.belsanex.cn.ganga.offline.utils;

import java.io.ByteArrayOutputStream;

/**
 * Collects bytes in order; toByteArray gives them all.
 */
public class PacketWriter extends ByteArrayOutputStream {
}
