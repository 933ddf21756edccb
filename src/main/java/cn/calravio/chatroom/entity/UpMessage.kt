/*
 * Holds user and level fields read from JSON under the listed key names, plus a check of a stored
 * gift-effect setting.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.Constants
import cn.calravio.common.utils.MmkvHelper

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys match the property names, so the JSON mapping survives if shrinking
 * renames the fields.
 */
data class UpMessage(
    @SerializedName("animationUrl")
    val animationUrl: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("levelType")
    val levelType: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("value")
    val value: Long?,
    @SerializedName("levelName")
    val levelName: String?
) {
    /**
     * Ignores this message's fields and returns only the persisted PARAMS_ROOM_GIFT_EFFECT flag,
     * false when unset, so every instance gives the same answer.
     */
    fun isHidGift(): Boolean{
        return MmkvHelper.getBool(Constants.PARAMS_ROOM_GIFT_EFFECT, false)
    }
}
