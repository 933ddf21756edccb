/*
 * Gson-mapped PK room summary with pkVal kept as a string; no field has a default, so all five
 * must be given.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class InPkRoom(
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pkVal")
    val pkVal: String?,
    @SerializedName("rank")
    val rank: List<PkRank>?,
    @SerializedName("roomId")
    val roomId: String?
)
