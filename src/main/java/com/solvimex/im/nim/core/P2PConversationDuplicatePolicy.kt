/*
 * Finds P2P conversations duplicated under a peer's bare uid. For each peer, the entry whose id
 * equals the uid is paired with the newest other entry that shares message evidence, and each such
 * pair becomes a repair.
 */
package com.solvimex.im.nim.core

object P2PConversationDuplicatePolicy {
    fun findRepairs(items: List<P2PConversationIdentity>): List<P2PConversationRepair> {
        // A single item can never form a synthetic/canonical pair, so nothing is returned.
        if (items.size < 2) return emptyList()
        return items
            .filter { it.peerUid.isNotEmpty() }
            .groupBy { it.peerUid }
            .mapNotNull { (_, candidates) ->
                // The synthetic entry is the one whose id is the bare peer uid
                val synthetic = candidates.firstOrNull { it.conversationId == it.peerUid } ?: return@mapNotNull null
                // Ties on updateTime go to the larger conversationId, so the chosen entry is
                // deterministic.
                val canonical = candidates
                    .filter { it.conversationId != synthetic.conversationId }
                    .filter { hasSameMessageEvidence(synthetic, it) }
                    .maxWithOrNull(compareBy<P2PConversationIdentity> { it.updateTime }.thenBy { it.conversationId })
                    ?: return@mapNotNull null
                P2PConversationRepair(
                    syntheticConversationId = synthetic.conversationId,
                    canonicalConversationId = canonical.conversationId
                )
            }
    }

    private fun hasSameMessageEvidence(
        synthetic: P2PConversationIdentity,
        candidate: P2PConversationIdentity
    ): Boolean {
        // A scene of -1 on either side counts as unknown and matches any scene.
        if (synthetic.sceneFrom != candidate.sceneFrom && synthetic.sceneFrom != -1 && candidate.sceneFrom != -1) return false
        if (synthetic.lastMessageId.isNotEmpty() && synthetic.lastMessageId == candidate.lastMessageId) return true
        // Without a shared last message id, it falls back to an equal positive updateTime plus an
        // equal non-blank preview.
        if (synthetic.updateTime <= 0L || synthetic.updateTime != candidate.updateTime) return false
        return synthetic.previewContent.isNotBlank() && synthetic.previewContent == candidate.previewContent
    }
}
