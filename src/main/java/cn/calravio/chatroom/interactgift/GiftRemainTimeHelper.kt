/*
 * Computes a gift's remaining display time and expected end times in milliseconds, using a 5 s
 * loop unit. Remaining time is measured from min(sendAt, now) plus duration seconds. It is
 * reported only while positive, and capped at 10 minutes without changing the real expiry. An mp4
 * counts as playable when at least one loop remains.
 */
package cn.calravio.chatroom.interactgift

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * 全屏礼物"剩余时间"计算工具。
 *
 * 语义：
 * - `remain = min(sendAt, now) + duration - now`（上限 [MAX_REMAIN_MS]，<= 0 视为无效）。
 *
 * mp4 能力判定：`remain < MIN_VALID_MP4_MS` 视为不可播。
 */
internal object GiftRemainTimeHelper {
    private const val ONE_LOOP_DURATION_MS: Long = 5000L

    /** 最大剩余时间上限（ms）：> 10min 时 remainMs 压到上限。 */
    private const val MAX_REMAIN_MS: Long = 10 * 60 * 1000L

    /** mp4 视为"有效可播"的最小剩余时间（ms），等于一个 loop。 */
    private const val MIN_VALID_MP4_MS: Long = ONE_LOOP_DURATION_MS

    /**
     * @param remainMs 剩余可用时间（ms），经过钳位
     */
    data class RemainResult(
        val expireAtMs: Long,
        val remainMs: Long
    )

    /**
     * 计算 remain。
     *
     * @return null 表示"无有效时长"：sendAt/duration 缺失、duration<=0、或过期。
     */
    fun calcRemain(sendAt: Long?, durationSeconds: Long?): RemainResult? {
        /**
         * A missing value or a non-positive duration means there is no usable window.
         */
        if (sendAt == null || durationSeconds == null || durationSeconds <= 0L) {
            return null
        }
        val now = System.currentTimeMillis()
        /**
         * A sendAt later than now is clamped, so remaining time never exceeds the duration.
         */
        val anchor = sendAt.coerceAtMost(now)
        val expireAtMs = anchor + durationSeconds * 1000L
        val raw = expireAtMs - now
        if (raw <= 0L) {
            return null
        }
        // 上限钳位：remainMs 压到 MAX_REMAIN_MS，expireAtMs 保持原值
        val capped = raw.coerceAtMost(MAX_REMAIN_MS)
        /**
         * Example: 15 minutes left gives remainMs 600000, while expireAtMs stays at the real
         * 15-minute mark.
         */
        return RemainResult(expireAtMs = expireAtMs, remainMs = capped)
    }

    /** mp4 视频是否"有效可播"：remain >= MIN_VALID_MP4_MS。 */
    fun isMp4Playable(remainMs: Long): Boolean = remainMs >= MIN_VALID_MP4_MS

    /**
     * Negative loop counts are treated as 0, which returns startPlayAtMs itself. Three loops add
     * 15000.
     */
    fun calcExpectedEndAtMs(startPlayAtMs: Long, loopCount: Int): Long {
        val loops = max(0, loopCount).toLong()
        return startPlayAtMs + loops * ONE_LOOP_DURATION_MS
    }

    fun calcExpectedEndTimeText(startPlayAtMs: Long, loopCount: Int): String {
        return formatDateTime(calcExpectedEndAtMs(startPlayAtMs, loopCount))
    }

    /**
     * 统一时间格式：yyyy-MM-dd HH:mm:ss
     */
    fun formatDateTime(timeMs: Long): String {
        // A new formatter is built on each call, using the default locale and time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(Date(timeMs))
    }
}
