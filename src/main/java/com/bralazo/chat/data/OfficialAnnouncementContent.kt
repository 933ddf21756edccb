/*
 * Holds an official announcement's fields; all are nullable, and the strings default to empty.
 */
package com.bralazo.chat.data

data class OfficialAnnouncementContent(
    val id: String? = "",
    val title: String? = "",
    val publishedAt: Long? = null,
    val type: String? = "",
    val redirectUrl: String? = "",
    val extra: String? = ""
)
