/*
 * Tracks retention results for one conversation in mutable fields, so callers can update it in
 * place; counts start at zero, the deleted flag at false, and each timestamp stays null until it
 * is set.
 */
package com.bralazo.chat.utils

internal data class RetentionConversationAudit(
    val conversationId: String,
    var deletedMessageCount: Int = 0,
    var conversationDeleted: Boolean = false,
    var earliestDeletedMessageTime: Long? = null,
    var latestDeletedMessageTime: Long? = null,
    var currentLatestMessageTime: Long? = null,
    var remainingMessageCount: Int = 0,
)
