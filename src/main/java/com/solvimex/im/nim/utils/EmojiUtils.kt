/*
 * Holds a fixed table of emoji entries, each with a code point, a drawable resource and display
 * text, and answers lookups against it. Three views are derived from the table: a copy for
 * callers, a map by code, and a longest-first list of texts. getEmojiLengthBefore uses that list
 * to find how many chars the emoji or character ending at an offset spans.
 */
package com.solvimex.im.nim.utils

import com.solvimex.im.nim.entity.EmojiEntity
import com.solvimex.im.nimlib.R

object EmojiUtils {

    /**
     * Most texts are built from the code by emoji(). Entries that pass their own text either add
     * U+FE0F after the code point or, in the last entry, spell out a longer sequence than the code
     * alone gives.
     */
    private val emojiList = listOf(
        emoji(0x1F607, R.drawable.im_icon_emoji_001),
        emoji(0x1F603, R.drawable.im_icon_emoji_002),
        emoji(0x1F604, R.drawable.im_icon_emoji_003),
        emoji(0x1F601, R.drawable.im_icon_emoji_004),
        emoji(0x1F606, R.drawable.im_icon_emoji_005),
        emoji(0x1F605, R.drawable.im_icon_emoji_006),
        emoji(0x1F923, R.drawable.im_icon_emoji_007),
        emoji(0x1F602, R.drawable.im_icon_emoji_008),
        emoji(0x1F642, R.drawable.im_icon_emoji_009),
        emoji(0x1F643, R.drawable.im_icon_emoji_010),
        emoji(0x1F609, R.drawable.im_icon_emoji_011),
        emoji(0x1F60A, R.drawable.im_icon_emoji_012),
        emoji(0x1F970, R.drawable.im_icon_emoji_013),
        emoji(0x1F60D, R.drawable.im_icon_emoji_014),
        emoji(0x1F929, R.drawable.im_icon_emoji_015),
        emoji(0x1F972, R.drawable.im_icon_emoji_016),
        emoji(0x1F60B, R.drawable.im_icon_emoji_017),
        emoji(0x1F61C, R.drawable.im_icon_emoji_018),
        emoji(0x1F92A, R.drawable.im_icon_emoji_019),
        emoji(0x1F917, R.drawable.im_icon_emoji_020),
        emoji(0x1F92B, R.drawable.im_icon_emoji_021),
        emoji(0x1F610, R.drawable.im_icon_emoji_022),
        emoji(0x1F62C, R.drawable.im_icon_emoji_023),
        emoji(0x1F62A, R.drawable.im_icon_emoji_024),
        emoji(0x1F634, R.drawable.im_icon_emoji_025),
        emoji(0x1F637, R.drawable.im_icon_emoji_026),
        emoji(0x1F60E, R.drawable.im_icon_emoji_027),
        emoji(0x1F913, R.drawable.im_icon_emoji_028),
        emoji(0x1F615, R.drawable.im_icon_emoji_029),
        emoji(0x1F4A9, R.drawable.im_icon_emoji_030),
        emoji(0x1F47B, R.drawable.im_icon_emoji_031),
        emoji(0x1F47D, R.drawable.im_icon_emoji_032),
        emoji(0x1F648, R.drawable.im_icon_emoji_033),
        emoji(0x1F4AF, R.drawable.im_icon_emoji_034),
        emoji(0x1F48B, R.drawable.im_icon_emoji_035),
        emoji(0x1F44C, R.drawable.im_icon_emoji_036),
        emoji(0x270C, R.drawable.im_icon_emoji_037, "\u270c\ufe0f"),
        emoji(0x1F91F, R.drawable.im_icon_emoji_038),
        emoji(0x261D, R.drawable.im_icon_emoji_039, "\u261d\ufe0f"),
        emoji(0x1F4AA, R.drawable.im_icon_emoji_040),
        emoji(0x1F440, R.drawable.im_icon_emoji_041),
        emoji(0x1F476, R.drawable.im_icon_emoji_042),
        emoji(0x1F437, R.drawable.im_icon_emoji_043),
        emoji(0x1F41E, R.drawable.im_icon_emoji_044),
        emoji(0x1F339, R.drawable.im_icon_emoji_045),
        emoji(0x1F340, R.drawable.im_icon_emoji_046),
        emoji(0x1F34A, R.drawable.im_icon_emoji_047),
        emoji(0x1F353, R.drawable.im_icon_emoji_048),
        emoji(0x1F346, R.drawable.im_icon_emoji_049),
        emoji(0x1F955, R.drawable.im_icon_emoji_050),
        emoji(0x1F952, R.drawable.im_icon_emoji_051),
        emoji(0x1F30D, R.drawable.im_icon_emoji_052),
        emoji(0x2744, R.drawable.im_icon_emoji_053, "\u2744\ufe0f"),
        emoji(0x1F4A7, R.drawable.im_icon_emoji_054),
        emoji(0x1F3B5, R.drawable.im_icon_emoji_055),
        emoji(0x1F399, R.drawable.im_icon_emoji_056, "\ud83c\udf99\ufe0f"),
        emoji(0x1F3A7, R.drawable.im_icon_emoji_057),
        emoji(0x1F4CC, R.drawable.im_icon_emoji_058),
        emoji(0x1F512, R.drawable.im_icon_emoji_059),
        EmojiEntity(
            code = 0x1F1E8,
            resId = R.drawable.im_icon_emoji_060,
            text = "\ud83c\udde8\ud83c\uddf3"
        )
    )

    /**
     * Returns a new mutable list on each call, so callers can reorder or trim it without changing
     * emojiList.
     */
    fun getEmojiList() = emojiList.toMutableList()
    /**
     * Keyed by code. If two entries shared a code, associateBy would keep the later one.
     */
    val emojiMaps: Map<Int, EmojiEntity> = emojiList.associateBy { it.code }

    /**
     * Sorted longest first, so that at any offset a multi-char text is tried before a shorter text
     * that could end at the same place.
     */
    private val emojiTextsByLength = emojiList
        .map { it.text }
        .sortedByDescending { it.length }

    /**
     * Returns the length of the first sorted text that ends exactly at offset. For example, take
     * a, then the two-char U+270C U+FE0F text, with offset 3. Longer texts either start before 0
     * or mismatch on a, and the two-char entry matches from index 1, giving 2.
     */
    fun getEmojiLengthBefore(text: CharSequence, offset: Int): Int {
        // An offset of zero or past the end has nothing before it to measure, so the result is 0.
        if (offset <= 0 || offset > text.length) return 0
        emojiTextsByLength.forEach { emojiText ->
            val start = offset - emojiText.length
            if (start < 0) return@forEach
            if (emojiText.indices.all { text[start + it] == emojiText[it] }) {
                return emojiText.length
            }
        }
        // If no table text ends at offset, the result is the size of the code point before it: 2
        // for a surrogate pair, 1 for any other char.
        return Character.charCount(Character.codePointBefore(text, offset))
    }

    private fun emoji(code: Int, icon: Int, text: String = String(Character.toChars(code))) =
        EmojiEntity(code = code, resId = icon, text = text)
}
