/*
 * Holds the room details that Gson parses from JSON, with each annotated field read from the key
 * of the same name. Because the class is Serializable, the whole object can go through Java
 * serialization.
 */
package cn.calravio.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a missing key leaves null. isCollect, roomClassify and tabIndex are
 * var and can change after parsing, and the 0 defaults apply only when Kotlin code calls the
 * constructor.
 */
data class RoomDetailBean(
    @SerializedName("collectNum")
    val collectNum: Int?,
    @SerializedName("guildAvatar")
    val guildAvatar: String?,
    @SerializedName("guildId")
    val guildId: String?,
    @SerializedName("guildName")
    val guildName: String?,
    @SerializedName("isCollect")
    var isCollect: Boolean?,
    @SerializedName("master")
    val master: Master?,
    @SerializedName("roomCover")
    val roomCover: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("roomName")
    val roomName: String?,
    @SerializedName("roomWater")
    val roomWater: String?,
    @SerializedName("roomWaterStr")
    val roomWaterStr: String?,
    var roomClassify: Int?=0,
   var tabIndex: Int?=0,
) : Serializable
