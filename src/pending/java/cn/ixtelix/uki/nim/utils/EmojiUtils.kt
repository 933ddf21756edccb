/*
 * Builds a map from integer emoji codes to EmojiEntity records once, on first access of the
 * object. Each record gets a drawable resource, and the map's values are handed out as copies.
 */
package cn.ixtelix.uki.nim.utils

import cn.ixtelix.uki.nim.entity.EmojiEntity
import cn.ixtelix.uki.nimlib.R

object EmojiUtils {

    val emojiMaps = HashMap<Int, EmojiEntity>()

    init {
        val emojiCodeArr = arrayOf(
            0x1F607,0x1F603,0x1F604,0x1F601,0x1F606,0x1F605,0x1F923,0x1F602,0x1F642,0x1F634,
            0x1F609,0x1F60A,0x1F970,0x1F60D,0x1F929,0x1F972,0x1F60B,0x1F61C,0x1F92A,0x1F917,
            0x1F92B,0x1F610,0x1F62C,0x1F62A,0x1F634,0x1F637,0x1F60E,0x1F913,0x1F615,0x1F4A9,
            0x1F47B,0x1F47D,0x1F648,0x1F4AF,0x1F48B,0x1F44C,0x270C,0x1F91F,0x261D,0x1F4AA,
            0x1F440,0x1F476,0x1F437,0x1F41E,0x1F339,0x2618,0x1F34A,0x1F353,0x1F346,0x1F955,
            0x1F952,0x1F30D,0x2744,0x1F4A7,0x1F3B5,0x1F399,0x1F3A7,0x1F477,0x1F512,0x1F1E8
        )
        // 表情图片资源按编码顺序从 im_icon_emoji_001 起连续排列
        for ((index, eCode) in emojiCodeArr.withIndex()) {
            // The resource id is the first id plus the array index, so the tenth code gets
            // im_icon_emoji_001 + 9. The emoji text stays empty.
            emojiMaps[eCode] = EmojiEntity(
                code  = eCode,
                res   = R.drawable.im_icon_emoji_001 + index,
                emoji = ""
            )
        }
    }

    /**
     * This returns a new list, so callers can change it without touching the map. Its order
     * follows HashMap iteration, not array order.
     */
    fun getEmojiList(): List<EmojiEntity> {
        return ArrayList(emojiMaps.values)
    }
}
