package com.solvimex.im.nim.core

import com.solvimex.im.nim.message.utils.IMMessageType

/**
 * Which private (P2P) messages belong to an account: the account must be the sender or the
 * receiver, and the other side is the peer the conversation is keyed by. Local tips may come
 * without participants or a conversation id; system notifications are checked one by one.
 */
object IMAccountMessagePolicy {

    private val LOCAL_TIP_TYPES = setOf(
        IMMessageType.TEXT_TIPS,
        IMMessageType.SERVICE_TEXT_TIPS,
        IMMessageType.CLICK_TIP,
        IMMessageType.ORDER_INVITATION_SENT_TIP,
    )

    /** The other side of a P2P message for [account], or null when the account takes no part. */
    fun p2pPeer(account: String, sender: String, receiver: String): String? {
        if (account.isBlank()) return null
        return when (account) {
            sender -> receiver.takeIf { it.isNotBlank() }
            receiver -> sender.takeIf { it.isNotBlank() }
            else -> null
        }
    }

    fun p2pMessageMatches(account: String, peer: String, sender: String, receiver: String): Boolean {
        val resolved = p2pPeer(account, sender, receiver) ?: return false
        return peer.isEmpty() || resolved == peer
    }

    fun isApplicationNotification(type: String): Boolean = type == IMMessageType.SYSTEM

    fun applicationNotificationMatchesAccount(
        currentAccountId: String,
        sessionId: String,
        type: String,
        sender: String,
        receiver: String,
    ): Boolean {
        if (!isApplicationNotification(type) || currentAccountId.isBlank()) return false
        return receiver.isBlank() || receiver == currentAccountId
    }

    fun mayOmitP2pConversationId(type: String): Boolean = type in LOCAL_TIP_TYPES

    fun mayOmitP2pParticipants(type: String): Boolean = type in LOCAL_TIP_TYPES

    fun hasSingleNonEmptyConversationId(conversationIds: List<String>): Boolean {
        return conversationIds.isNotEmpty() && conversationIds.all { it.isNotEmpty() } &&
            conversationIds.distinct().size == 1
    }

    fun p2pMessageMatchesOrLocalTip(
        currentAccountId: String,
        sessionId: String,
        type: String,
        sender: String,
        receiver: String,
    ): Boolean {
        if (mayOmitP2pParticipants(type) && (sender.isBlank() || receiver.isBlank())) {
            return currentAccountId.isNotBlank()
        }
        return p2pMessageMatches(currentAccountId, sessionId, sender, receiver)
    }

    fun localP2pStorageMatches(
        account: String,
        conversationId: String,
        sessionId: String,
        messageConversationId: String,
        type: String,
        sender: String,
        receiver: String,
    ): Boolean {
        if (messageConversationId.isNotEmpty() && messageConversationId != conversationId) return false
        return p2pMessageMatchesOrLocalTip(account, sessionId, type, sender, receiver)
    }

    fun outgoingP2pMatches(sendAccount: String, sender: String, receiver: String, peer: String): Boolean {
        if (sendAccount.isBlank() || sender != sendAccount) return false
        return peer.isEmpty() || receiver == peer
    }
}
