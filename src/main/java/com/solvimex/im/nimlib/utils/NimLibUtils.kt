/*
 * Byte helpers that write the high byte first and read bytes back the same way, plus a dash-free
 * random UUID used as a sequence.
 */
package com.solvimex.im.nimlib.utils

import java.util.UUID

/**
 * Big-endian conversions for the frame header, and message sequences.
 */
object NimLibUtils {

    fun shortToByteArray(value: Short): ByteArray {
        val v = value.toInt()
        return byteArrayOf((v shr 8).toByte(), v.toByte())
    }

    fun intToByteArray(value: Int): ByteArray {
        return byteArrayOf((value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte())
    }

    /** Two header bytes as an unsigned 16-bit value. */
    fun byteArrayToInt(high: Byte, low: Byte): Int {
        // Masking each byte keeps the result unsigned: high 0xFF and low 0x01 give 65281, not a
        // negative number.
        return ((high.toInt() and 0xff) shl 8) or (low.toInt() and 0xff)
    }

    fun byteArrayToInt(bytes: ByteArray): Int {
        var value = 0
        for (b in bytes) {
            value = (value shl 8) or (b.toInt() and 0xff)
        }
        return value
    }

    fun generateSequence(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
