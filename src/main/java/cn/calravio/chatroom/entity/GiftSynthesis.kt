/*
 * Holds one gift entry that Gson fills from JSON, with every field a nullable string, diamonds
 * included.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftSynthesis(
    @SerializedName("coverUrl") val coverUrl: String?,
    @SerializedName("diamonds") val diamonds: String?,
    @SerializedName("giftId") val giftId: String?,
    @SerializedName("giftName") val giftName: String?
) : Parcelable
