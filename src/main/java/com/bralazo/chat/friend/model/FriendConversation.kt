/*
 * Pairs a friend user with conversation details for one list row. displayName falls back to the
 * user's nickname when no name is passed, and lastMessageAt defaults to zero.
 */
package com.bralazo.chat.friend.model

data class FriendConversation(
    val user: FriendUser,
    val displayName: String = user.nickname,
    val conversationId: String? = null,
    val preview: String = "",
    val lastMessageAt: Long = 0L,
    val unreadCount: Int = 0,
    val isOnline: Boolean = false,
    val roomId: String? = null,
    val redName: String? = null,
    val lastPingAt: Long? = null,
    val stableOrder: Int = 0,
)
