/*
 * Tracks the set of listed uids by merging versioned server snapshots with local per-uid changes.
 * replace installs a snapshot and then re-applies changes newer than it. update applies a change
 * at once and keeps at most MaxChanges of them, evicting the oldest first.
 */
package com.bralazo.chat.friend

class FriendListMembership {
    private var ids: Set<String> = emptySet()
    private var snapshotIds: Set<String> = emptySet()
    /**
     * Maps each uid to (listed, version), and insertion order gives age, oldest first.
     */
    private val changes = LinkedHashMap<String, Pair<Boolean, Long>>()
    private var oldestSupportedVersion = 0L
    private var snapshotVersion = 0L

    fun clear() {
        ids = emptySet()
        snapshotIds = emptySet()
        changes.clear()
        oldestSupportedVersion = 0L
        snapshotVersion = 0L
    }

    fun contains(uid: String): Boolean = uid in ids
    fun replace(uids: Collection<String>, requestVersion: Long): Boolean {
        // Equal versions are accepted. For example, with a change for "a" at version 12, replace
        // at 11 keeps that change and adds "a" back.
        if (requestVersion < maxOf(oldestSupportedVersion, snapshotVersion)) return false
        snapshotVersion = requestVersion
        ids = uids.filter(String::isNotBlank).toSet()
        snapshotIds = ids
        // Re-apply local changes newer than the snapshot
        changes.entries.removeAll { (_, change) -> change.second <= requestVersion }
        changes.forEach { (uid, change) -> ids = if (change.first) ids + uid else ids - uid }
        return true
    }

    fun update(uid: String, listed: Boolean, version: Long) {
        ids = if (listed) ids + uid else ids - uid
        // Removing before putting moves the uid to the end, because putting an existing key keeps
        // its old position.
        changes.remove(uid)
        changes[uid] = listed to version
        if (changes.size > MaxChanges) {
            val oldestUid = changes.keys.first()
            val removed = changes.remove(oldestUid)!!
            // A later snapshot older than this evicted change could not re-apply it, so replace
            // refuses such snapshots.
            oldestSupportedVersion = maxOf(oldestSupportedVersion, removed.second)
            // An evicted change is folded into the snapshot baseline; current membership is kept.
            snapshotIds = if (removed.first) snapshotIds + oldestUid else snapshotIds - oldestUid
        }
    }

    private companion object {
        const val MaxChanges = 100
    }
}
