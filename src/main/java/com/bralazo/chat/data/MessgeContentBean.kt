/*
 * Holds one nullable text value for a message's content.
 */
package com.bralazo.chat.data

data class MessgeContentBean(
    val text: String?,
)
