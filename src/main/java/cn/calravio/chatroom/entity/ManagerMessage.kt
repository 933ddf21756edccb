/*
 * Wraps the JSON list of managers; both the list and its entries may be null, and Parcelize makes
 * it Parcelable.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagerMessage(
    @SerializedName("list")
    var list: List<Manager?>?
) : Parcelable
