/*
 * Room skin parsed by Gson; select has no SerializedName mapping and defaults to false.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomBackGround(
    @SerializedName("imgUrl")//图片地址
    val imgUrl: String?,
    @SerializedName("name")//皮肤名称
    val name: String?,
    var select: Boolean = false
)
