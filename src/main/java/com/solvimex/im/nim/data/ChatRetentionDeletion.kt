/*
 * An immutable per-conversation cleanup result: deleted count and time span, remaining count and
 * latest time, and deleted/finished flags.
 */
package com.solvimex.im.nim.data

data class ChatRetentionDeletion(
    val conversationId: String,
    val deletedMessageCount: Int,
    val conversationDeleted: Boolean,
    val earliestDeletedMessageTime: Long?,
    val latestDeletedMessageTime: Long?,
    val currentLatestMessageTime: Long?,
    val remainingMessageCount: Int,
    val conversationFinished: Boolean
)
