/*
 * Encodes and decodes Base64 without line breaks, and decode returns an empty array for null or
 * empty input.
 */
package cn.calravio.common.base

import android.util.Base64

/**
 * Base64（不换行）编解码
 */
object Base64Util {

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(s: String?): ByteArray = if (s.isNullOrEmpty()) ByteArray(0) else Base64.decode(s, Base64.NO_WRAP)
}
