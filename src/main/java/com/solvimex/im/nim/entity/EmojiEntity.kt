/*
 * Emoji record pairing a code point and resource id with description and display text.
 */
package com.solvimex.im.nim.entity

data class EmojiEntity(
    var code: Int = 0,
    var resId: Int = 0,
    var des: String? = "",
    var text: String = if (code > 0 && Character.isValidCodePoint(code)) {
        /**
         * Derived from code only when it is positive and a valid code point, so code 65 gives "A"
         * while 0 gives empty.
         */
        String(Character.toChars(code))
    } else {
        ""
    }
)
