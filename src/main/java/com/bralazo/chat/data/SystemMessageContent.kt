/*
 * Id and title of one system notice; both are nullable and have defaults.
 */
package com.bralazo.chat.data

data class SystemMessageContent(
    val id: String? = "",
    val title: String? = ""
)
