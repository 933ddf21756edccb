/*
 * Rate-limits and deduplicates user profile fetches: callers claim uids for numbered leases, then
 * end each lease with complete, release or cancelRequest. Claims are capped per pass, by the
 * caller's limit and by a sliding window of claim timestamps. complete sets a per-uid cooldown
 * that later claims respect, and nextDelay estimates the wait until some uid becomes claimable.
 */
package com.bralazo.chat.presenter

import java.util.ArrayDeque

class UserProfileFetchGate(
    private val nowMillis: () -> Long,
    private val maxPerWindow: Int = 150,
    private val windowMs: Long = 60_000L,
    private val cacheCapacity: Int = 128
) {
    /**
     * Lease counter: a stale lease passed to release, cancelRequest or complete no longer matches
     * inFlight, so it is ignored.
     */
    private var nextLease = 0L
    /**
     * Per uid, the earliest time a new claim is allowed, as set by complete.
     */
    private val requestedAt = LinkedHashMap<String, Long>()
    /**
     * Claim timestamps, oldest first; its size is what gets compared against the window limit.
     */
    private val requestWindow = ArrayDeque<Long>()
    private val inFlight = HashMap<String, Long>()
    private val claimedAt = HashMap<String, Long>()
    // Access order, so eviction drops the uid whose count was touched longest ago.
    private val failureCounts = LinkedHashMap<String, Int>(16, 0.75f, true)

    private fun prune(now: Long) {
        while (requestWindow.peekFirst()?.let { now - it >= windowMs } == true) requestWindow.removeFirst()
    }

    @Synchronized
    fun clear() {
        requestedAt.clear(); requestWindow.clear(); inFlight.clear(); claimedAt.clear(); failureCounts.clear()
    }

    @Synchronized
    fun claim(uids: List<String>, limit: Int, visible: Boolean = true): Set<String> =
        claimLeases(uids, limit, visible).keys

    @Synchronized
    fun claimLeases(uids: List<String>, limit: Int, visible: Boolean = true): Map<String, Long> {
        if (limit <= 0) return emptyMap()
        val now = nowMillis(); prune(now)
        val claimed = LinkedHashMap<String, Long>()
        val maxClaimsPerPass = 50
        // Non-visible requests leave 50 slots of the window free for visible ones.
        val windowLimit = if (visible) maxPerWindow else (maxPerWindow - 50).coerceAtLeast(0)
        for (uid in uids) {
            // For example, limit 80 with an empty window still stops after 50 claims.
            if (claimed.size >= minOf(limit, maxClaimsPerPass) || requestWindow.size >= windowLimit) break
            if (uid.isBlank() || inFlight.containsKey(uid)) continue
            val lastRequest = requestedAt[uid]
            if (lastRequest != null && now < lastRequest) continue
            nextLease += 1L
            inFlight[uid] = nextLease
            claimedAt[uid] = now
            requestWindow.addLast(now)
            claimed[uid] = nextLease
        }
        // Evicts the earliest-inserted cooldown entries, and an evicted uid becomes claimable
        // again at once.
        while (requestedAt.size > cacheCapacity) requestedAt.remove(requestedAt.keys.iterator().next())
        return claimed
    }

    @Synchronized
    fun release(uid: String, lease: Long? = null) {
        if (lease != null && inFlight[uid] != lease) return
        // Gives the claim's window slot back, so a released request stops counting toward the
        // limit.
        if (inFlight.remove(uid) != null) claimedAt.remove(uid)?.let { requestWindow.removeFirstOccurrence(it) }
    }

    @Synchronized
    fun cancelRequest(uid: String, lease: Long) {
        if (inFlight[uid] != lease) return
        // Unlike release, the window slot stays used and no cooldown is set.
        inFlight.remove(uid); claimedAt.remove(uid)
    }

    @Synchronized
    fun complete(uid: String, success: Boolean, lease: Long? = null) {
        if (lease != null && inFlight[uid] != lease) return
        inFlight.remove(uid); claimedAt.remove(uid)
        val failures = if (success) 0 else ((failureCounts[uid] ?: 0) + 1).coerceAtMost(6)
        if (success) failureCounts.remove(uid) else failureCounts[uid] = failures
        // Failure backoff doubles: 1 failure waits 2 s, 2 wait 4 s, 4 wait 16 s, and 5 or more
        // clamp to 30 s.
        val cooldown = if (success) 30_000L else minOf(30_000L, 1_000L shl failures)
        requestedAt[uid] = nowMillis() + cooldown
        while (failureCounts.size > cacheCapacity) failureCounts.remove(failureCounts.keys.first())
    }

    @Synchronized
    fun nextDelay(uids: List<String>, visible: Boolean = true): Long {
        if (uids.isEmpty()) return 0L
        val now = nowMillis(); prune(now)
        val windowLimit = if (visible) maxPerWindow else (maxPerWindow - 50).coerceAtLeast(0)
        // When the window is full, nothing opens until the oldest claim ages out; an oldest claim
        // at 10,000 ms gives 70,000 ms.
        val globalReady = if (requestWindow.size >= windowLimit) (requestWindow.peekFirst() ?: now) + windowMs else now
        return uids.asSequence()
            .filter { it.isNotBlank() }
            .distinct()
            .map { uid ->
                val individual = requestedAt[uid] ?: now
                val slot = if (inFlight.containsKey(uid)) now + 250L else now
                maxOf(globalReady, individual, slot)
            }
            .minOrNull()
            ?.minus(now)
            ?.coerceAtLeast(1L)
            ?: 0L
    }
}
