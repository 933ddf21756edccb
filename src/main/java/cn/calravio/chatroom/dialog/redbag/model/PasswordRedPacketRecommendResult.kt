/*
 * Gson model holding recommended gift plans, read from "comboL" or any alternate key; null when
 * none appears.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

data class PasswordRedPacketRecommendResult(
    @SerializedName(
        value = "comboL",
        alternate = ["l", "list", "plans", "schemeL", "planL", "recommendL"]
    )
    val plans: List<PasswordRedPacketGiftPlan>? = null
)
