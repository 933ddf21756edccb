/*
 * Checks whether a persisted one-to-one conversation block exists for the given peer and account,
 * and passes the answer to a callback.
 */
package com.solvimex.im.nim.data

internal class P2PConversationCheck(
    private val callback: (Boolean) -> Unit,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val expectedPeerUid: String,
    private val expectedAccount: String,
) :() -> Unit {
            override  fun invoke() {
                // An exception from the check counts as no block, so the callback still receives
                // false.
                val hasBlock = runCatching {
                    manager.hasPersistedP2PConversationBlock(
                        conversationId,
                        expectedPeerUid,
                        expectedAccount,
                    )
                }.getOrDefault(false)
                callback(hasBlock)
            }
    }
