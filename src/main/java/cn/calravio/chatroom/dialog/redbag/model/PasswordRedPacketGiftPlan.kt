/*
 * Groups a list of gifts under a plan id, with the diamond total for that plan.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

/**
 * Each field accepts alternate JSON keys; if several names for one field appear, Gson keeps the
 * last one it reads.
 */
data class PasswordRedPacketGiftPlan(
    @SerializedName(value = "planId", alternate = ["schemeId"]) val planId: String? = null,
    @SerializedName(value = "gifts", alternate = ["giftL", "giftList"]) val gifts: List<PasswordRedPacketGift>? = null,
    @SerializedName(value = "actualDiamonds", alternate = ["actualDiamond", "totalDiamonds", "diamonds"]) val actualDiamonds: Long? = null
)
