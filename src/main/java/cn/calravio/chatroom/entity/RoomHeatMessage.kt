/*
 * Resolves room heat fields from a message that carries them either nested in data or at top
 * level, preferring nested non-blank values, and formats heat for display.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.utils.NumberFormatUtils
import com.google.gson.annotations.SerializedName

data class RoomHeatMessage(
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("heat") val heat: Long? = null,
    @SerializedName("heatStr") val heatStr: String? = null,
    @SerializedName("data") val data: RoomHeatData? = null,
) {
    /**
     * A non-null data.heat wins even when it is zero.
     */
    fun payloadHeat(): Long? = data?.heat ?: heat

    fun payloadHeatStr(): String? = data?.heatStr?.takeIf { !it.isBlank() } ?: heatStr?.takeIf { !it.isBlank() }

    fun payloadRoomId(): String? = data?.roomId?.takeIf { !it.isBlank() } ?: roomId?.takeIf { !it.isBlank() }

    /**
     * Returns the non-blank heat string if present; otherwise formats non-negative heat, so
     * negative heat with no string gives null.
     */
    fun displayHeat(): String? {
        return payloadHeatStr()
            ?: payloadHeat()?.takeIf { it >= 0 }?.let(NumberFormatUtils::fomatNumberW)
    }

    companion object {
        fun displayHeat(rawHeat: String?, formattedHeat: String?): String {
            formattedHeat?.takeIf { !it.isBlank() }?.let { return it }
            // Commas are stripped before parsing, so "12,345" becomes 12345; unparseable or
            // negative input yields an empty string.
            val numericHeat = rawHeat
                ?.replace(",", "")
                ?.toLongOrNull()
                ?.takeIf { it >= 0 }
            return numericHeat?.let(NumberFormatUtils::fomatNumberW).orEmpty()
        }
    }
}
