/*
 * One friend or candidate entry keyed by uid; friend defaults to null.
 */
package com.bralazo.chat.friend.api

data class FriendListItemDto(
    val uid: String = "",
    val user: FriendUserDto? = null,
    val friend: Boolean? = null,
    val qinYouLevel: Int = 0,
    val qinYouName: String? = null,
)
