/*
 * One Gson-mapped chart entry for a uid, with name and avatar; both value and valueStr are
 * strings, so numeric ordering needs parsing first.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PKChart(
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("valueStr")
    val valueStr: String?
)
