/*
 * Holds one chat room's settings, filled by Gson from the JSON keys named in each SerializedName
 * and passed between Android components as a Parcelable generated by Parcelize. Fields declared
 * var can be changed in place after loading, and hasFakeId compares the display room number
 * against the real roomId.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import android.text.TextUtils

import cn.calravio.common.utils.AppStringUtils

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * dispatchVersion has no SerializedName, so Gson matches it by its field name. hasFakeId is true
 * only when fakeId is non-empty and differs from roomId, so a fakeId equal to roomId gives false.
 */
@Parcelize
data class RoomInfo(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("backgroundName")
    var backgroundName: String?,
    @SerializedName("chatId")
    val chatId: String?,
    @SerializedName("isSetPassword")
    var isSetPassword: Boolean?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("notice")
    val notice: String?,
    @SerializedName("recommend")
    var recommend: String?,
    @SerializedName("roomId")
    var roomId: String?,
    @SerializedName("screen")
    var screen: String?,
    @SerializedName("screenPic")
    var screenPic: String?,
    @SerializedName("mikeAutoLock")
    var mikeAutoLock: String?,
    @SerializedName("topicContent")
    val topicContent: String?,
    @SerializedName("topicTitle")
    val topicTitle: String?,
    @SerializedName("welcomeWords")
    var welcomeWords: String?,
    @SerializedName("type")
    var type: String?,
    // 假房间号
    @SerializedName("fakeId")
    val fakeId: String? = "",
    val dispatchVersion: String? = "",
    var pkEntity: PkEntity? = null,// pk
    var encounter: EncounterEntity? = null,// 奇遇
) : Parcelable {

    // 是否拥有与房间号不同的假房间号
    fun hasFakeId() = !TextUtils.isEmpty(fakeId) && !AppStringUtils.equals(fakeId, roomId)
}
