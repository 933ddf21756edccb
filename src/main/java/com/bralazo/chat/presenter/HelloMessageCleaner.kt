package com.bralazo.chat.presenter

import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils

/**
 * 打招呼未读标记：记录仍在未读窗口内的打招呼消息 id（按账号保存）。
 */
object HelloMessageCleaner {
    /** A greeting counts as unread for 24 hours after it was sent. */
    private const val HELLO_UNREAD_WINDOW_MS = 24 * 60 * 60 * 1000L
    private const val SEPARATOR = ","

    private fun key(): String = "params_unread_hello_ids_" + UserUtils.getUserInfo().uid

    @Synchronized
    fun trackedHelloMessageIds(): Set<String> =
        MmkvHelper.getString(key(), "").orEmpty()
            .split(SEPARATOR)
            .filter { it.isNotEmpty() }
            .toSet()

    @Synchronized
    private fun save(ids: Set<String>) {
        MmkvHelper.put(key(), ids.joinToString(SEPARATOR))
    }

    fun isWithinHelloUnreadWindow(sendTs: Long, now: Long = System.currentTimeMillis()): Boolean =
        sendTs > 0L && now - sendTs in 0..HELLO_UNREAD_WINDOW_MS

    @Synchronized
    fun removeUnHelloRedMessageId(messageId: String) {
        val tracked = trackedHelloMessageIds()
        if (messageId in tracked) save(tracked - messageId)
    }

    /**
     * Keeps the ids found by a load, except those removed while the load ran (tracked when it
     * started, gone now).
     */
    @Synchronized
    fun retainUnreadHelloMessageIds(ids: Set<String>, trackedAtLoadStart: Set<String>) {
        val removedDuringLoad = trackedAtLoadStart - trackedHelloMessageIds()
        save(ids - removedDuringLoad)
    }
}
