/*
 * Serializable record tying a relationship entry to a reward card and its expiry.
 */
package com.bralazo.chat.data

import java.io.Serializable

data class CardRewardRecord(
    val rid: String?, // 记录ID
    val qinYouId: String?, // 亲友ID
    val rewardId: String?, // 奖励卡牌ID
    val expireAt: String?,
    val remaining: Long?
) : Serializable
