/*
 * One page of items with a total, a page tag and a last-page flag, all nullable.
 */
package com.bralazo.chat.data

data class FriendsGroupResponse(
    val list: List<FriendsGroupItem>?,
    val total: Int?,
    val PageTag: String?,
    val isLastPage: Boolean?
)
