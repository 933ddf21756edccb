/*
 * Acts as a predicate that marks pending outgoing conversation entries as stale by comparing each
 * entry's staging time against a fixed now.
 */
package com.solvimex.im.nim.data

internal class PendingOutgoingStaleFilter(
    private val now: Long,
) : (MutableMap.MutableEntry<String, IMDataManager.PendingOutgoingConversation>) -> Boolean {
            /**
             * Example: now 1,000,000 and stagedAt 400,000 differ by exactly 600,000, so the entry
             * counts as stale.
             */
            override operator fun invoke(entry: MutableMap.MutableEntry<String, IMDataManager.PendingOutgoingConversation>): Boolean {
                // entries staged 10 minutes ago or earlier are stale
                return now - entry.value.stagedAt >= 600_000L
            }
    }
