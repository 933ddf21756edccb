/*
 * Holds a friend's profile and display fields, most of them with defaults.
 */
package com.bralazo.chat.friend.model

data class FriendUser(
    val uid: String,
    val nickname: String,
    val avatarUrl: String = "",
    val isDynamicAvatar: Boolean = false,
    val gender: Int = 0,
    val isBan: Boolean = false,
    val isFriend: Boolean = true,
    val nicknameSortKey: String = nickname,
    val wealth: Long? = null,
    val charm: Long? = null,
    val qinYouLevel: Int = 0,
    val qinYouName: String = "",
)
