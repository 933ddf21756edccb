/*
 * Carries the number of pending friend applications from the API, defaulting to zero.
 */
package com.bralazo.chat.friend.api

data class PendingFriendApplyCountDto(
    val count: Int = 0,
)
