/*
 * Holds a single nullable conversation id, compared by value as a data class.
 */
package com.bralazo.chat.data

data class DelOrdersMessage(
    val conversationId:String?
)
