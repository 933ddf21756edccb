/*
 * Holds text and keyword; an omitted argument takes its default, but an explicit null stays null.
 */
package com.bralazo.chat.data

data class MessgeViolationBean(
    val text: String? = "",
    val keyword: String? = ""
)
