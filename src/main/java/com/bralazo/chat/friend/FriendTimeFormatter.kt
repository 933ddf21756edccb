package com.bralazo.chat.friend

/**
 * 好友列表中的时间与数量文案。
 */
object FriendTimeFormatter {
    private const val MINUTE_MS = 60_000L
    private const val HOUR_MS = 60 * MINUTE_MS
    private const val DAY_MS = 24 * HOUR_MS

    /**
     * Time since the last ping: "刚刚", "5分钟前", "3小时前", "2天前". No ping gives "".
     */
    fun offlineDuration(lastPingAt: Long?, now: Long = System.currentTimeMillis()): String {
        val ping = lastPingAt ?: return ""
        if (ping <= 0L) return ""
        val elapsed = (now - ping).coerceAtLeast(0L)
        return when {
            elapsed < MINUTE_MS -> "刚刚"
            elapsed < HOUR_MS -> "${elapsed / MINUTE_MS}分钟前"
            elapsed < DAY_MS -> "${elapsed / HOUR_MS}小时前"
            else -> "${elapsed / DAY_MS}天前"
        }
    }

    /** Unread messages of one conversation; above 99 shows "99+". */
    fun conversationUnread(count: Int): String = unread(count)

    /** A badge count: hidden callers pass 0; above 99 shows "99+". */
    fun unread(count: Int): String = if (count > 99) "99+" else count.coerceAtLeast(0).toString()
}
