/*
 * One page of friend applications; isLastPage defaults to false.
 */
package com.bralazo.chat.friend.api

data class FriendApplyPageDto(
    val list: List<FriendApplyItemDto> = emptyList(),
    val pageTag: String? = null,
    val isLastPage: Boolean = false,
)
