/*
 * Holds one nullable, mutable conversation ID, which is empty by default.
 */
package com.bralazo.chat.data

data class ConversationId(
    var conversationId: String? = "",
)
