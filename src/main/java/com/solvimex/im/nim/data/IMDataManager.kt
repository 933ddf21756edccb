/*
 * Keeps one account's conversations, messages and dial records in an in-memory cache backed by a
 * local database, plus helpers that merge message lists and copy a conversation for an outgoing
 * send. Write methods such as putConversation and putMessage update the cache at once on the
 * caller's thread and then queue their *Block twin; *Block methods consult the cache first and
 * fall back to the database only while it is open. A per-manager generation number, taken from a
 * process-wide counter, travels with queued work so multi-step jobs can stop after release.
 * Background conversation sync and chat retention are chains of queued steps that share an
 * AtomicBoolean, so only the first finish call reports. Deletions are recorded in a concurrent set
 * before their writes run, so database loads skip them meanwhile.
 */
package com.solvimex.im.nim.data

import android.content.Context
import android.os.SystemClock
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.core.IMAccountMessagePolicy
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.cache.IMCacheSource
import com.solvimex.im.nim.data.room.LocalIMDbSource
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitDialMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.dbReadScheduler
import com.solvimex.im.nim.utils.dbWriteScheduler
import com.solvimex.im.nim.utils.generateMessage
import com.solvimex.im.nim.utils.previewContentFromMessage
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Merges two message lists without duplicates and returns the newest [limit]. Messages are keyed
 * by messageId, or, when that is empty, by a key built from conversation, send time, parties, type
 * and content length and hash. A cached copy overwrites a persisted one with the same key because
 * it is put later. Example: persisted A(ts 10), cached A(ts 10) and B(ts 12), limit 1 gives [B];
 * limit 5 gives [B, cached A].
 */
internal fun mergeRecentMessages(
    persistedMessages: List<IMKitMessage>,
    cachedMessages: List<IMKitMessage>,
    limit: Int,
): List<IMKitMessage> {
    // A zero or negative limit returns an empty list before any work.
    if (limit <= 0) {
        return emptyList()
    }
    val mergedByKey = LinkedHashMap<Any, IMKitMessage>(persistedMessages.size + cachedMessages.size)
    (persistedMessages + cachedMessages).forEach { message ->
        val key = message.messageId.takeIf { it.isNotEmpty() }
            ?: "${message.conversationId}:${message.sendTs}:${message.sender}:${message.receiver}:${message.type}:${message.content.length}:${message.content.hashCode()}"
        mergedByKey[key] = message
    }
    // Newest first; messages with equal send time are ordered by messageId descending, so the
    // result does not depend on input order.
    return mergedByKey.values
        .sortedWith(
            compareByDescending<IMKitMessage> { it.sendTs }
                .thenByDescending { it.messageId },
        )
        .take(limit)
}

/**
 * Returns a new conversation copying [source] field by field, for showing an outgoing message
 * before it is stored. With advancePreview the last and preview message become [message];
 * otherwise the source's are kept. The preview content is taken from the source in both cases.
 */
internal fun snapshotOutgoingConversation(
    source: IMConversation,
    message: IMKitMessage,
    advancePreview: Boolean = true,
): IMConversation {
    return IMConversation(source.conversationId, source.sessionId, source.type).also { target ->
        target.isTransient = source.isTransient
        target.states = source.states
        target.readMsgId = source.readMsgId
        target.setLastMessage(if (advancePreview) message else source.lastMessage)
        target.setComputedPreview(
            if (advancePreview) message else source.previewMessage,
            source.previewContent,
        )
        target.pinned = source.pinned
        target.draftUnsent = source.draftUnsent
        target.receiverId = source.receiverId
        target.createTime = source.createTime
        target.updateTime = source.updateTime
        target.unReadCount = source.unReadCount
        target.sceneFrom = source.sceneFrom
        // extrasMap goes into a new ArrayMap with the same entries, so adding or removing keys on
        // the snapshot leaves the source's map unchanged; the other fields are assigned as they
        // are.
        target.extrasMap = source.extrasMap
            ?.let { map -> ArrayMap<String, Any>(map.size).also { copied -> copied.putAll(map as Map<String, Any>) } }
    }
}

/**
 * Per-account data layer over an in-memory cache and the account's local database. Each async
 * method runs its *Block twin on the database read or write thread and calls the callback there;
 * *Block methods run on the caller's thread. A released manager (account switch, logout) skips
 * queued work and never matches an account again.
 */
class IMDataManager(
    context: Context,
    internal val account: String,
    private val onlyOpen: Boolean = false
) {
    /**
     * Outcome passed to the onResult callback of putMessageAndConversation and
     * stageOutgoingP2pMessage.
     */
    enum class MessageConversationWriteResult {
        SUCCESS, TRANSIENT, INVALID_ROUTE, TABLE_UNAVAILABLE, DB_UNAVAILABLE, DB_EXCEPTION
    }

    /** An outgoing P2P message whose conversation is shown before the write has finished. */
    class PendingOutgoingConversation(
        val messageId: String,
        val conversation: IMConversation,
        val stagedAt: Long,
    )

    /**
     * SYNC_BATCH_SIZE is how many conversations getConversationsByTypeBlock syncs before leaving
     * the rest to the background chain; the same tag string is used by the sync lambdas.
     */
    companion object {
        const val TAG = "MainViewModelV2"
        private const val SYNC_BATCH_SIZE = 30

        /**
         * Delivers a write result; an exception thrown by [onResult] is logged instead of escaping
         * into the write thread's task.
         */
        internal fun putMessageAndConversationComplete(
            onResult: (MessageConversationWriteResult) -> Unit,
            result: MessageConversationWriteResult,
        ) {
            runCatching { onResult(result) }.onFailure { LogUtils.e(TAG, "write result callback failed", it) }
        }

        /**
         * One step of the background sync of conversations beyond the first screen. It stops with
         * completed=false once the manager is released, reports completion when [start] passes the
         * end, and otherwise queues a read task that syncs the next batch; that task queues a
         * write, which calls back here with the next start. Example: 75 conversations run batches
         * at 0, 30 and 60, then start 75 finishes with true.
         */
        internal fun syncOffscreenConversationsScheduleBatch(
            manager: IMDataManager,
            generation: Long,
            conversations: List<IMConversation>,
            finished: AtomicBoolean,
            changedIds: ArrayList<String>,
            start: Int,
        ) {
            if (!manager.isCurrent(generation)) {
                syncOffscreenConversationsFinish(finished, manager, generation, changedIds, false)
                return
            }
            if (start >= conversations.size) {
                syncOffscreenConversationsFinish(finished, manager, generation, changedIds, true)
                return
            }
            // If the read task cannot run, the fail lambda ends the chain as incomplete.
            manager.runDbRead(
                fail = SyncOffscreenScheduleBatchLambda(finished, manager, generation, changedIds),
                SyncOffscreenScheduleBatchChunkLambda(start, conversations, manager, finished, generation, changedIds),
            )
        }

        /**
         * Ends a sync chain once: compareAndSet lets only the first caller through, so a fail path
         * and a normal end report a single time. Ids already written are dispatched even when the
         * chain stopped early.
         */
        internal fun syncOffscreenConversationsFinish(
            finished: AtomicBoolean,
            manager: IMDataManager,
            generation: Long,
            changedIds: ArrayList<String>,
            completed: Boolean,
        ) {
            if (!finished.compareAndSet(false, true)) return
            if (changedIds.isNotEmpty()) {
                SyncOffscreenConversationsFinishLambda(manager, generation, changedIds).invoke()
            }
            if (!completed) {
                LogUtils.w(TAG, "offscreen conversation sync stopped account=${manager.account}")
            }
        }
    }

    /**
     * Set once by release() and never cleared; volatile so threads running queued work see it
     * without locking.
     */
    @Volatile
    internal var release = false
        private set

    /**
     * Shared by all threads; write methods fill it before the database write is queued, so readers
     * see changes early.
     */
    internal val cacheSource: IMCacheSource = IMCacheSource()
    internal val dbSource: LocalIMDbSource = LocalIMDbSource(context, account)
    /**
     * Held for writing while the database opens or closes, so open and close never overlap.
     */
    internal val databaseLifecycleLock = ReentrantReadWriteLock()
    /**
     * Ids deleted but possibly not yet removed from the database. Database loads skip these ids; a
     * later stored put of the same conversation removes the id again.
     */
    internal val deletedConversationIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    internal val pendingOutgoingLock = Any()
    /**
     * Latest staged outgoing conversation per conversation id; read and changed only under
     * pendingOutgoingLock.
     */
    internal val pendingOutgoingConversations = HashMap<String, PendingOutgoingConversation>()
    /**
     * Per conversation, the message up to which reading was confirmed; read by
     * mergeConfirmedReadWatermark and removed when the conversation is deleted.
     */
    internal val conversationReadWatermarks = ConcurrentHashMap<String, IMKitMessage>()
    /**
     * The running chat retention job; release() disposes it and the retention finish step clears
     * it.
     */
    internal val chatRetentionTask = AtomicReference<Disposable?>()

    /**
     * Takes a fresh value from the process-wide counter, so queued work from one manager never
     * matches another manager's generation.
     */
    private val generation = AtomicLong(nextGeneration.incrementAndGet())
    /**
     * Names of message tables known to exist, so checkCreateMessageTableBlock skips the database
     * after the first success.
     */
    private val msgTableCache = CopyOnWriteArraySet<String>()
    /**
     * True only after openDb succeeded, until release closes the database.
     */
    private val databaseReady = AtomicBoolean(false)
    private val dialMessageCache = ArrayMap<String, IMKitDialMessage>()
    private val dialMessageExceptionCache = ArrayMap<String, IMKitDialMessage>()

    /**
     * The database opens on the write thread under the lifecycle lock. If release() ran first,
     * isCurrent fails and the database stays closed; databaseReady takes openDb's result, so a
     * failed open leaves reads disabled.
     */
    init {
        val openGeneration = generation.get()
        dbWriteScheduler.scheduleDirect {
            databaseLifecycleLock.writeLock().withLock {
                if (isCurrent(openGeneration)) {
                    databaseReady.set(dbSource.openDb())
                }
            }
        }
    }

    // region lifecycle

    fun isCurrent(generation: Long): Boolean = !release && this.generation.get() == generation

    /**
     * Both checks are needed: databaseReady stays true between release() and the queued close.
     */
    fun isReadyForRead(): Boolean = !release && databaseReady.get()

    fun isDatabaseUsable(): Boolean = isReadyForRead()

    fun getOwnerAccountForDiagnostics(): String = account

    /**
     * Matches only an unreleased manager for the same account opened in the same onlyOpen mode; a
     * null account never matches, since this manager's account is non-null.
     */
    fun checkAccountAvailable(account: String?, onlyOpen: Boolean): Boolean {
        if (release) {
            return false
        }
        return this.onlyOpen == onlyOpen && this.account == account
    }

    /**
     * Only the first call acts. The retention job is disposed at once, while closing the database
     * and clearing the cache are queued on the write thread under the lifecycle lock.
     */
    fun release() {
        if (release) return
        release = true
        chatRetentionTask.getAndSet(null)?.dispose()
        dbWriteScheduler.scheduleDirect {
            databaseLifecycleLock.writeLock().withLock {
                runCatching { dbSource.closeDb() }
                databaseReady.set(false)
            }
            cacheSource.release()
        }
    }

    /** Runs [action] on the write thread once the database is open; skipped if released. */
    fun runAfterDatabaseReady(action: () -> Unit) {
        runDbWrite(null, action)
    }

    /**
     * Like runDbWrite, but wraps [action] in RunAfterPendingWritesAction instead of
     * RunDbWriteAction and takes no fail callback.
     */
    fun runAfterPendingWrites(action: () -> Unit) {
        dbWriteScheduler.scheduleDirect(RunAfterPendingWritesAction(this, generation.get(), action))
    }

    /**
     * Queues [block] on the write scheduler together with the generation current now and the
     * optional [fail]; most async methods below pass their fail path here.
     */
    fun runDbWrite(fail: (() -> Unit)? = null, block: () -> Unit) {
        dbWriteScheduler.scheduleDirect(RunDbWriteAction(this, generation.get(), block, fail))
    }

    /**
     * Read-side counterpart of runDbWrite, on the read scheduler.
     */
    fun runDbRead(fail: (() -> Unit)? = null, block: () -> Unit) {
        dbReadScheduler.scheduleDirect(RunDbReadAction(this, generation.get(), block, fail))
    }

    // endregion

    // region conversations

    fun syncConversationInfo(conversation: IMConversation, autoSync: Boolean): IMConversation {
        // Rooms, and any call with autoSync false, return the conversation unchanged. Otherwise
        // the draft is checked, the newest stored message becomes lastMessage and sets updateTime,
        // and the preview and unread count are recounted when the effect helper asks for it. The
        // same object is changed and returned.
        if (autoSync && conversation.type != ConversationType.ROOM) {
            conversation.checkDraftContent()
            val lastMsg = getRecentMessageBlock(conversation.conversationId)
            if (lastMsg != null) {
                conversation.updateTime = lastMsg.getUpdateTime()
                // The stored copy has no sender's "user" (only the received message carries it): the held one's is kept.
                if (lastMsg.messageId == conversation.lastMessage?.messageId) lastMsg.user = conversation.lastMessage?.user
            }
            // Set even when null, so a conversation whose stored messages are gone loses its old
            // last message.
            conversation.lastMessage = lastMsg
            if (IMCoreKitManager.instance.getMsgEffectHelper().conversationNeedUpdatePreview(conversation)) {
                syncPreviewAndUnreadBlock(conversation)
            }
        }
        return conversation
    }

    /**
     * The callback runs on the write thread even when the table could not be created.
     */
    fun checkCreateMessageTable(conversationId: String, callback: SchedulerCallback<String>? = null) {
        runDbWrite {
            checkCreateMessageTableBlock(conversationId)
            callback?.invoke(conversationId)
        }
    }

    /**
     * The table name is the fixed prefix plus the conversation id; id abc gives
     * IM_CHAT_MESSAGE_abc. A cached name returns true even while the database is unusable; only
     * successful creations are remembered, so a failure is retried on the next call.
     */
    fun checkCreateMessageTableBlock(conversationId: String): Boolean {
        val table = "IM_CHAT_MESSAGE_$conversationId"
        if (msgTableCache.contains(table)) return true
        if (!isDatabaseUsable()) return false
        val created = dbSource.createMessageTable(table)
        if (created) msgTableCache.add(table)
        return created
    }

    /**
     * If the read task cannot run, the callback still gets the cached conversation, or null.
     */
    fun getConversation(
        conversationId: String, autoSync: Boolean = true, callback: SchedulerCallback<IMConversation?>
    ) {
        runDbRead({ callback.invoke(getConversationByCache(conversationId)) }) {
            callback.invoke(getConversationBlock(conversationId, autoSync))
        }
    }

    /**
     * Cache first; the deleted-id check applies only to database loads. A loaded conversation is
     * synced with its latest message and cached, so the next call hits the cache.
     */
    fun getConversationBlock(conversationId: String, autoSync: Boolean = true): IMConversation? {
        getConversationByCache(conversationId)?.let { return it }
        if (!isDatabaseUsable() || deletedConversationIds.contains(conversationId)) return null
        val conversationDb = dbSource.getConversation(conversationId) ?: return null
        val synced = syncConversationInfo(conversationDb, autoSync)
        cacheSource.putConversation(synced)
        return synced
    }

    fun getConversationByCache(conversationId: String): IMConversation? {
        return cacheSource.getConversation(conversationId)
    }

    /**
     * Returns cached conversations first, in the cache's order, then the ones loaded from the
     * database, not the order of [conversationIds]. Example: ids [a, b, c] with a and c cached
     * gives [a, c, b]. Ids missing from both sources, or marked deleted, are left out.
     */
    fun getConversationsBlock(conversationIds: List<String>, autoSync: Boolean = true): List<IMConversation> {
        if (conversationIds.isEmpty()) return emptyList()
        val list = conversationIds.toList()
        val cached = cacheSource.getConversations(list)
        // All ids cached, or no database: the cached ones are all that can be returned.
        if (cached.size == list.size || !isDatabaseUsable()) return cached.toList()
        val cachedIds = cached.map { it.conversationId }.toSet()
        val loaded = dbSource.getConversations(list.filterNot { it in cachedIds || it in deletedConversationIds })
            .map { syncConversationInfo(it, autoSync) }
        cacheSource.putConversations(loaded)
        return cached + loaded
    }

    /**
     * Loads all stored conversations of [type], preferring the cached instance of each so unsaved
     * changes are kept. The first SYNC_BATCH_SIZE are synced now and the rest by the background
     * chain, which dispatches a syncInfo change when its batches are written. The result is sorted
     * newest first by updateTime as it stands now, so offscreen items sort by their stored value.
     */
    fun getConversationsByTypeBlock(type: Int, autoSync: Boolean = true): List<IMConversation> {
        if (!isDatabaseUsable()) return emptyList()
        val list = dbSource.getConversationsByType(type).map { stored ->
            getConversationByCache(stored.conversationId) ?: stored
        }.filterNot { deletedConversationIds.contains(it.conversationId) }
        LogUtils.i(TAG, "conversation size by dbSource ${list.size}")
        val visible = list.take(SYNC_BATCH_SIZE)
        visible.forEach { syncConversationInfo(it, autoSync) }
        // The whole list is cached, including unsynced offscreen items, so later cache reads
        // return these same instances while the chain updates them.
        cacheSource.putConversations(list)
        val offscreen = list.drop(SYNC_BATCH_SIZE)
        if (autoSync && offscreen.isNotEmpty()) {
            syncOffscreenConversationsScheduleBatch(
                this, generation.get(), offscreen, AtomicBoolean(false), ArrayList(), 0
            )
        }
        return list.sortedByDescending { it.updateTime }
    }

    /**
     * The cache changes at once; the database write and [callback] follow on the write thread.
     */
    fun putConversation(conversation: IMConversation, callback: SchedulerCallback<IMConversation>? = null) {
        cacheSource.putConversation(conversation)
        runDbWrite {
            putConversationBlock(conversation)
            callback?.invoke(conversation)
        }
    }

    /**
     * A P2P conversation whose peer is the account itself is cached but never stored. A stored put
     * also clears the deleted mark, so later database loads see the conversation again.
     */
    fun putConversationBlock(conversation: IMConversation) {
        cacheSource.putConversation(conversation)
        if (!validateConversationRouteForWrite(conversation)) return
        deletedConversationIds.remove(conversation.conversationId)
        dbSource.putConversation(conversation)
    }

    fun putConversationToCacheBlock(conversation: IMConversation) {
        cacheSource.putConversation(conversation)
    }

    fun putConversations(conversations: List<IMConversation>, callback: SchedulerCallback<List<IMConversation>>? = null) {
        cacheSource.putConversations(conversations)
        runDbWrite {
            putConversationsBlock(conversations)
            callback?.invoke(conversations)
        }
    }

    /**
     * Same rules as putConversationBlock for a list: all are cached, only routed ones are stored
     * and lose their deleted mark.
     */
    fun putConversationsBlock(conversations: List<IMConversation>) {
        if (conversations.isEmpty()) return
        cacheSource.putConversations(conversations)
        val routed = conversations.filter { validateConversationRouteForWrite(it) }
        routed.forEach { deletedConversationIds.remove(it.conversationId) }
        dbSource.putConversations(routed)
    }

    /**
     * Reads, changes and writes one conversation on the write thread. [mutate] gets the current
     * conversation (null when there is none) and returns the one to store, or null to store nothing.
     */
    fun mutateConversation(
        conversationId: String,
        mutate: (IMConversation?) -> IMConversation?,
        callback: SchedulerCallback<IMConversation?>? = null,
    ) {
        // When the write task cannot run, the callback gets null.
        runDbWrite({ callback?.invoke(null) }) {
            // Loads without autoSync, so no message lookups run before the mutation; an exception
            // in [mutate] or in the write is logged and reported as null.
            val result = try {
                val current = getConversationBlock(conversationId, false)
                mutate(current)?.also { putConversationBlock(it) }
            } catch (e: Exception) {
                LogUtils.e(TAG, "mutate conversation failed id=$conversationId", e)
                null
            }
            callback?.invoke(result)
        }
    }

    /** A P2P conversation is written only when its peer is not the account itself. */
    fun validateConversationRouteForWrite(conversation: IMConversation): Boolean {
        // Non-P2P types pass; a P2P conversation with an empty peer also passes, since only an
        // exact match with the account is rejected.
        if (conversation.type != ConversationType.P2P) return true
        val peer = conversation.sessionId.selfImId
        return peer.isEmpty() || peer != account
    }

    /**
     * An empty conversation id is refused. A conversation not in the cache, or not P2P, allows
     * storing; for a cached P2P conversation the account policy decides from the peer, message
     * type, sender and receiver.
     */
    fun canStoreMessageForKnownConversation(message: IMKitMessage): Boolean {
        if (message.conversationId.isEmpty()) return false
        val conversation = getConversationByCache(message.conversationId) ?: return true
        if (conversation.type != ConversationType.P2P) return true
        return IMAccountMessagePolicy.p2pMessageMatchesOrLocalTip(
            account, conversation.sessionId.selfImId, message.type, message.sender, message.receiver
        )
    }

    fun isConversationDeletedLocally(conversationId: String): Boolean = deletedConversationIds.contains(conversationId)

    /** Keeps the stored read pointer and draft when a fresh conversation object is written. */
    fun mergePersistedMessageState(conversation: IMConversation) {
        // No cached copy, or the same instance, leaves nothing to merge. Only empty fields are
        // filled, so values already set on the new object win.
        val stored = getConversationByCache(conversation.conversationId) ?: return
        if (stored === conversation) return
        if (conversation.readMsgId.isEmpty()) conversation.readMsgId = stored.readMsgId
        if (conversation.draftUnsent.isEmpty()) conversation.draftUnsent = stored.draftUnsent
    }

    /** A read pointer confirmed meanwhile is not moved back by an older snapshot. */
    fun mergeConfirmedReadWatermark(conversation: IMConversation) {
        // Applies when there is no last message or the last one is not newer than the watermark.
        // Example: a watermark sent at 100 with a last message at 100 resets unread to 0; a last
        // message at 120 keeps its own read state.
        val watermark = conversationReadWatermarks[conversation.conversationId] ?: return
        val last = conversation.lastMessage
        if (last == null || last.sendTs <= watermark.sendTs) {
            conversation.readMsgId = watermark.messageId
            conversation.unReadCount = 0
        }
    }

    /**
     * Reads the database directly, bypassing the cache, and checks the stored type and peer as
     * well as existence.
     */
    fun hasPersistedP2PConversationBlock(conversationId: String, expectedPeerUid: String, expectedAccount: String): Boolean {
        if (expectedAccount != account || !isDatabaseUsable()) return false
        val stored = dbSource.getConversation(conversationId) ?: return false
        return stored.type == ConversationType.P2P && stored.sessionId.selfImId == expectedPeerUid
    }

    /** The stored P2P conversation id with this peer, for the given account; null when there is none. */
    fun findPersistedP2PConversationByPeer(peerUid: String, expectedAccount: String): String? {
        // A different account or a closed database gives null without a query.
        if (expectedAccount != account || !isDatabaseUsable()) return null
        return dbSource.getP2PConversationByPeer(peerUid)?.conversationId
    }

    fun hasPersistedP2PConversation(
        conversationId: String,
        expectedPeerUid: String,
        expectedAccount: String,
        callback: (Boolean) -> Unit,
    ) {
        // The callback gets false when the read task cannot run.
        runDbRead({ callback(false) }, P2PConversationCheck(callback, this, conversationId, expectedPeerUid, expectedAccount))
    }

    /** Writes the P2P conversation with its peer when it is missing or keyed to another peer. */
    fun ensureP2PConversationBlock(conversationId: String, expectedPeerUid: String, expectedAccount: String): Boolean {
        // Refuses another account, an empty peer or the account itself as peer, so
        // putConversationBlock's route check cannot drop the write. A stored match returns true
        // without writing.
        if (expectedAccount != account || expectedPeerUid.isEmpty() || expectedPeerUid == account) return false
        if (hasPersistedP2PConversationBlock(conversationId, expectedPeerUid, expectedAccount)) return true
        val conversation = getConversationBlock(conversationId, false)
            ?: IMConversation(conversationId, com.solvimex.im.nim.message.IMSessionID("", expectedPeerUid), ConversationType.P2P).apply {
                createTime = com.solvimex.im.nim.utils.getRealTimestamp()
                updateTime = createTime
            }
        // The peer is replaced while the other session id part is kept, which rekeys a
        // conversation stored with another peer.
        conversation.sessionId = com.solvimex.im.nim.message.IMSessionID(conversation.sessionId.neteaseImId, expectedPeerUid)
        putConversationBlock(conversation)
        return true
    }

    /**
     * The id is marked deleted on the caller's thread, so database loads skip it before the queued
     * delete runs.
     */
    fun deleteConversation(conversationId: String, withMessage: Boolean, callback: SchedulerCallback<String>? = null) {
        deletedConversationIds.add(conversationId)
        runDbWrite {
            deleteConversationBlock(conversationId, withMessage)
            callback?.invoke(conversationId)
        }
    }

    /**
     * Dropping the cached table name when messages go makes the next message write check the table
     * again; the read watermark is removed as well.
     */
    fun deleteConversationBlock(conversationId: String, withMessage: Boolean) {
        deletedConversationIds.add(conversationId)
        if (withMessage) {
            msgTableCache.remove("IM_CHAT_MESSAGE_$conversationId")
        }
        conversationReadWatermarks.remove(conversationId)
        dbSource.deleteConversation(conversationId, withMessage)
        cacheSource.deleteConversation(conversationId, withMessage)
    }

    /**
     * An empty list calls back at once on the caller's thread without queueing anything.
     */
    fun deleteConversations(conversationIds: List<String>, withMessage: Boolean, callback: SchedulerCallback<List<String>>? = null) {
        if (conversationIds.isEmpty()) {
            callback?.invoke(conversationIds)
            return
        }
        deletedConversationIds.addAll(conversationIds)
        runDbWrite {
            deleteConversationsBlock(conversationIds, withMessage)
            callback?.invoke(conversationIds)
        }
    }

    /**
     * Unlike the single delete, table names leave msgTableCache whatever [withMessage] is; that
     * only costs a repeated table check on the next write.
     */
    fun deleteConversationsBlock(conversationIds: List<String>, withMessage: Boolean) {
        if (conversationIds.isEmpty()) return
        val list = conversationIds.toList()
        deletedConversationIds.addAll(list)
        list.forEach {
            msgTableCache.remove("IM_CHAT_MESSAGE_$it")
            conversationReadWatermarks.remove(it)
        }
        dbSource.deleteConversations(list, withMessage)
        cacheSource.deleteConversations(list, withMessage)
    }

    /**
     * Recomputes the unread count and read pointer from lastMessage, asking the database when
     * needed, then sets the preview. With no last message, the pointer, count and preview are all
     * cleared.
     */
    fun syncPreviewAndUnreadBlock(imConversation: IMConversation) {
        val lastMessage = imConversation.lastMessage
        if (lastMessage == null) {
            imConversation.previewMessage = null
            imConversation.unReadCount = 0
            imConversation.readMsgId = ""
            return
        }
        val readMsgId = imConversation.readMsgId
        // For the marker "migrate" the pointer is rebuilt from the unread count: with nothing
        // unread it moves to the last message, otherwise the database returns the pointer and its
        // matching count as a pair.
        if (readMsgId == "migrate") {
            if (imConversation.unReadCount <= 0) {
                imConversation.readMsgId = lastMessage.messageId
            } else {
                val result = dbSource.getReadMsgId(imConversation.conversationId, imConversation.unReadCount)
                imConversation.unReadCount = result.second
                imConversation.readMsgId = result.first
            }
        } else if (readMsgId == lastMessage.messageId) {
            imConversation.unReadCount = 0
        } else {
            // A null count resets to all read at the last message; a count of 0 moves the pointer
            // to the last message, so later calls take the equality branch without a query.
            val unReadCount = dbSource.getUnreadCount(imConversation.conversationId, readMsgId)
            if (unReadCount != null) {
                imConversation.unReadCount = unReadCount
                if (unReadCount == 0) {
                    imConversation.readMsgId = lastMessage.messageId
                }
            } else {
                imConversation.readMsgId = lastMessage.messageId
                imConversation.unReadCount = 0
            }
        }
        imConversation.previewMessage = previewContentFromMessage(lastMessage)
    }

    /**
     * For incoming P2P messages: a new conversation counts every message after its read pointer;
     * an existing one recounts only when its last message changed.
     */
    fun syncIncomingPreviewAndUnreadBlock(
        conversation: IMConversation,
        isNewConversation: Boolean,
        previousLastMessage: IMKitMessage?,
    ) {
        // An existing conversation whose last message id did not change keeps its counts; a new
        // one, or one with no last message, is always recounted.
        val last = conversation.lastMessage
        if (!isNewConversation && last != null && previousLastMessage?.messageId == last.messageId) {
            return
        }
        syncPreviewAndUnreadBlock(conversation)
    }

    // endregion

    // region messages

    fun getMessage(conversationId: String, msgId: String, callback: SchedulerCallback<IMKitMessage>) {
        // Nothing is called back when the message is missing or the read cannot run.
        runDbRead {
            getMessageBlock(conversationId, msgId)?.let { callback.invoke(it) }
        }
    }

    /**
     * A database hit is put into the cache for later lookups.
     */
    fun getMessageBlock(conversationId: String, msgId: String): IMKitMessage? {
        cacheSource.getMessage(conversationId, msgId)?.let { return it }
        if (!isDatabaseUsable()) return null
        return dbSource.getMessage(conversationId, msgId)?.also { cacheSource.putMessage(it) }
    }

    fun getMessagesBlock(conversationId: String, msgIds: List<String>): List<IMKitMessage> {
        return MessagesBlockLoader(msgIds, this, conversationId).invoke()
    }

    /**
     * Database only, no cache: the newest stored message, or null while the database is unusable.
     */
    fun getRecentMessageBlock(conversationId: String): IMKitMessage? {
        if (!isDatabaseUsable()) return null
        return dbSource.getRecentMessage(conversationId)
    }

    fun getHistoryMessagesBlock(
        conversationId: String,
        anchorTime: Long,
        limit: Int,
        direct: SortDirection,
        useCache: Boolean,
        anchorMessageId: String? = null,
    ): List<IMKitMessage> {
        // Only the first page (no time or id anchor) comes from the cache. Both sources are sorted
        // by send time, then messageId, in the requested direction, so pages from either source
        // order the same way.
        if (useCache && anchorTime <= 0L && anchorMessageId == null) {
            cacheSource.getFirstPageHistoryMessages(conversationId, limit)?.let { cached ->
                return if (direct == SortDirection.SORT_DESC) {
                    cached.sortedWith(compareByDescending<IMKitMessage> { it.sendTs }.thenByDescending { it.messageId })
                } else {
                    cached.sortedWith(compareBy<IMKitMessage> { it.sendTs }.thenBy { it.messageId })
                }
            }
        }
        if (!isDatabaseUsable()) return emptyList()
        val messages = dbSource.getHistoryMessages(conversationId, anchorTime, limit, anchorMessageId)
        // A first page read from the database is stored as the cached first page.
        if (useCache && anchorTime <= 0L && anchorMessageId == null) {
            cacheSource.putFirstPageHistoryMessages(messages)
        }
        return if (direct == SortDirection.SORT_DESC) {
            messages.sortedWith(compareByDescending<IMKitMessage> { it.sendTs }.thenByDescending { it.messageId })
        } else {
            messages.sortedWith(compareBy<IMKitMessage> { it.sendTs }.thenBy { it.messageId })
        }
    }

    fun putMessagesToCache(messages: List<IMKitMessage>) {
        cacheSource.putMessages(messages)
    }

    /**
     * Caches at once; the database write and callback follow on the write thread.
     */
    fun putMessage(message: IMKitMessage, callback: SchedulerCallback<IMKitMessage>? = null) {
        cacheSource.putMessage(message)
        runDbWrite {
            putMessageBlock(message)
            callback?.invoke(message)
        }
    }

    /**
     * Transient messages, and messages whose table cannot be created, stay cache-only and return
     * false; a database exception is logged and also gives false.
     */
    fun putMessageBlock(message: IMKitMessage): Boolean {
        cacheSource.putMessage(message)
        if (message.transient || !checkCreateMessageTableBlock(message.conversationId)) return false
        return try {
            dbSource.putMessage(message)
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "put message failed id=${message.messageId}", e)
            false
        }
    }

    /**
     * Stores [messages]; [callback] gets them back once written, [writeResult] whether the write
     * succeeded.
     */
    fun putMessages(
        messages: List<IMKitMessage>,
        callback: SchedulerCallback<List<IMKitMessage>>? = null,
        writeResult: SchedulerCallback<Boolean>? = null,
    ) {
        cacheSource.putMessages(messages)
        // One completion object serves both the fail path, which calls it with false, and the
        // write task built around it.
        val notifyCompleted = PutMessagesNotifyCompleted(AtomicBoolean(false), callback, messages, this, writeResult)
        runDbWrite({ notifyCompleted(false) }, PutMessagesBlockCall(notifyCompleted, this, messages))
    }

    /**
     * An empty list counts as stored. Transient messages are cached only; the rest are written per
     * conversation, and a conversation whose table is missing makes the result false while the
     * others are still written. Example: messages for a and b with b's table unavailable writes a
     * and returns false.
     */
    fun putMessagesBlock(messages: List<IMKitMessage>): Boolean {
        if (messages.isEmpty()) return true
        cacheSource.putMessages(messages)
        return try {
            var stored = true
            messages.filterNot { it.transient }.groupBy { it.conversationId }.forEach { (conversationId, list) ->
                if (checkCreateMessageTableBlock(conversationId)) {
                    dbSource.putMessages(list)
                } else {
                    stored = false
                }
            }
            stored
        } catch (e: Exception) {
            LogUtils.e(TAG, "put messages failed size=${messages.size}", e)
            false
        }
    }

    /**
     * Runs the combined write on the write thread; if it cannot run, the unavailable handler
     * reports to [onResult].
     */
    fun putMessageAndConversation(
        message: IMKitMessage,
        conversation: IMConversation,
        onResult: (MessageConversationWriteResult) -> Unit,
    ) {
        runDbWrite(PutMessageAndConversationUnavailable(onResult), PutMessageAndConversationWrite(message, conversation, this, onResult))
    }

    /**
     * Shows an outgoing P2P message in its conversation at once and writes both; false when the
     * conversation belongs to another route.
     */
    fun stageOutgoingP2pMessage(
        message: IMKitMessage,
        conversation: IMConversation,
        onResult: (MessageConversationWriteResult) -> Unit,
    ): Boolean {
        // The message must belong to the conversation and the route must be writable; otherwise
        // nothing is staged or written.
        if (message.conversationId != conversation.conversationId || !validateConversationRouteForWrite(conversation)) {
            return false
        }
        // The snapshot, not the caller's object, is cached and written, so later changes to
        // [conversation] do not alter what is shown for this send.
        val snapshot = snapshotOutgoingConversation(conversation, message)
        synchronized(pendingOutgoingLock) {
            val now = SystemClock.elapsedRealtime()
            // Stale entries are pruned on each stage, and a newer send to the same conversation
            // replaces the older entry; stagedAt uses elapsedRealtime, which wall-clock changes do
            // not affect.
            pendingOutgoingConversations.entries.removeAll(PendingOutgoingStaleFilter(now))
            pendingOutgoingConversations[conversation.conversationId] =
                PendingOutgoingConversation(message.messageId, snapshot, now)
        }
        // Message and snapshot go into the cache before the write is queued, so readers see the
        // send at once.
        cacheSource.putMessage(message)
        cacheSource.putConversation(snapshot)
        putMessageAndConversation(message, snapshot) { result ->
            synchronized(pendingOutgoingLock) {
                // Only the entry for this message is removed; if a newer send replaced it
                // meanwhile, that entry stays.
                if (pendingOutgoingConversations[conversation.conversationId]?.messageId == message.messageId) {
                    pendingOutgoingConversations.remove(conversation.conversationId)
                }
            }
            onResult(result)
        }
        return true
    }

    fun deleteAllMessages(conversationId: String, callback: SchedulerCallback<String>? = null) {
        runDbWrite {
            deleteAllMessagesBlock(conversationId)
            callback?.invoke(conversationId)
        }
    }

    /**
     * Unlike conversation deletes, the message table name stays in msgTableCache.
     */
    fun deleteAllMessagesBlock(conversationId: String) {
        dbSource.deleteAllMessages(conversationId)
        cacheSource.deleteAllMessages(conversationId)
    }

    fun deleteMessage(conversationId: String, msgId: String, callback: SchedulerCallback<String>? = null) {
        runDbWrite {
            deleteMessageBlock(conversationId, msgId)
            callback?.invoke(msgId)
        }
    }

    /**
     * generateMessage builds, from the two ids, the message value that the database delete takes.
     */
    fun deleteMessageBlock(conversationId: String, msgId: String) {
        dbSource.deleteMessage(generateMessage(conversationId, msgId))
        cacheSource.deleteMessage(conversationId, msgId)
    }

    /**
     * Empty input calls back at once on the caller's thread.
     */
    fun deleteMessages(conversationId: String, msgIds: List<String>, callback: SchedulerCallback<List<String>>? = null) {
        if (msgIds.isEmpty()) {
            callback?.invoke(msgIds)
            return
        }
        runDbWrite {
            deleteMessagesBlock(conversationId, msgIds)
            callback?.invoke(msgIds)
        }
    }

    fun deleteMessagesBlock(conversationId: String, msgIds: List<String>) {
        if (msgIds.isEmpty()) return
        val list = msgIds.toList()
        dbSource.deleteMessages(list.map { generateMessage(conversationId, it) })
        cacheSource.deleteMessages(conversationId, list)
    }

    /**
     * Loads unread messages on the write thread, marks each read and writes them back in the same
     * task.
     */
    fun setAllMessagesToReadStates(conversationId: String) {
        runDbWrite {
            val list = dbSource.getMessagesOfReceiverNotRead(conversationId)
            list.forEach { it.markReadMeState() }
            putMessagesBlock(list)
        }
    }

    /**
     * Runs SetMessagesToReadWithConversationIdLambda on the read thread with no fail path; that
     * lambda queues the writes itself.
     */
    fun setMessagesToReadWithConversationId(messagesForReadBuffer: ArrayMap<String, MutableList<String>>) {
        runDbRead(null, SetMessagesToReadWithConversationIdLambda(messagesForReadBuffer, this))
    }

    /**
     * The search starts from the read thread; results reach [successCallback] through
     * SearchPendingMessagesCallback.
     */
    fun searchAllPendingMessages(successCallback: (Array<IMKitMessage>) -> Unit) {
        runDbRead {
            dbSource.searchAllPendingMessages(SearchPendingMessagesCallback(this, successCallback))
        }
    }

    // endregion

    // region dial

    @Synchronized
    fun putDialMessage(message: IMKitDialMessage) {
        // A later message with the same voiceId replaces the earlier one.
        dialMessageCache[message.voiceId] = message
    }

    @Synchronized
    fun getDialMessage(voiceId: String): IMKitDialMessage? = dialMessageCache[voiceId]

    @Synchronized
    fun removeDialMessage(voiceId: String): IMKitDialMessage? {
        // Removing a dial also clears its exception mark.
        dialMessageExceptionCache.remove(voiceId)
        return dialMessageCache.remove(voiceId)
    }

    @Synchronized
    fun hasDialByUid(uid: String): IMKitDialMessage? {
        // Newest dial, by send time, in which [uid] is the sender or the receiver; null when there
        // is none.
        return dialMessageCache.values.sortedByDescending { it.sendTs }.firstOrNull { it.sender == uid || it.receiver == uid }
    }

    @Synchronized
    fun putExceptionDialMessage(message: IMKitDialMessage) {
        dialMessageExceptionCache[message.voiceId] = message
    }

    @Synchronized
    fun isExceptionDialMessage(voiceId: String): Boolean = dialMessageExceptionCache.containsKey(voiceId)

    @Synchronized
    fun findDial(predicate: (msg: IMKitDialMessage) -> Boolean): IMKitDialMessage? {
        return dialMessageCache.values.sortedByDescending { it.sendTs }.firstOrNull(predicate)
    }

    @Synchronized
    fun finishAllDial(finish: (msg: IMKitDialMessage) -> Unit) {
        // Iterates a copy, so [finish] may remove dials; the lock is reentrant, so calling
        // removeDialMessage from [finish] on the same thread does not block.
        for (msg in dialMessageCache.values.toList()) {
            finish(msg)
        }
    }

    // endregion

    // region retention

    /**
     * Deletes conversations and messages older than [day] days in batches on the write thread,
     * then media no message refers to any more.
     */
    fun cleanupExpiredConversationsAndMessages(
        day: Int,
        onComplete: (deleted: Boolean, ids: List<String>, keptIds: Set<String>, recentConversationCount: Int) -> Unit,
        onDeleted: (List<ChatRetentionDeletion>) -> Unit,
    ) {
        // A cutoff from ChatRetentionPolicy for the account wins; otherwise [day] days back from
        // the real timestamp, e.g. 7 days is 604,800,000 ms. With no policy and day <= 0 the
        // cutoff is null. 24L makes the product a Long, so large day values do not overflow Int.
        val cutoff = ChatRetentionPolicy.cutoffFor(account) ?: if (day > 0) {
            com.solvimex.im.nim.utils.getRealTimestamp() - day * 24L * 60 * 60 * 1000
        } else null
        // finished, removedIds and the IntRef are shared by every step of the chain; the first
        // batch starts after an empty id.
        val finished = AtomicBoolean(false)
        val removedIds = LinkedHashSet<String>()
        cleanupExpiredConversationsAndMessagesSchedule(
            this, finished, onComplete, removedIds, generation.get(), cutoff, kotlin.jvm.internal.Ref.IntRef(), onDeleted, afterId = ""
        )
    }

    // endregion
}

/**
 * Process-wide source of generation numbers; each IMDataManager takes the next one.
 */
private val nextGeneration = AtomicLong(0L)

/**
 * Queues one retention batch on the write thread; if it cannot run, CleanupScheduleFinishTask ends
 * the chain.
 */
internal fun cleanupExpiredConversationsAndMessagesSchedule(
    manager: IMDataManager,
    finished: AtomicBoolean,
    onComplete: (Boolean, List<String>, Set<String>, Int) -> Unit,
    removedIds: LinkedHashSet<String>,
    generation: Long,
    cutoff: Long?,
    recentConversationCount: kotlin.jvm.internal.Ref.IntRef,
    onDeleted: (List<ChatRetentionDeletion>) -> Unit,
    afterId: String,
) {
    manager.runDbWrite(
        CleanupScheduleFinishTask(finished, manager, onComplete, removedIds),
        CleanupScheduleTask(manager, generation, cutoff, afterId, recentConversationCount, finished, onComplete, removedIds, onDeleted),
    )
}

/**
 * Scans stored media references one batch at a time after [afterCacheId], each batch in a new
 * write task; a complete scan moves on to media deletion, otherwise the next scan starts at
 * batch.nextTable. A scan exception ends the job with deleted=false.
 */
internal fun cleanupExpiredConversationsAndMessagesScheduleMediaScan(
    manager: IMDataManager,
    finished: AtomicBoolean,
    onComplete: (Boolean, List<String>, Set<String>, Int) -> Unit,
    removedIds: LinkedHashSet<String>,
    recentConversationCount: kotlin.jvm.internal.Ref.IntRef,
    generation: Long,
    afterCacheId: String,
) {
    manager.runDbWrite(CleanupMediaScanFinishTask(finished, manager, onComplete, removedIds)) {
        val batch = try {
            manager.dbSource.scanMediaRetentionBatch(afterCacheId)
        } catch (e: Exception) {
            LogUtils.e(IMDataManager.TAG, "chat media reference scan failed account=${manager.account}", e)
            cleanupExpiredConversationsAndMessagesFinish(finished, manager, onComplete, removedIds, deleted = false)
            return@runDbWrite
        }
        if (batch.complete) {
            cleanupExpiredConversationsAndMessagesScheduleMediaDeletion(
                manager, finished, onComplete, removedIds, recentConversationCount, generation
            )
        } else {
            cleanupExpiredConversationsAndMessagesScheduleMediaScan(
                manager, finished, onComplete, removedIds, recentConversationCount, generation, batch.nextTable
            )
        }
    }
}

internal fun cleanupExpiredConversationsAndMessagesScheduleMediaDeletion(
    manager: IMDataManager,
    finished: AtomicBoolean,
    onComplete: (Boolean, List<String>, Set<String>, Int) -> Unit,
    removedIds: LinkedHashSet<String>,
    recentConversationCount: kotlin.jvm.internal.Ref.IntRef,
    generation: Long,
) {
    // Queues the media deletion step, with its own finish task for when it cannot run.
    manager.runDbWrite(
        CleanupMediaDeletionFinishTask(finished, manager, onComplete, removedIds),
        CleanupMediaDeletionTask(manager, recentConversationCount, finished, onComplete, removedIds, generation),
    )
}

/**
 * Ends the retention job once: compareAndSet drops later calls. It clears chatRetentionTask and
 * reports the removed ids in insertion order, [ids] as the kept set, and the recent conversation
 * count, which is -1 unless given; a throwing callback is logged.
 */
internal fun cleanupExpiredConversationsAndMessagesFinish(
    finished: AtomicBoolean,
    manager: IMDataManager,
    onComplete: (Boolean, List<String>, Set<String>, Int) -> Unit,
    removedIds: LinkedHashSet<String>,
    deleted: Boolean,
    ids: List<String> = emptyList(),
    recentConversationCount: Int = -1,
) {
    if (!finished.compareAndSet(false, true)) return
    manager.chatRetentionTask.set(null)
    runCatching {
        onComplete(deleted, removedIds.toList(), ids.toSet(), recentConversationCount)
    }.onFailure { LogUtils.e(IMDataManager.TAG, "chat retention completion callback failed", it) }
}
