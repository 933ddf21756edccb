/*
 * Holds the uid, conversation id and timestamp columns that a keyset scan selects.
 */
package com.solvimex.im.nim.data.room.dao

data class UserRetentionKey(
    val uid: String,
    val conversationId: String,
    val timestamp: Long,
)
