/*
 * Describes one mic seat and whoever sits on it. Gson parses it using the SerializedName keys, and
 * it is passed between components as a Parcelable. Every property is a var, so adapters can update
 * a seat in place. The un-annotated speaker, select, isMic and isMasker are marked by their
 * comments as local state. isSpeaker is a second name for speaker with no field of its own, so
 * Parcelize does not write it.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 麦位详情：麦位序号 [mikePos] 与坐在该麦位上的用户及麦位状态（锁麦、静音、收益、声浪、表情等）。
 */
@Parcelize
data class MikePosDetail(
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("identity")
    var identity: String? = null,
    @SerializedName("income")
    var income: String? = null,
    @SerializedName("incomeStr")
    var incomeStr: String? = null,
    //是否锁麦
    @SerializedName("lock")
    var isLock: Boolean? = false,
    //是否静音
    @SerializedName("mute")
    var isMute: Boolean? = false,
    //是否不在房间
    @SerializedName("notInRoom")
    var notInRoom: Boolean? = false,
    //麦位序号
    @SerializedName("mikePos")
    var mikePos: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    //头像框
    @SerializedName("avatarId")
    var avatarId: String? = null,
    //声浪
    @SerializedName("voiceId")
    var voiceId: String? = null,
    @SerializedName("vipLabel")
    var vipLabel: String? = null,
    @SerializedName("guiZuLogo1")
    var guiZuLogo1: String? = null,
    @SerializedName("guiZuLogo")
    var guiZuLogo: String? = null,
    //昵称颜色
    @SerializedName("reName")
    var reName: String? = null,
    @SerializedName("pkIncomeStr")
    var pkIncomeStr: String? = null,
    @SerializedName("sex")
    var sex: String? = null,
    @SerializedName("isDynamicAvatar")
    var isDynamicAvatar: Boolean? = false,
    //派单厅：接单数 / 流程步骤
    @SerializedName("orderNums")
    var orderNums: String? = null,
    @SerializedName("step")
    var step: Int? = null,
    //麦上互动表情
    @SerializedName("emoteUrl")
    var emoteUrl: String? = null,
    @SerializedName("giftEmoteUrl")
    var giftEmoteUrl: String? = null,
    @SerializedName("giftEmoteDesc")
    var giftEmoteDesc: String? = null,
    @SerializedName("giftEmoteUser")
    var giftEmoteUser: String? = null,
    @SerializedName("giftCount")
    var giftCount: Int? = null,
    @SerializedName("sortKey")
    var sortKey: String? = null,
    //本地状态：是否在说话
    var speaker: Boolean? = null,
    //送礼面板：是否选中 / 是否在麦 / 是否神秘人
    var select: Boolean = false,
    var isMic: Boolean? = null,
    var isMasker: Boolean? = null,
    //互动礼物：目标用户 / 目标麦位
    @SerializedName("tuid")
    var tuid: String? = null,
    @SerializedName("tmikeId")
    var tmikeId: String? = null,
) : Parcelable {
    /** Same local flag as [speaker]; some adapters use this name. */
    @get:JvmName("isSpeakerFlag")
    @set:JvmName("setSpeakerFlag")
    var isSpeaker: Boolean?
        get() = speaker
        set(value) {
            // Writes straight into speaker, so both names always agree; the JvmName renames are
            // needed because this property and speaker would otherwise both compile to a
            // setSpeaker setter.
            speaker = value
        }
}
