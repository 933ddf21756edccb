/*
 * Result of one chat-retention cleanup call: where to resume, whether the run finished or failed,
 * affected IDs and per-conversation deletion records.
 */
package com.solvimex.im.nim.data.room

import com.solvimex.im.nim.data.ChatRetentionDeletion

internal data class ChatRetentionBatch(
    val nextId: String,
    val complete: Boolean,
    val deletedIds: List<String>,
    val changedIds: List<String>,
    val deletedRecords: List<ChatRetentionDeletion>,
    val failed: Boolean,
    val recentConversationCount: Int = 0,
)
