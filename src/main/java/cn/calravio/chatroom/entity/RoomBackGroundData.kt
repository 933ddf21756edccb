/*
 * Gson wrapper whose "list" JSON field holds the room skins and may be null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomBackGroundData(
    @SerializedName("list")//皮肤列表
    val list: List<RoomBackGround>?
)
