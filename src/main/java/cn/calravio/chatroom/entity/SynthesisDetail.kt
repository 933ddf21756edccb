/*
 * Gson-filled, Parcelable gift entry; @Parcelize generates the Parcel code from its constructor,
 * and diamonds and num stay strings.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SynthesisDetail(
    @SerializedName("coverUrl") val coverUrl: String?,
    @SerializedName("diamonds") val diamonds: String?,
    @SerializedName("giftId") val giftId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("num") val num: String?
):Parcelable
