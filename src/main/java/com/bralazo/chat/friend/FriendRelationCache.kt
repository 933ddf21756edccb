package com.bralazo.chat.friend

import android.os.SystemClock
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.model.FriendList
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.friend.repository.FriendRepositoryProvider
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

internal object FriendRelationCache {
    private const val MAX_KNOWN_RELATIONS = 100

    /** Serializes overlapping loads. */
    private val refreshMutex = Mutex()

    private val lock = Any()
    private var accountUid = ""
    private val membership = FriendListMembership()
    private var mutualIds = emptySet<String>()
    private var usersByUid = emptyMap<String, FriendUser>()
    private val overrides = linkedMapOf<String, Pair<Boolean, Long>>()
    private var mutationVersion = 0L

    @Volatile
    private var lastFailureAt = 0L

    @Volatile
    private var failureAccount = ""
    private var ready = false

    /** Records a local relation change and returns whether it belongs to the signed-in account. */
    private fun updateRelation(account: String, peerUid: String, mutual: Boolean): Boolean {
        // Callers must hold lock. Only the signed-in account is accepted, and switching accounts
        // drops all state from the previous one.
        if (account.isBlank() || peerUid.isBlank() || account != UserUtils.getUserInfo().uid) return false
        if (accountUid != account) {
            accountUid = account
            membership.clear()
            mutualIds = emptySet()
            usersByUid = emptyMap()
            overrides.clear()
            mutationVersion = 0
            ready = false
        }
        mutationVersion++
        overrides[peerUid] = mutual to mutationVersion
        mutualIds = if (mutual) mutualIds + peerUid else mutualIds - peerUid
        if (!mutual) usersByUid = usersByUid - peerUid
        // At most 100 overrides are kept. Reassigning an existing key keeps its insertion
        // position, so the entry that is dropped is the one first inserted. An evicted override
        // stays applied in mutualIds.
        if (overrides.size > MAX_KNOWN_RELATIONS) {
            overrides.remove(overrides.keys.first())
        }
        return true
    }

    fun clear() {
        synchronized(lock) {
            accountUid = ""
            membership.clear()
            mutualIds = emptySet()
            usersByUid = emptyMap()
            overrides.clear()
            mutationVersion = 0
            lastFailureAt = 0
            failureAccount = ""
            ready = false
        }
    }

    suspend fun ensureLoaded(account: String): Boolean {
        if (account.isBlank()) return false
        if (isReady(account)) return true
        return refreshMutex.withLock {
            // This is checked again under the mutex because another caller may have finished
            // loading while this one waited.
            if (isReady(account)) return true
            if (failureAccount == account && lastFailureAt != 0L &&
                SystemClock.elapsedRealtime() - lastFailureAt < 30_000L
            ) return false
            // The version is captured before the fetch so replace can keep only the overrides
            // recorded while the request was in flight.
            val version = version(account)
            // A thrown error and the 5 second timeout both give null and count as a failure.
            val friends = withTimeoutOrNull(5_000L) { runCatching { FriendRepositoryProvider.repository.getFriends() }.getOrNull() }
            if (friends == null) {
                // Remember the failure so repeated loads for this account back off for 30 seconds.
                lastFailureAt = SystemClock.elapsedRealtime()
                failureAccount = account
                return false
            }
            replace(account, friends, version)
            isReady(account)
        }
    }

    /**
     * This is true once the list is loaded, or earlier for a peer with a local override.
     */
    fun hasKnownRelation(account: String, peerUid: String) = synchronized(lock) {
        accountUid == account && (ready || overrides.containsKey(peerUid))
    }

    fun isListed(account: String, peerUid: String) = synchronized(lock) {
        ready && accountUid == account && membership.contains(peerUid)
    }

    /** Local overrides take precedence over the loaded list. */
    fun isMutual(account: String, peerUid: String) = synchronized(lock) {
        val relation = if (accountUid != account) null
        else overrides[peerUid]?.first ?: (ready && peerUid in mutualIds)
        relation ?: return@synchronized false
    }

    fun version(account: String) = synchronized(lock) {
        if (account == accountUid) mutationVersion else 0L
    }

    fun isReady(account: String) = synchronized(lock) { ready && accountUid == account }

    /** Returns a copy of the mutual ids, or null until the list is loaded for this account. */
    fun mutualUids(account: String) = synchronized(lock) { if (ready && accountUid == account) mutualIds.toSet() else null }

    fun replace(account: String, friends: FriendList, requestVersion: Long = version(account)) {
        synchronized(lock) {
            if (account.isBlank() || UserUtils.getUserInfo().uid != account) return
            if (accountUid != account) {
                membership.clear()
                overrides.clear()
                mutationVersion = 0
            } // Another account's versions and overrides must not carry over.
            accountUid = account
            // Every user feeds mutualIds and usersByUid, and membership receives
            // every uid.
            val backendUsers = friends.users
            if (!membership.replace(friends.users.map { it.uid }, requestVersion)) return
            mutualIds = backendUsers.asSequence().map { it.uid }.filter(String::isNotBlank).toSet()
            usersByUid = backendUsers.associateBy(FriendUser::uid)
            // With requestVersion 3 and overrides at versions 2 and 4, the first is dropped and
            // the second is applied again.
            overrides.entries.removeAll { it.value.second <= requestVersion }
            // Overrides recorded after the request started win over the fetched list.
            overrides.forEach { (uid, relation) ->
                mutualIds = if (relation.first) mutualIds + uid else mutualIds - uid
                if (!relation.first) usersByUid = usersByUid - uid
            }
            ready = true
            lastFailureAt = 0
            failureAccount = ""
        }
        // This is reached only when the list was applied, because the returns inside synchronized
        // exit replace.
        EventBus.getDefault().post(FriendListMembershipChangedEvent(account))
    }

    fun update(account: String, peerUid: String, mutual: Boolean) {
        synchronized(lock) {
            if (!updateRelation(account, peerUid, mutual)) return
            membership.update(peerUid, mutual, mutationVersion)
        }
        EventBus.getDefault().post(FriendListMembershipChangedEvent(account))
    }

    /** Applies a relation result only when no local mutation has happened since requestVersion. */
    fun updateIfUnchanged(account: String, peerUid: String, mutual: Boolean, requestVersion: Long) {
        synchronized(lock) {
            // A later local mutation has already set the relation, so this older result is
            // ignored.
            if (accountUid == account && mutationVersion > requestVersion) return
            updateRelation(account, peerUid, mutual)
        }
    }

    fun user(account: String, peerUid: String): FriendUser? = synchronized(lock) {
        if (ready && accountUid == account) usersByUid[peerUid] else null
    }
}
