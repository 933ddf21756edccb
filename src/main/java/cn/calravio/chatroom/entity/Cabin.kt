/*
 * User entry with avatar, name, uid and diamonds held both raw and as a separate string, read from
 * JSON through the annotated keys.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so instances can be passed in Bundles.
 */
@Parcelize
data class Cabin(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("isDynamicAvatar")
    var isDynamicAvatar: Boolean? = false,
    @SerializedName("diamonds")
    val diamonds: String?,
    @SerializedName("diamondsStr")
    val diamondsStr: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val uid: String?
) : Parcelable
