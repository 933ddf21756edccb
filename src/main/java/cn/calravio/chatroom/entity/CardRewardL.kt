/*
 * Parcelable reward tier with level, background image, animation and video URLs; duration, min and
 * max have no defaults and must be supplied.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardRewardL(
    val rewardId: String? = null,
    val categoryId: String? = null,
    val level: Int = 0,
    val backgroundImg: String? = null,
    val animationUrl: String? = null,
    val videoUrl: String? = null,
    var duration: Long,
    val min: Long,
    val max: Long
) : Parcelable
