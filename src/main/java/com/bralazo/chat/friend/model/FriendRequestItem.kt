/*
 * Describes one friend request: its sender, note, creation time and status.
 */
package com.bralazo.chat.friend.model

data class FriendRequestItem(
    val requestId: String,
    val actionUid: String = requestId,
    val user: FriendUser,
    val note: String = "",
    val createdAt: Long,
    val status: FriendRequestStatus = FriendRequestStatus.PENDING,
    val floatingDurationSeconds: Int = 5,
)
