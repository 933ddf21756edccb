/*
 * Holds one room record that Gson fills from JSON, where each SerializedName gives the key to read
 * and recommendTag also accepts the key recommendLabelUrl. Every field is nullable and defaults to
 * null, except fakeId and clbRankGuildType, which default to an empty string. Two helpers derive
 * display values from these fields.
 */
package com.galnoto.guoguo.entity

import android.text.TextUtils
import cn.calravio.common.SvgaPath
import cn.calravio.common.utils.AppStringUtils
import com.google.gson.annotations.SerializedName

//房间
data class RoomEntity(
    @SerializedName("cover")
    val cover: String? = null,
    @SerializedName("hot")
    val hot: String? = null,//热度
    @SerializedName("heat")
    val heat: Long? = null,//热度
    @SerializedName("label")
    val label: String? = null,//标签
    @SerializedName("name")
    val name: String? = null,//房间名
    @SerializedName("masterName")
    val masterName: String? = null,//房主名
    @SerializedName("hostName")
    val hostName: String? = null,//房主名
    @SerializedName("number")
    val number: Int? = null,//人数
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("mikeUser")
    val mikeUser: List<MikeUser>? = null,

    @SerializedName("isRecommend")
    val isRecommend: Boolean? = null,//是否推荐房间
    @SerializedName("isPk")
    val isPk: Boolean? = null,//是否打PK中
    @SerializedName(value = "recommendLabelUrl", alternate = ["recommendTag"])
    val recommendTag: String? = null,//推荐房间标签
    @SerializedName("recommendType")
    val recommendType: String? = null, //推荐房间类型
    @SerializedName("emperorRecommendedAt")
    val emperorRecommendedAt: Long? = null,
    @SerializedName("fakeId")
    val fakeId: String? = "", //靓号
    @SerializedName("clbRankGuildType")
    val clbRankGuildType: String? = "" //king,diamond,star
) {

    /**
     * True only when fakeId is non-empty and AppStringUtils.equals does not match it to roomId;
     * fakeId "888" with roomId "1024" gives true, while an empty fakeId gives false.
     */
    fun hasFakeId(): Boolean {
        return !TextUtils.isEmpty(fakeId) && !AppStringUtils.equals(fakeId, roomId)
    }


    /**
     * Maps the guild type to its SvgaPath animation, so "diamond" gives ROOM_GUILD_TYPE_DIAMOND;
     * any other value, including null or empty, returns an empty string.
     */
    fun getClbRankGuildLogo(): String {
        return when (clbRankGuildType) {
            "king" -> SvgaPath.ROOM_GUILD_TYPE_KING
            "diamond" -> SvgaPath.ROOM_GUILD_TYPE_DIAMOND
            "star" -> SvgaPath.ROOM_GUILD_TYPE_STAR
            else -> ""
        }
    }

}
