/*
 * Reports a retention outcome: a success flag, retained IDs as an ordered List, removed IDs as a
 * Set, and a recent-conversation count.
 */
package com.bralazo.chat.utils

internal data class RetentionCompletion(
    val success: Boolean,
    val retainedIds: List<String>,
    val removedIds: Set<String>,
    val recentConversationCount: Int,
)
