/*
 * File-private wrapper that passes the expected conversation id, peer uid and account unchanged to
 * checkConversationPeer and returns its result.
 */
package com.bralazo.chat.activity

private suspend fun ChatActivity.runConversationPeerCheck(
    expectedConversationId: String,
    expectedPeerUid: String,
    expectedAccount: String,
): ChatActivity.ConversationPeerCheck {
    return checkConversationPeer(expectedConversationId, expectedPeerUid, expectedAccount)
}
