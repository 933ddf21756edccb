package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable strings defaulting to null, so a JSON object missing any key still
 * builds a RoomProp.
 */
data class RoomProp(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("publishStatus")
    val publishStatus: String? = null
)
