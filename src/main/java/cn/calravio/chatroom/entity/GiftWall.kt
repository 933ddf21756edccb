/*
 * Parcelable gift-wall entry that Gson fills from the JSON keys coverUrl, giftId, giftName and
 * num, with every field nullable.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftWall(
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("giftId")
    val giftId: String?,
    @SerializedName("giftName")
    val giftName: String?,
    @SerializedName("num")
    val num: Long?
) : Parcelable
