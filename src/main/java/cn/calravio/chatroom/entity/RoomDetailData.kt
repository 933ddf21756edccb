/*
 * Holds a room's details as Gson reads them from the keys named in each SerializedName. It is
 * Parcelable, so it can travel in a Bundle or Intent. Every field is nullable. isCollect,
 * roomClassify and tabIndex are var, so callers can change them after parsing.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes out every constructor property, so GiftWall, Manager and Master must also be
 * types that Parcelize can write.
 */
@Parcelize
data class RoomDetailData(
    @SerializedName("collectNum")
    val collectNum: Int?,
    @SerializedName("giftWall")
    val giftWall: List<GiftWall>?,
    @SerializedName("guildAvatar")
    val guildAvatar: String?,
    @SerializedName("guildId")
    val guildId: String?,
    @SerializedName("guildName")
    val guildName: String?,
    @SerializedName("isCollect")
    var isCollect: Boolean?,
    @SerializedName("managers")
    val managers: List<Manager>?,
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
    var roomClassify:Int? = 0,
    var tabIndex:Int? = 0
): Parcelable
