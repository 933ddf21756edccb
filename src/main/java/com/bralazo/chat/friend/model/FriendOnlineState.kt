/*
 * Immutable online snapshot of a friend whose defaults mean offline with no room.
 */
package com.bralazo.chat.friend.model

data class FriendOnlineState(
    val online: Boolean = false,
    val roomId: String? = null,
    val redName: String? = null,
)
