/*
 * Unread notice count plus the newest notice; the count defaults to 0.
 */
package com.bralazo.chat.data

data class SystemMessageBean(
    val countUnReadNotice: Int? = 0,
    //最新的通知
    val latestNotice: SystemMessageContent?
)
