/*
 * Describes one manager by identity, name and uid, mapped from JSON by Gson and made Parcelable by
 * generated Parcelize code.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Manager(
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val uid: String?
) : Parcelable
