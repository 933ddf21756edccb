/*
 * Decides when a cached user profile is stale and whether a fetched profile may overwrite the
 * stored one.
 */
package com.solvimex.im.nim.utils

/** 用户资料缓存的刷新和覆盖策略 */
object UserProfilePolicy {
    const val REFRESH_AFTER_MS = 24 * 60 * 60 * 1000L
    const val EMPTY_REFRESH_AFTER_MS = 60 * 60 * 1000L
    const val BATCH_SIZE = 50
    const val MAX_CONCURRENCY = 5

    fun needsRefresh(name: String?, avatar: String?, fetchedAt: Long, now: Long): Boolean {
        // Profiles without an avatar expire after one hour, others after a day.
        val ttl = if (avatar.isNullOrBlank()) {
            EMPTY_REFRESH_AFTER_MS
        } else {
            REFRESH_AFTER_MS
        }
        return fetchedAt <= 0L || now < fetchedAt || now - fetchedAt >= ttl
    }

    /**
     * 正常时钟比较毫秒时间戳；本地倒拨或损坏导致的未来时间戳一律按最低可比较版本处理，
     * 避免未来版本锁住后续服务端数据。
     */
    fun canReplace(incomingAt: Long, storedAt: Long, now: Long = TimeUtils.currentMillis()): Boolean =
        orderVersion(incomingAt, now) >= orderVersion(storedAt, now)

    /**
     * Unset ranks 0, future 1, else the time itself; a future stored time thus loses to any past
     * one.
     */
    fun orderVersion(fetchedAt: Long, now: Long = TimeUtils.currentMillis()): Long = when {
        fetchedAt <= 0L -> 0L
        fetchedAt > now -> 1L
        else -> fetchedAt.coerceAtLeast(2L)
    }
}
