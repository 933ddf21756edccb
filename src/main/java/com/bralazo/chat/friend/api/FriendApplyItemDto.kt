/*
 * Holds one friend application; status defaults to "pending".
 */
package com.bralazo.chat.friend.api

data class FriendApplyItemDto(
    val from: String = "",
    val to: String = "",
    val remark: String = "",
    val status: String = "pending",
    val updateTime: Long = 0,
    val user: FriendUserDto? = null,
)
