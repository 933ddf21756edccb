/*
 * Parcelable animation settings for one gift, found by giftId; every field defaults to null, so
 * partial data still constructs.
 */
package cn.calravio.chatroom.entity

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class HuDongGiftInfo(
    val giftId: String? = null,
    val mikeAnimationUrl: String? = null,
    val mikeAnimationType: String? = null,
    val trackAnimationUrl: String? = null,
    val duration: Long? = null,
    val trackDuration: Long? = null,
    val animationUrl: String? = null
) : Parcelable
