/*
 * Loads a persisted conversation for an entry point. It returns null unless the account still
 * matches, the database is usable and the conversation is not marked deleted.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMConversation

internal class PersistedConversationForEntryLoader(
    private val expectedAccount: String,
    private val manager: IMDataManager,
    private val conversationId: String,
) : () -> IMConversation? {
            override fun invoke(): IMConversation? {
                // Returns null when the manager's current account differs from the one this loader
                // was built with.
                if (expectedAccount != manager.account) {
                    return null
                }
                if (!manager.isDatabaseUsable()) {
                    return null
                }
                if (manager.deletedConversationIds.contains(conversationId)) {
                    return null
                }
                // A stored conversation flagged as scrap is also hidden by returning null.
                return manager.dbSource.getConversation(conversationId)
                    ?.takeUnless { it.isScrap }
            }
    }
