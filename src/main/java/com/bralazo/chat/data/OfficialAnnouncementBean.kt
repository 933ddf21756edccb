/*
 * Pairs an unread count, 0 when omitted, with a nullable latest announcement.
 */
package com.bralazo.chat.data

data class OfficialAnnouncementBean(
    // 官方主播反馈未读公告数量
    val countUnReadAnnouncement: Int? = 0,
    // 最新的官方公告信息
    val latestAnnouncement: OfficialAnnouncementContent?
)
