/*
 * Gson model with the same four nullable string fields as GiftSynthesis, but it is not Parcelable.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftSynthesisDisable(
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("diamonds")
    val diamonds: String?,
    @SerializedName("giftId")
    val giftId: String?,
    @SerializedName("giftName")
    val giftName: String?
)
