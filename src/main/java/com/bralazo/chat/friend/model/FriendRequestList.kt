/*
 * Holds a list of requests plus an optional cursor, both empty by default.
 */
package com.bralazo.chat.friend.model

data class FriendRequestList(
    val requests: List<FriendRequestItem> = emptyList(),
    val nextCursor: String? = null,
)
