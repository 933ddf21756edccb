/*
 * Holds one friend's user record as received from the API; every field has a default, and three
 * nullable fields can stay null.
 */
package com.bralazo.chat.friend.api

data class FriendUserDto(
    val uid: String = "",
    val name: String = "",
    val avatar: String = "",
    val sex: Int = 0,
    val isBan: Boolean = false,
    val isDynamicAvatar: Boolean? = null,
    val wealth: Long? = null,
    val charm: Long? = null,
)
