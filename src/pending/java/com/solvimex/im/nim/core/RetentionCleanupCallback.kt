/*
 * A four-argument cleanup callback whose invoke ignores all of its arguments and returns Unit, so
 * calling it has no effect.
 */
package com.solvimex.im.nim.core

internal object RetentionCleanupCallback : ((
    applyToAllConversations: Boolean,
    conversationIds: List<String>,
    localDeletedMessageIds: Set<String>,
    defaultRetentionDays: Int
) -> Unit) {
    override fun invoke(
        applyToAllConversations: Boolean,
        conversationIds: List<String>,
        localDeletedMessageIds: Set<String>,
        defaultRetentionDays: Int
    ) = Unit
}
