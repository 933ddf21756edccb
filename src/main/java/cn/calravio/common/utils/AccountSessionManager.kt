package cn.calravio.common.utils

/**
 * Tracks the logical account session.
 *
 * A generation counter turns any account transition into an invalidation boundary,
 * so snapshots captured before the transition are no longer current.
 */
object AccountSessionManager {

    /**
     * Records the generation and uid a caller saw; it stays current only while generation is
     * unchanged and the active uid still equals its uid.
     */
    data class Snapshot(
        internal val generation: Long,
        internal val uid: String
    )

    private val lock = Any()
    private var generation = 0L
    private var activeUid = ""
    /**
     * Set from beginTransition until activate, or capture with a non-empty uid; while set,
     * activate skips its own increment, so a whole transition costs one generation step.
     */
    private var transitioning = false
    private var credentialEpoch = 0L
    /**
     * Holds the generation whose token-invalid handling was claimed; -1 matches none, since
     * generation starts at 0 and only grows.
     */
    private var tokenInvalidHandlingGeneration = -1L

    fun beginTransition() {
        synchronized(lock) {
            // Repeated calls within one transition do nothing more, so generation goes from 3 to
            // 4, not to 5.
            if (!transitioning) {
                generation++
                activeUid = ""
                tokenInvalidHandlingGeneration = -1L
                transitioning = true
            }
        }
    }

    fun activate(uid: String?) {
        val newUid = uid.orEmpty()
        // A null or empty uid is ignored and leaves any open transition open.
        if (newUid.isEmpty()) {
            return
        }

        synchronized(lock) {
            if (activeUid != newUid) {
                if (!transitioning) {
                    generation++
                }
                activeUid = newUid
                tokenInvalidHandlingGeneration = -1L
            }
            // Cleared even when the uid is unchanged, which closes the transition.
            transitioning = false
        }
    }

    fun capture(uid: String?): Snapshot {
        val newUid = uid.orEmpty()
        synchronized(lock) {
            // Unlike activate, this bumps generation even mid-transition and accepts an empty uid
            // as the new active uid.
            if (activeUid != newUid) {
                generation++
                activeUid = newUid
                tokenInvalidHandlingGeneration = -1L
            }
            if (newUid.isNotEmpty()) {
                transitioning = false
            }
            return Snapshot(generation, newUid)
        }
    }

    fun isCurrent(snapshot: Snapshot, currentUid: String?): Boolean = synchronized(lock) {
        // A null currentUid matches only a snapshot captured with an empty uid.
        snapshot.generation == generation && snapshot.uid == activeUid && snapshot.uid == (currentUid ?: "")
    }

    fun credentialEpoch(snapshot: Snapshot, currentUid: String?): Long? = synchronized(lock) {
        if (isCurrentLocked(snapshot, currentUid)) credentialEpoch else null
    }

    /**
     * HTTP invalidation can only be claimed once per account generation, and only while the snapshot is still current.
     * Claims from a stale snapshot are rejected.
     */
    fun claimTokenInvalid(snapshot: Snapshot, currentUid: String?): Boolean = synchronized(lock) {
        if (isCurrentLocked(snapshot, currentUid)) {
            // A second claim in the same generation fails until onHttpTokenChanged or an account
            // change resets the marker to -1.
            if (tokenInvalidHandlingGeneration == snapshot.generation) {
                return@synchronized false
            }
            tokenInvalidHandlingGeneration = snapshot.generation
            true
        } else {
            false
        }
    }

    fun isCurrentCredential(snapshot: Snapshot, requestCredentialEpoch: Long, currentUid: String?, currentToken: String?): Boolean = synchronized(lock) {
        // Fails when the token changed after the request read its epoch, for example a request
        // epoch of 2 against a current epoch of 3.
        isCurrentLocked(snapshot, currentUid) && requestCredentialEpoch == credentialEpoch && !currentToken.isNullOrEmpty()
    }

    fun onHttpTokenChanged(uid: String) {
        synchronized(lock) {
            // A token change for an empty uid or a non-active uid leaves the epoch unchanged.
            if (uid.isNotEmpty() && uid == activeUid) {
                credentialEpoch++
                tokenInvalidHandlingGeneration = -1L
            }
        }
    }

    /**
     * Callers already hold lock.
     */
    private fun isCurrentLocked(snapshot: Snapshot, currentUid: String?): Boolean =
        snapshot.generation == generation && snapshot.uid == activeUid && snapshot.uid == (currentUid ?: "")
}
