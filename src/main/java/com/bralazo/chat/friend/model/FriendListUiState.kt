/*
 * Holds friend-list screen state: a loading flag, counts, the full allFriends list kept apart from
 * visibleFriends, the query text and an optional error message.
 */
package com.bralazo.chat.friend.model

data class FriendListUiState(
    val loading: Boolean = false,
    val total: Int = 0,
    val pendingApplyCount: Int = 0,
    val allFriends: List<FriendConversation> = emptyList(),
    val visibleFriends: List<FriendConversation> = emptyList(),
    val query: String = "",
    val error: String? = null,
)
