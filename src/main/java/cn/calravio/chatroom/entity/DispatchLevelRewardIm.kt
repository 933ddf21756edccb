/*
 * Gson-mapped single reward entry from an IM level-upgrade message, turning its nullable fields
 * into one short display label, or null when nothing is showable.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * IM 派发等级单条奖励
 */
data class DispatchLevelRewardIm(
    @SerializedName("type") val type: String? = null,
    @SerializedName("serial") val serial: String? = null,
    @SerializedName("days") val days: Int? = null,
    @SerializedName("diamonds") val diamonds: Long? = null,
    @SerializedName("name") val name: String? = null,
) {
    /**
     * Null or negative days and diamonds count as zero, so days = -3 with name "VIP" yields just
     * "VIP".
     */
    fun displayLabel(): String? {
        val display = name?.trim().orEmpty()
        val safeDays = (days ?: 0).coerceAtLeast(0)
        val safeDiamonds = (diamonds ?: 0L).coerceAtLeast(0L)
        return when {
            // A diamond-type reward with a positive amount takes priority over the name; a diamond
            // type with zero diamonds falls through to the name checks.
            type.equals("diamond", ignoreCase = true) && safeDiamonds > 0 ->
                "+${safeDiamonds}钻石"
            display.isNotEmpty() && safeDays > 0 -> "$display ${safeDays}天"
            display.isNotEmpty() -> display
            safeDiamonds > 0 -> "+${safeDiamonds}钻石"
            else -> null
        }
    }
}
