/*
 * Pairs a uid with two independent friendship flags, none of them defaulted.
 */
package com.bralazo.chat.friend.model

data class FriendRelation(
    val uid: String,
    val isFriend: Boolean,
    val isFriendOfOther: Boolean,
)
