/*
 * Parcelable entry for one gift sent from senderId to receiverId, with an optional send time.
 */
package cn.calravio.chatroom.entity

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class HuDongGiftRecord(
    val senderId: String? = null,
    val receiverId: String? = null,
    val sendAt: Long? = null,
    val giftId: String? = null
) : Parcelable
