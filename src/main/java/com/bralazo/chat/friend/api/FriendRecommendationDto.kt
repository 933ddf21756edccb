/*
 * Recommended users as list items; isLast defaults to true.
 */
package com.bralazo.chat.friend.api

data class FriendRecommendationDto(
    val list: List<FriendListItemDto> = emptyList(),
    val isLast: Boolean = true,
)
