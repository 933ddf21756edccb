/*
 * Carries immutable retention audit totals: deleted, changed, detailed and omitted conversation
 * counts, the deleted message count and a details string.
 */
package com.bralazo.chat.utils

internal data class RetentionAuditSnapshot(
    val deletedConversationCount: Int,
    val deletedMessageCount: Int,
    val changedConversationCount: Int,
    val detailConversationCount: Int,
    val omittedConversationCount: Int,
    val details: String,
)
