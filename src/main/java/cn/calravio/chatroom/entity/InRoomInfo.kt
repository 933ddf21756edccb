/*
 * Room state read through Gson and passed between Android components as a Parcelable, covering
 * seats, mic positions, rankings, managers, PK, matchmaking and gift-game data. Many fields are
 * var, so callers update this snapshot in place.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import cn.calravio.common.SvgaPath
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InRoomInfo(
    //舱位
    @SerializedName("cabin")
    val cabin: List<Cabin>?,
    @SerializedName("hourRank")
    val hourRank: String?,
    //麦位
    @SerializedName("mikePosDetail")
    var mikePosDetail: List<MikePosDetail>?,
    @SerializedName("hotValue")
    val hotValue: String?,
    @SerializedName("hotValueStr")
    val hotValueStr: String?,
    @SerializedName("recommend")
    var recommend: RoomRecommendInfo? = null,
    /**
     * 房间信息
     */
    @SerializedName("roomInfo")
    var roomInfo: RoomInfo?,
    @SerializedName("manager")
    val manager:List<Manager>?,
    //身份标签
    @SerializedName("identity")
    val identity:String?,
    //是否关注了该房间
    @SerializedName("isCollect")
    var isCollect:Boolean?,
    //是否禁麦
    @SerializedName("isForbidSay")
    var isForbidSay:Boolean?,
    //指令是否生效
    @SerializedName("isTurnGameOn")
    var isTurnGameOn: Boolean?,
    var type :String? = "派单厅",
    @SerializedName("rocketL")
    var rocketL:List<RocketLevel>?,
    //版本
    val dispatchVersion: String?,
    @SerializedName("pk")
    var pk: PkEntity?,
    //俱乐部群主等级
    var clbRankGuildType: String?,
    //相亲信息
    var xiangQin: XiangQin? = null,
    //互动游戏
    var huDongGift: HuDongGift? = null
): Parcelable{
    /**
     * Marked both ignored-on-parcel and transient, these values are left out when parceled and
     * skipped by Gson, so they return as null after either round trip.
     */
    @IgnoredOnParcel @Transient var rtcMicRequestId: Long? = null
    @IgnoredOnParcel @Transient var rtcMicVersion: Long? = null
    /**
     * Getter without a backing field that is recomputed on each read and follows later changes to
     * clbRankGuildType; null or an unknown type gives an empty string.
     */
    val clbRankGuildLogo get() = when(clbRankGuildType){
        "diamond" -> SvgaPath.ROOM_GUILD_TYPE_DIAMOND
        "star" -> SvgaPath.ROOM_GUILD_TYPE_STAR
        "king" -> SvgaPath.ROOM_GUILD_TYPE_KING
        else -> ""
    }
}
