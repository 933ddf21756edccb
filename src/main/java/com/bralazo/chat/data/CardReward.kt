/*
 * Serializable description of a card reward with its media URLs, level and duration.
 */
package com.bralazo.chat.data

import java.io.Serializable

/**
 * Only duration lacks a default, so every construction must pass it.
 */
data class CardReward(
    val rewardId: String? = "",      // 卡牌唯一标识
    val categoryId: String? = "",    // 卡牌所属的亲友组ID，默认空字符串
    val level: Int? = 0,              // 卡牌等级，默认0
    val backgroundImg: String? = "", // 卡牌背景图URL，默认空字符串
    val animationUrl: String? = "",  // 卡牌动画资源URL，默认空字符串
    val videoUrl: String? = "",      // 卡牌视频资源URL，默认空字符串
    val min: Int? =0,
    val max: Int? =0,
    val duration: Long              // 卡牌时长

) : Serializable
