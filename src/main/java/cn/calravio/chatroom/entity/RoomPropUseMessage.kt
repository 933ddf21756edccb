package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomPropUseMessage(
    @SerializedName("useRecord") val useRecord: RoomPropUseRecord? = null,
    @SerializedName("recommend") val recommend: RoomRecommendInfo? = null,
    // Nested payload; when present it is read instead of this message's own fields.
    @SerializedName("data") val data: RoomPropUseMessage? = null,
    @SerializedName("user") val user: RoomPropUseUser? = null
) {
    /**
     * Only one level is unwrapped; a payload's own data field is never followed.
     */
    private fun payload(): RoomPropUseMessage = data ?: this

    fun isHeatCard(): Boolean {
        // A null prop or type compares unequal, so this returns false rather than throwing.
        return payload().useRecord?.prop?.type.equals("heatCard", ignoreCase = true)
    }

    fun isRecommendationCard(): Boolean {
        return payload().useRecord?.prop?.type.equals("recommendCard", ignoreCase = true)
    }

    /** Target room id for this prop use, or null when missing or blank. */
    fun payloadRoomId(): String? = payload().useRecord?.roomId?.takeIf { it.isNotBlank() }

    /**
     * Seconds remaining until the recommendation expires, never negative.
     * Uses the recommend expiry, falling back to the prop record's expiry; values below
     * 100000000000 are treated as epoch seconds, larger ones as epoch millis.
     */
    fun remainingSeconds(nowMillis: Long = System.currentTimeMillis()): Long {
        val expirationTime = payload().recommend?.expireAt?.takeIf { it > 0L }
            ?: payload().useRecord?.propRecord?.expireAt?.takeIf { it > 0L }
            ?: return 0L
        // Zero never reaches here. Example: 1_700_000_000 seconds becomes 1_700_000_000_000 ms.
        val normalizedExpiryMillis = if (expirationTime in 1..99_999_999_999) {
            expirationTime * 1000L
        } else {
            expirationTime
        }
        // Clamp before dividing; 1500 ms left gives 1, and a past expiry gives 0.
        return ((normalizedExpiryMillis - nowMillis).coerceAtLeast(0L)) / 1000L
    }

    fun toHeatSystemNotice(): RoomSystemNoticeIm? {
        if (!isHeatCard()) return null

        val msgData = payload()
        val name = msgData.user?.name?.takeIf { it.isNotBlank() }
            ?: msgData.useRecord?.userName?.takeIf { it.isNotBlank() }
            ?: return null
        // No notice is built when value is missing or non-positive.
        val heatValue = msgData.useRecord?.propRecord?.value?.takeIf { it > 0L } ?: return null
        return RoomSystemNoticeIm(
            richContent = listOf(
                RoomNoticeTextPart("系统提示：", "#FFFFFF", 13),
                RoomNoticeTextPart(name, "#8CE7FE", 13),
                RoomNoticeTextPart("给本房间增加了", "#FFFFFF", 13),
                RoomNoticeTextPart("${heatValue}热度值", "#FAD457", 13)
            )
        )
    }

    fun toPropUseSystemNotice(): RoomSystemNoticeIm? {
        // The type checks exclude each other, so at most one builder yields a notice.
        return toRecommendationSystemNotice() ?: toHeatSystemNotice()
    }

    fun toRecommendationSystemNotice(): RoomSystemNoticeIm? {
        if (!isRecommendationCard()) return null

        val msgData = payload()
        // Here value is shown as hours, not heat.
        val hours = msgData.useRecord?.propRecord?.value?.takeIf { it > 0L } ?: return null
        return RoomSystemNoticeIm(
            richContent = listOf(
                RoomNoticeTextPart("系统提示：本房间已增加", "#FFFFFF", 13),
                RoomNoticeTextPart("房间推荐时长${hours}小时", "#FAD457", 13)
            )
        )
    }
}
