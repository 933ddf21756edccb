/*
 * Immutable record of a friend-apply message: sender, recipient, display name and avatar, action,
 * durations, optional conversation and message ids, and send timestamp.
 */
package com.solvimex.im.nim.entity

data class FriendApplyMessageEvent(
    val from: String,
    val to: String,
    val name: String,
    val avatar: String,
    val isDynamicAvatar: Boolean,
    val action: String,
    val durationSeconds: Int,
    val conversationId: String?,
    val sendTs: Long,
    val messageId: String?,
    val remainingPopupSeconds: Int
)
