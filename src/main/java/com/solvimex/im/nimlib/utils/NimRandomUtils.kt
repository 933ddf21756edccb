/*
 * Builds request ids from a UUID, the current time in milliseconds and a synchronized counter, and
 * builds random strings drawn from 62 letters and digits.
 */
package com.solvimex.im.nimlib.utils

import com.solvimex.im.nimlib.core.NimUuidHelper
import java.util.Random

object NimRandomUtils {
    private const val random_chars: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private var seq_count: Int = 0


    @Synchronized
    fun createRequestId(): String {
        seq_count++
        if (seq_count >= Int.MAX_VALUE) {
            seq_count = 0
        }
        return NimUuidHelper.getUuid() + System.currentTimeMillis() + seq_count
    }

    fun getRandomString(length: Int): String {
        val random = Random()
        val buffer = StringBuffer()
        for (i in 0 until length) {
            buffer.append(random_chars[random.nextInt(62)])
        }
        return buffer.toString()
    }
}
