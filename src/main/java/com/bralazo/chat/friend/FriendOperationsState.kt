package com.bralazo.chat.friend

import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.friend.model.FriendUser

/**
 * 好友操作状态
 */
data class FriendOperationsState(
    val loading: Boolean = false,
    val received: List<FriendRequestItem> = emptyList(),
    val sent: List<FriendRequestItem> = emptyList(),
    val searchResults: List<FriendUser> = emptyList(),
    val hasSubmittedSearch: Boolean = false,
    val searchLoading: Boolean = false,
    val recommendations: List<FriendUser> = emptyList(),
    val receivedCursor: String? = null,
    val sentCursor: String? = null,
    val error: String? = null,
)
