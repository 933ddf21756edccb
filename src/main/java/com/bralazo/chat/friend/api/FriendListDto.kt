/*
 * A page of friends with a count; isLastPage defaults to true.
 */
package com.bralazo.chat.friend.api

data class FriendListDto(
    val list: List<FriendListItemDto> = emptyList(),
    val count: Int = 0,
    val isLastPage: Boolean = true,
)
