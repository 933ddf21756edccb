/*
 * Decodes Base64 text with Android's default flags; malformed input throws
 * IllegalArgumentException.
 */
package com.solvimex.im.nimlib.utils

import android.util.Base64

object NimBase64Utils {
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
