/*
 * Caches one value per id and reports it when it outranks a candidate from the same peer, through
 * a higher version or an equal version with a different profile. remember stores values that are
 * not older, onCommit drops the cache once a commit catches up, and retain and clear prune
 * entries.
 */
package com.bralazo.chat.adapter

internal class ProfileSnapshotStore<T>(
    private val version: (T) -> Long,
    private val peer: (T) -> String?,
    private val sameProfile: (T, T) -> Boolean = { a, b -> a == b },
) {

    private val snapshots = HashMap<String, T>()

    fun clear() {
        snapshots.clear()
    }

    fun newerThan(id: String, candidate: T): T? {
        val cached = snapshots[id] ?: return null
        return cached.takeIf {
            peer(it) == peer(candidate) &&
                (version(it) > version(candidate) ||
                    (version(it) == version(candidate) && !sameProfile(it, candidate)))
        }
    }

    fun onCommit(id: String, committed: T) {
        val cached = snapshots[id] ?: return
        val samePeer = peer(cached) == peer(committed)
        val committedCurrent = !samePeer ||
            version(committed) > version(cached) ||
            (version(committed) == version(cached) && sameProfile(committed, cached))
        if (committedCurrent) {
            snapshots.remove(id)
        }
    }

    fun remember(id: String, freshValue: T) {
        val cached = snapshots[id]
        // A value from a different peer always replaces the cache. For the same peer, version 5
        // replaces a cached 5 or 4 but not a cached 6.
        if (cached == null || peer(cached) != peer(freshValue) || version(freshValue) >= version(cached)) {
            snapshots[id] = freshValue
        }
    }

    fun retain(ids: Set<String>) {
        snapshots.keys.retainAll(ids)
    }
}
