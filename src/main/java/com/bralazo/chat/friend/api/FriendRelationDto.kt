/*
 * Two relation flags, friend and beFriend, both defaulting to false.
 */
package com.bralazo.chat.friend.api

data class FriendRelationDto(
    val friend: Boolean = false,
    val beFriend: Boolean = false,
)
