/*
 * Parcelable bundle of gift send records plus gift definitions, linked through giftId.
 */
package cn.calravio.chatroom.entity

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class HuDongGift(
    val record: List<HuDongGiftRecord>? = null,
    val gift: List<HuDongGiftInfo>? = null
) : Parcelable
