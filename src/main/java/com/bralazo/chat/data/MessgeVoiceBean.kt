/*
 * Groups voice text, two URLs and a duration, which is 0 only when omitted.
 */
package com.bralazo.chat.data

data class MessgeVoiceBean(
    val text: String?,
    val url: String?,
    val mediaUrl: String?,
    val duration: Int? = 0
)
