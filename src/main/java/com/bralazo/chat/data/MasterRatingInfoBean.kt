/*
 * Wraps one optional MasterRatingInfo; null when no rating is present.
 */
package com.bralazo.chat.data

data class MasterRatingInfoBean(
    // 评分信息
    val scoreInfo: MasterRatingInfo?
)
