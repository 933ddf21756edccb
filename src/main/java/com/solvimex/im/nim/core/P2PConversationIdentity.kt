package com.solvimex.im.nim.core

/**
 * Pure metadata needed to decide whether two P2P conversations for the same peer are duplicates.
 */
data class P2PConversationIdentity(
    val conversationId: String,
    val peerUid: String,
    val lastMessageId: String,
    val previewContent: String,
    val updateTime: Long,
    val sceneFrom: Int = -1
)
