/*
 * Groups friend users with a total count; total is its own field and is not computed from users.
 */
package com.bralazo.chat.friend.model

data class FriendList(
    val total: Int = 0,
    val users: List<FriendUser> = emptyList(),
)
