/*
 * Derives a profile peer uid by handing the account, the session's self IM id and the
 * sender/receiver pairs of the last and preview messages to P2PProfileIdentity.resolve, returning
 * null first when either message names a different conversation.
 */
package com.solvimex.im.nim.utils

import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage

fun IMConversation.profilePeerUid(account: String): String? {
    val messages = listOfNotNull(lastMessage, previewMessage)
    val hasMismatchedConversationId = messages.any {
        it.conversationId.isNotBlank() && it.conversationId != conversationId
    }
    if (hasMismatchedConversationId) return null

    return P2PProfileIdentity.resolve(
        account,
        sessionId.selfImId,
        messages.map { it.sender to it.receiver },
    )
}
