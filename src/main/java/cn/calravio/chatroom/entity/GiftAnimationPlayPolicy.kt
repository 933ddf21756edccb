/*
 * Picks which recipients of a gift message see its animation and how often; isLowValue drives both
 * recipientsForPlayback and repeatsPerRecipient.
 */
package cn.calravio.chatroom.entity

import java.math.BigDecimal

import kotlin.ranges.coerceAtLeast
import kotlin.text.isNullOrBlank
import kotlin.text.toBigDecimalOrNull

/**
 * 接收端礼物动画播放策略：
 * - 小于 1 万观赏币（diamonds）：仅播放礼物发给房内用户列表 [tos] 中的第一个用户（跳过 uid 为空的项）；
 *   若全为空 uid 则不播放。数量固定为 1 次。
 * - 大于等于 1 万：所有受赠用户均播放，每人次数为 num。
 */
object GiftAnimationPlayPolicy {
    private val HIGH_VALUE_THRESHOLD = BigDecimal.valueOf(10000)

    /** 观赏币是否小于 1 万（按可解析的数值比较） */
    fun isLowValue(message: GiftsMessageV2): Boolean {
        // A missing or unparsable diamonds string counts as high value, e.g. "abc" gives all
        // recipients with num repeats each.
        val diamonds = message.gift?.diamonds ?: return false
        val diamondValue = diamonds.toBigDecimalOrNull() ?: return false
        return diamondValue < HIGH_VALUE_THRESHOLD
    }

    fun recipientsForPlayback(message: GiftsMessageV2): List<GiftUserInfo> {
        val tos = message.tos ?: emptyList()
        return if (isLowValue(message)) {
            val first = tos.firstOrNull { !it.uid.isNullOrBlank() }
            if (first != null) listOf(first) else emptyList()
        } else {
            tos
        }
    }

    fun repeatsPerRecipient(message: GiftsMessageV2): Int {
        // Negative counts clamp to 0 and return before the value check, so num 0 plays nothing
        // even for low-value gifts.
        val num = message.num.coerceAtLeast(0)
        if (num == 0) return 0
        return if (isLowValue(message)) 1 else num
    }
}
