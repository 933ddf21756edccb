/*
 * Gson model holding two lists of GiftSynthesis, enable and disable, with a count for each, plus
 * material diamonds and a service fee, all as nullable strings.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftSynthesisIndex(
    @SerializedName("disable")
    val disable: List<GiftSynthesis>?,
    @SerializedName("disableNum")
    val disableNum: String?,
    @SerializedName("enable")
    val enable: List<GiftSynthesis>?,
    @SerializedName("enableNum")
    val enableNum: String?,
    @SerializedName("materialDiamonds") val materialDiamonds: String?,
    @SerializedName("serviceFee") val serviceFee: String?
)
