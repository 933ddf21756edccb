/*
 * Keeps one account's user profiles in an access-ordered memory map, backed by a Room database
 * that setUserDao opens for each session generation. Writes are staged into memory and a
 * pendingWrites queue, then drained in batches of 50 by flushPending, either synchronously off the
 * main thread or through the scheduleFlush retry loop. Each call captures the active Session and
 * rechecks current() after every lock or query, so results from a replaced session are discarded.
 * profileLock guards the in-memory collections and the session swap, while each Session's locks
 * guard its database handle and order its writes. Main-thread callers never touch the database.
 */
package com.solvimex.im.nim.utils

import android.database.sqlite.SQLiteFullException
import android.os.Looper
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.data.room.UserDatabase
import com.solvimex.im.nim.data.room.dao.UserDao
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.entity.SQLiteFullExceptionEvent
import com.solvimex.im.nim.message.utils.ConversationType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus

/**
 * 按账号管理用户资料的内存缓存与 Room 数据库连接。
 *
 * 支持账号切换、待写入资料的批量落库与重试，以及磁盘写满时的事件上报。
 */
object UserCacheManager {

    /**
     * Identifies one opening of an account's cache; each non-blank setUserDao call takes a new
     * generation, so two sessions for the same account are still told apart.
     */
    class Session(
        val account: String,
        val generation: Long,
    ) {
        /**
         * Set while a scheduleFlush retry loop is queued or running, so concurrent staging calls
         * start at most one loop per session.
         */
        val flushScheduled = AtomicBoolean(false)

        /**
         * Shared by flushPending and mutate, so both write paths report a full disk through the
         * same single flag.
         */
        val diskFullReported = AtomicBoolean(false)
        /**
         * The write lock is held while the database is opened or closed, and the read lock wraps
         * every DAO call made through read(), so close() waits until in-flight queries finish.
         */
        val databaseLock = ReentrantReadWriteLock()
        /**
         * Serializes flush batches and mutations, so a delete cannot interleave with a
         * half-written batch of the same session.
         */
        val writerLock = ReentrantLock()

        /**
         * Set under profileLock by setUserDao when the session is replaced; current() and read()
         * check it, which stops work without waiting for the database to close.
         */
        @Volatile
        var closed = false

        /**
         * Moves from OPENING to READY or FAILED only while the session is still current;
         * awaitReady polls it.
         */
        @Volatile
        var state = State.OPENING

        var database: UserDatabase? = null
        /**
         * Stays null until the database has actually opened, so read() returns its fallback while
         * the session is OPENING.
         */
        var dao: UserDao? = null

        /**
         * Clears dao before closing, so a read() that gets the lock afterwards returns its
         * fallback instead of using a closed database; a close failure is only printed.
         */
        fun close() {
            databaseLock.writeLock().withLock {
                dao = null
                try {
                    database?.close()
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                database = null
            }
        }

        /**
         * Runs block only when a DAO exists and the session is not closed; otherwise orElse is
         * returned, for example read(0, action) yields 0 before opening completes.
         */
        fun <T> read(orElse: T, block: (UserDao) -> T): T = databaseLock.readLock().withLock {
            val session = dao ?: return orElse
            if (closed) orElse else block(session)
        }
    }

    /**
     * Upper bound for profiles and detachedConversations; trimming removes keys from the front,
     * which in the access-ordered profiles map is the least recently read or written uid.
     */
    private const val MEMORY_CAPACITY = 512

    /**
     * Upper bound for pendingWrites, which keeps insertion order: staging a 257th distinct uid
     * drops the earliest queued one before it is flushed.
     */
    private const val WRITE_CAPACITY = 256

    /**
     * Number of ids bound per IN query, so 2,000 ids run as three queries of 800, 800 and 400.
     */
    private const val SQLITE_IN_CHUNK_SIZE = 800

    /**
     * SupervisorJob keeps one failed background flush, open or close from cancelling the scope's
     * other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Incremented for each non-blank setUserDao call, so the first session gets generation 1.
     */
    private val generations = AtomicLong()
    /**
     * Guards profiles, pendingWrites, detachedConversations and the swap of active; database I/O
     * runs outside it.
     */
    private val profileLock = Any()
    /**
     * Access-ordered because the third argument is true: each get or put moves the uid to the end,
     * so first() is the least recently used.
     */
    private val profiles = LinkedHashMap<String, UserBean>(16, 0.75f, true)
    /**
     * Profiles that are staged but not yet confirmed written, keyed by uid; staging the same uid
     * again replaces the value in place.
     */
    private val pendingWrites = LinkedHashMap<String, UserBean>()
    private val detachedConversations = LinkedHashSet<String>()

    /**
     * Volatile so any thread sees the latest session without taking profileLock; it is only
     * assigned inside profileLock.
     */
    @Volatile
    private var active: Session? = null

    /**
     * 判断会话是否仍为当前活跃且未关闭的会话。
     */
    private fun current(session: Session): Boolean = active === session && !session.closed

    /**
     * 以每批 50 条将待写入的用户资料落库，直到队列清空。
     *
     * @return 队列是否已全部写入（会话失效、数据库不可用或写入异常返回 false；磁盘写满时每个会话只上报一次）
     */
    private fun flushPending(session: Session): Boolean {
        // The writer lock keeps a scheduled flush, a synchronous insertUserToDB flush and mutate
        // from writing this session at the same time.
        session.writerLock.withLock {
            while (current(session)) {
                // The batch is a snapshot taken under profileLock; the insert runs after the lock
                // is released, so staging is not blocked by disk I/O.
                val batch = synchronized(profileLock) {
                    if (!current(session)) return false
                    pendingWrites.values.take(50)
                }
                // An empty queue is the only path that returns true.
                if (batch.isEmpty()) return true
                try {
                    // read() returns false when the DAO is missing or the session is closed, for
                    // example while still opening, so nothing is dequeued.
                    val written = session.read(false) {
                        it.insertNewerUsers(batch)
                        true
                    }
                    if (!written) return false
                    synchronized(profileLock) {
                        if (!current(session)) return false
                        // Removes an entry only if it still equals the written value, so a profile
                        // re-staged for the same uid during the insert stays queued for the next
                        // batch.
                        batch.forEach { value ->
                            if (pendingWrites[value.uid] == value) pendingWrites.remove(value.uid)
                        }
                    }
                } catch (error: SQLiteFullException) {
                    if (session.diskFullReported.compareAndSet(false, true)) {
                        EventBus.getDefault().post(SQLiteFullExceptionEvent(session.account))
                    }
                    // The batch stays in pendingWrites after a disk-full failure.
                    return false
                } catch (error: Exception) {
                    error.printStackTrace()
                    return false
                }
            }
        }
        // Reached when the session stops being current between batches.
        return false
    }

    /**
     * 在持有写锁时执行数据库变更；主线程调用时转入后台协程执行并返回 0。
     */
    private fun mutate(session: Session, action: (UserDao) -> Int): Int {
        // Main-thread callers get 0 at once; the relaunched call runs on the IO dispatcher and its
        // count is discarded.
        val onMainThread = onMainThread()
        if (onMainThread) {
            scope.launch { mutate(session, action) }
            return 0
        }
        return try {
            session.writerLock.withLock {
                // current() is checked again inside the writer lock, so a session replaced while
                // waiting writes nothing.
                if (current(session)) session.read(0, action) else 0
            }
        } catch (error: SQLiteFullException) {
            // The disk-full event is posted once per session, however many writes fail.
            if (session.diskFullReported.compareAndSet(false, true)) {
                EventBus.getDefault().post(SQLiteFullExceptionEvent(session.account))
            }
            0
        } catch (error: Exception) {
            error.printStackTrace()
            0
        }
    }

    /**
     * 判断当前是否运行在主线程。
     */
    private fun onMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * 在后台按递增间隔重试落库待写入的用户资料。
     */
    private fun scheduleFlush(session: Session) {
        // The compare-and-set lets only one retry loop exist per session; later callers return and
        // rely on the running loop.
        if (!current(session) || !session.flushScheduled.compareAndSet(false, true)) return
        scope.launch {
            var flushed = false
            try {
                // Up to four attempts: at once, then after 250 ms, 1 s and 3 s, about 4.25 s in
                // total before giving up.
                for (delayMillis in listOf(0L, 250L, 1_000L, 3_000L)) {
                    if (delayMillis > 0) delay(delayMillis)
                    if (!current(session)) return@launch
                    flushed = flushPending(session)
                    if (flushed) break
                }
            } finally {
                // The flag is cleared before the check below, so profiles staged during the last
                // attempt, whose own scheduleFlush call was rejected, can start a fresh loop.
                session.flushScheduled.set(false)
                val shouldReschedule = synchronized(profileLock) {
                    // Reschedules only after a success; if all four attempts failed, the remaining
                    // entries wait for the next scheduleFlush call.
                    current(session) && flushed && pendingWrites.isNotEmpty()
                }
                if (shouldReschedule) scheduleFlush(session)
            }
        }
    }

    /**
     * 等待指定账号与代次的缓存结束打开过程。
     *
     * @param accountUid 账号 ID
     * @param generation 缓存代次
     * @param timeoutMs 最长等待时间
     * @return 会话仍为当前且状态为 READY 时返回 true
     */
    suspend fun awaitReady(
        accountUid: String,
        generation: Long,
        timeoutMs: Long = 400,
    ): Boolean {
        // Polls every 20 ms, so the default 400 ms timeout allows about 20 checks; waiting ends
        // early once the session is replaced or leaves OPENING.
        withTimeoutOrNull(timeoutMs) {
            while (isCurrent(accountUid, generation) && stateFor(accountUid) == State.OPENING) {
                delay(20)
            }
        }
        // A FAILED state, a timeout while still OPENING, or a newer generation all yield false.
        return isCurrent(accountUid, generation) && stateFor(accountUid) == State.READY
    }

    fun delUserByConversationId(conversationId: String): Int? =
        delUsersByConversationIds(listOf(conversationId))

    /**
     * 删除指定用户的缓存资料。
     *
     * @param uid 用户 ID
     * @return 删除的用户资料条数（无 active session 返回 0；先从 profiles 与 pendingWrites 移除该 uid，再通过 mutate 执行 dao.delUserByUid）
     */
    fun delUserByUid(uid: String): Int? {
        val session = active ?: return 0
        synchronized(profileLock) {
            if (!current(session)) return 0
            // The uid leaves memory and the queue before the delete, so no later flush batch
            // re-inserts the row.
            profiles.remove(uid)
            pendingWrites.remove(uid)
        }
        return mutate(session) { it.delUserByUid(uid) }
    }

    /**
     * 删除指定会话列表对应的用户缓存与数据库记录。
     *
     * @param conversationIds 待删除的会话 ID 集合
     * @return 删除的用户记录数（委托重载版本，使用当前会话账号）
     */
    fun delUsersByConversationIds(conversationIds: Collection<String>): Int {
        val session = active
        // With no active session, the overload finds no matching session and returns 0.
        return delUsersByConversationIds(conversationIds, session?.account.orEmpty())
    }

    /**
     * 删除当前账号下的全部用户缓存与数据库数据。
     */
    fun delUses() {
        val session = active ?: return
        synchronized(profileLock) {
            if (!current(session)) return
            profiles.clear()
            // Clearing the queue before deleteAllUsers keeps queued profiles from being flushed
            // back afterwards.
            pendingWrites.clear()
        }
        // The lambda returns 0, so this mutation never reports a count.
        mutate(session) {
            it.deleteAllUsers()
            0
        }
    }

    /**
     * 获取指定账号当前活跃会话的代次，不匹配时返回 null。
     */
    fun generationFor(accountUid: String): Long? =
        active?.takeIf { accountUid.isNotBlank() && it.account == accountUid && !it.closed }?.generation

    /**
     * 从内存缓存读取指定用户资料。
     */
    fun getCachedUserByUid(uid: String, accountUid: String): UserBean? {
        // Memory-only lookup with no database query; reading the access-ordered map marks the uid
        // as recently used.
        val session = active?.takeIf { it.account == accountUid && !it.closed } ?: return null
        return synchronized(profileLock) { if (current(session)) profiles[uid] else null }
    }

    fun getDbUserByConversaionId(conversationId: String): UserBean? {
        val session = active
        return getDbUserByConversaionId(conversationId, session?.account.orEmpty())
    }

    /**
     * The default account is read at call time; the single uid goes through the batch path, so a
     * miss may still be loaded from the database and cached.
     */
    fun getDbUserByUid(uid: String, accountUid: String = active?.account.orEmpty()): UserBean? =
        getDbUsersByPeerUids(listOf(uid), accountUid)[uid]

    /**
     * 获取一组会话 ID 对应的用户缓存。
     */
    fun getDbUsersByConversationIds(
        conversationIds: Collection<String>,
        selfUid: String,
    ): Map<String, UserBean> {
        val session = active?.takeIf { it.account == selfUid && !it.closed } ?: return emptyMap()
        val requested = conversationIds.distinct()
        var merged = try {
            // On the main thread the database is skipped and only in-memory matches are returned.
            if (onMainThread()) {
                HashMap()
            } else {
                // Rows are keyed by conversationId; when two rows share one, the later row in the
                // result wins.
                session.read(emptyList()) { dao ->
                    val result = ArrayList<UserBean>()
                    requested.chunked(SQLITE_IN_CHUNK_SIZE).forEach { chunk ->
                        result.addAll(dao.getUsersByConversationIds(chunk, selfUid))
                    }
                    result
                }.associateByTo(HashMap()) { it.conversationId }
            }
        } catch (error: Exception) {
            // A query failure falls back to memory-only results.
            HashMap()
        }
        synchronized(profileLock) {
            if (!current(session)) return emptyMap()
            val wanted = requested.toHashSet()
            profiles.values
                .filter { it.conversationId in wanted }
                .forEach { profile ->
                    val existing = merged[profile.conversationId]
                    // A memory profile replaces the database row when canReplace accepts its
                    // timestamp; with no row, the comparison is against 0.
                    if (UserProfilePolicy.canReplace(
                            incomingAt = profile.timestamp,
                            storedAt = existing?.timestamp ?: 0L,
                        )
                    ) {
                        merged[profile.conversationId] = profile
                    }
                }
        }
        // Checked again because the session may have been replaced after the lock was released.
        return if (current(session)) merged else emptyMap()
    }

    /**
     * 获取一组好友 ID 对应的用户缓存。
     *
     * @param peerUids 好友 ID 集合
     * @param accountUid 当前账号 ID
     * @return 以用户 ID 为主键的用户资料映射（session 为空、账号不匹配或已释放返回空 Map；先取内存命中，对未命中的 uid 在非主线程用 dao.getUsersByIds 查询并经 canReplace 仲裁后写回 profiles，按 MEMORY_CAPACITY 裁剪）
     */
    fun getDbUsersByPeerUids(
        peerUids: Collection<String>,
        accountUid: String,
    ): Map<String, UserBean> {
        val session = active?.takeIf { it.account == accountUid && !it.closed } ?: return emptyMap()
        // Blank and duplicate uids are dropped, so ["a", "", "a"] looks up only "a".
        val requested = peerUids.filter(String::isNotBlank).distinct()
        val byUid = synchronized(profileLock) {
            if (!current(session)) return emptyMap()
            requested.mapNotNull { uid -> profiles[uid]?.let { uid to it } }.toMap(HashMap())
        }
        val missing = requested.filterNot(byUid::containsKey)
        // Misses are loaded only off the main thread; on the main thread they are simply absent
        // from the result.
        if (missing.isNotEmpty() && !onMainThread()) {
            try {
                val loaded = session.read(emptyList()) { dao ->
                    val result = ArrayList<UserBean>()
                    missing.chunked(SQLITE_IN_CHUNK_SIZE).forEach { chunk ->
                        result.addAll(dao.getUsersByIds(chunk))
                    }
                    result
                }
                synchronized(profileLock) {
                    if (!current(session)) return emptyMap()
                    loaded.forEach { persisted ->
                        val existing = profiles[persisted.uid]
                        // The memory profile is passed as incomingAt and the stored row as
                        // storedAt; the memory copy is kept when canReplace accepts it, otherwise
                        // the database row is used and cached.
                        val chosen = existing
                            ?.takeIf {
                                UserProfilePolicy.canReplace(
                                    it.timestamp,
                                    persisted.timestamp,
                                )
                            }
                            ?: persisted
                        byUid[persisted.uid] = chosen
                        profiles[persisted.uid] = chosen
                    }
                    // Loading many misses can push profiles past 512, and the least recently used
                    // uids are then evicted.
                    while (profiles.size > MEMORY_CAPACITY) {
                        profiles.remove(profiles.keys.first())
                    }
                }
            } catch (error: Exception) {
                // The memory hits are still returned after a load failure.
                if (current(session)) error.printStackTrace()
            }
        }
        return if (current(session)) byUid else emptyMap()
    }

    /**
     * 暂存用户资料并尝试立即落库；在主线程或写入未完成时改为后台重试。
     *
     * @return 是否已同步写入数据库
     */
    fun insertUserToDB(
        user: UserBean?,
        accountUid: String = active?.account.orEmpty(),
        expectedGeneration: Long? = generationFor(accountUid),
    ): Boolean {
        // The defaults are evaluated per call from the active session, so a default call matches
        // unless a switch happens in between.
        val session = active ?: return false
        if (!stageUserProfile(user, accountUid, expectedGeneration)) return false
        // The synchronous flush drains the whole queue, not only this user, and true means the
        // queue was empty when it finished.
        val synchronousWrite = !onMainThread() && flushPending(session)
        // If the loop started by stageUserProfile is still running, this call does nothing; if
        // that loop has already ended, it starts another.
        if (!synchronousWrite) scheduleFlush(session)
        return synchronousWrite
    }

    /**
     * 判断指定账号与代次是否对应当前活跃会话。
     */
    fun isCurrent(accountUid: String, generation: Long): Boolean =
        active?.let { it.account == accountUid && it.generation == generation && !it.closed } == true

    /**
     * 清理失活且超过缓存周期的用户资料。
     */
    fun pruneUnusedUsers(
        accountUid: String,
        retainedConversationIds: Collection<String>,
        removedConversationIds: Set<String>,
        friendUids: Set<String>,
        cutoffTime: Long,
    ): Boolean {
        // This account match ignores closed; current() in the loop stops a closed session.
        val session = active?.takeIf { it.account == accountUid } ?: return false
        if (onMainThread()) return false
        val imDataManager = IMCoreKitManager.instance.getIMDataManager() ?: return false
        if (!imDataManager.checkAccountAvailable(accountUid, false)) return false
        val retainedConversationIdSet = retainedConversationIds.toHashSet()
        // Peer uids of every P2P conversation; a null conversation list ends the prune with false.
        val activeConversations =
            imDataManager.getConversationsByTypeBlock(ConversationType.P2P.value, false)
                ?.mapNotNull { it.sessionId?.selfImId }
                ?.toHashSet()
                ?: return false

        // Pages advance by uid: each query asks for up to 100 retention keys after the last uid of
        // the previous page.
        var lastUid = ""
        try {
            while (current(session)) {
                val page = session.read(emptyList()) { it.getRetentionKeysAfter(lastUid, 100) }
                // The only true result: every page was scanned while the session stayed current.
                if (page.isEmpty()) return true
                lastUid = page.last().uid
                // A row is a candidate only if it is not the account itself or a friend, has no
                // P2P conversation, is not in a retained conversation, and has a timestamp before
                // cutoffTime.
                val candidates = page.filter { user ->
                    user.uid != accountUid &&
                        user.uid !in friendUids &&
                        user.uid !in activeConversations &&
                        user.conversationId !in retainedConversationIdSet &&
                        user.timestamp < cutoffTime
                }.map { it.uid }
                // Candidates with a queued write, or with a memory copy at or after cutoffTime,
                // are spared.
                val prunable = synchronized(profileLock) {
                    if (!current(session)) return false
                    candidates.filter { uid ->
                        uid !in pendingWrites &&
                            (profiles[uid]?.timestamp ?: 0L) < cutoffTime
                    }
                }
                // The main thread was excluded above, so this delete runs synchronously under the
                // writer lock.
                mutate(session) { it.deleteStaleUsers(prunable, cutoffTime) }
                synchronized(profileLock) {
                    if (!current(session)) return false
                    // Checked again after the delete, because profiles may have been staged while
                    // profileLock was released.
                    prunable.forEach { uid ->
                        val profile = profiles[uid]
                        if (profile != null &&
                            profile.timestamp < cutoffTime &&
                            uid !in pendingWrites
                        ) {
                            profiles.remove(uid)
                        }
                    }
                }
            }
        } catch (error: Exception) {
        }
        // Reached when the session stops being current or a call in the loop throws.
        return false
    }

    /**
     * 关闭当前账号的用户资料缓存。
     */
    fun release(source: String = "unspecified") = setUserDao("", source)

    /**
     * 打开指定账号的用户资料缓存；uid 为空时仅关闭当前缓存。
     */
    fun setUserDao(uid: String, source: String = "unspecified") {
        // A blank uid yields no next session, which only closes the cache; each non-blank call
        // takes a fresh generation, even for the same account.
        val next = uid.takeIf(String::isNotBlank)?.let {
            Session(it, generations.incrementAndGet())
        }
        val previous =
            synchronized(profileLock) {
                val old = active
                // Marking the old session closed and clearing all memory happen in the same lock
                // as the swap, so no staged profile of one account carries over into the next.
                old?.closed = true
                active = next
                profiles.clear()
                pendingWrites.clear()
                detachedConversations.clear()
                old
            }
        if (previous != null || next != null) {
            val state = mapOf(
                "source" to source,
                "previous_account" to previous?.account.orEmpty(),
                "previous_state" to (previous?.state?.name ?: State.CLOSED.name),
                "next_account" to next?.account.orEmpty(),
                "generation" to (next?.generation ?: previous?.generation ?: 0L).toString(),
            )
            if (next == null) {
                IMAccountDataDiagnostics.report(
                    "用户资料缓存生命周期",
                    "缓存关闭",
                    state,
                )
            } else {
                IMAccountDataDiagnostics.reportMaintenance(
                    "用户资料缓存生命周期",
                    "缓存开始打开",
                    state,
                )
            }
        }
        // The old database is closed in the background; close() waits on the write lock for any
        // query still running.
        previous?.let { session -> scope.launch { session.close() } }
        next ?: return
        scope.launch {
            try {
                // Opening holds the write lock, so read() calls block until the DAO is assigned or
                // the open fails.
                next.databaseLock.writeLock().withLock {
                    if (!current(next)) return@withLock
                    val database = UserDatabase.openForSession(next.account)
                    next.database = database
                    // Touching writableDatabase makes Room open the file now, so open errors
                    // surface here and set FAILED instead of appearing on the first query.
                    database.openHelper.writableDatabase
                    if (current(next)) next.dao = database.userDao()
                }
                // A session that was replaced during opening closes its own database here.
                if (!current(next)) {
                    next.close()
                    return@launch
                }
                // Drains profiles staged while OPENING, which could not be written while the DAO
                // was still null.
                flushPending(next)
                if (current(next)) {
                    next.state = State.READY
                    IMAccountDataDiagnostics.reportMaintenance(
                        "用户资料缓存生命周期",
                        "缓存就绪",
                        mapOf(
                            "source" to source,
                            "account" to next.account,
                            "generation" to next.generation.toString(),
                        ),
                    )
                }
                // Starts the retry loop for anything the first flush could not write.
                scheduleFlush(next)
                // The ready event is posted from the main thread, and only while this generation
                // is still current.
                withContext(Dispatchers.Main) {
                    if (current(next)) {
                        EventBus.getDefault().post(
                            UserCacheReadyEvent(
                                accountUid = next.account,
                                generation = next.generation,
                            ),
                        )
                    }
                }
            } catch (error: Exception) {
                // Only the current session is marked FAILED; its database is closed either way.
                if (current(next)) {
                    next.state = State.FAILED
                    IMAccountDataDiagnostics.report(
                        "用户资料缓存生命周期",
                        "缓存打开失败",
                        mapOf(
                            "source" to source,
                            "account" to next.account,
                            "generation" to next.generation.toString(),
                            "exception" to error.javaClass.simpleName,
                        ),
                    )
                }
                next.close()
                error.printStackTrace()
            }
        }
    }

    /**
     * 将用户资料写入内存缓存与待写入队列，并安排后台落库。
     *
     * @param user 待处理的用户数据
     * @param accountUid 用于匹配本地数据的账号 ID
     * @param expectedGeneration 调用方绑定的缓存代次
     * @return 是否已暂存（无 active session、参数无效、代次或账号不匹配、canReplace 仲裁失败返回 false；会话已解除关联时以 conversationId = "" 的副本暂存；profiles 按 MEMORY_CAPACITY、pendingWrites 按 WRITE_CAPACITY 裁剪）
     */
    fun stageUserProfile(
        user: UserBean?,
        accountUid: String,
        expectedGeneration: Long?,
    ): Boolean {
        val session = active ?: return false
        if (user == null || user.uid.isBlank()) return false
        val generation = session.generation
        // expectedGeneration must equal the active session's generation, and a null never matches.
        if (expectedGeneration != generation || accountUid != session.account) return false
        synchronized(profileLock) {
            if (!current(session)) return false
            val stored =
                if (user.conversationId in detachedConversations) {
                    user.copy(conversationId = "")
                } else {
                    user
                }
            val existing = profiles[user.uid]
            if (!UserProfilePolicy.canReplace(
                    incomingAt = stored.timestamp,
                    storedAt = existing?.timestamp ?: 0L,
                )
            ) {
                // A rejected staging leaves both maps untouched.
                return false
            }
            profiles[user.uid] = stored
            while (profiles.size > MEMORY_CAPACITY) {
                profiles.remove(profiles.keys.first())
            }
            // Staging a uid that is already queued replaces its value but keeps its queue
            // position.
            pendingWrites[user.uid] = stored
            while (pendingWrites.size > WRITE_CAPACITY) {
                pendingWrites.remove(pendingWrites.keys.first())
            }
        }
        scheduleFlush(session)
        return true
    }

    /**
     * 获取指定账号的缓存状态。
     */
    fun stateFor(accountUid: String): State = active?.takeIf { it.account == accountUid }?.state
        ?: State.CLOSED

    /**
     * 批量删除指定会话列表对应的用户缓存与数据库记录。
     *
     * @param conversationIds 待删除的会话 ID 集合
     * @param accountUid 当前账号 ID
     * @return 删除的用户记录数（session 已释放、账号不匹配或传入集合为空返回 0；将会话加入 detachedConversations，并把 profiles 与 pendingWrites 中对应资料替换为 conversationId = "" 的副本；再通过 mutate 分批执行 dao.delUsersByConversationIds 累加）
     */
    fun delUsersByConversationIds(conversationIds: Collection<String>, accountUid: String): Int {
        // closed is not checked here; current() below rejects a closed session.
        val session = active?.takeIf { it.account == accountUid } ?: return 0
        val detached = conversationIds.toHashSet()
        if (detached.isEmpty()) return 0
        synchronized(profileLock) {
            if (!current(session)) return 0
            // The remembered ids also strip later staged profiles; the set keeps at most 512 ids
            // and drops the oldest-added first.
            detachedConversations.addAll(detached)
            while (detachedConversations.size > MEMORY_CAPACITY) {
                detachedConversations.remove(detachedConversations.first())
            }
            // Entries are rewritten in place through setValue rather than removed, so cached
            // profiles stay but lose their conversation link.
            profiles.entries.forEach { entry ->
                if (entry.value.conversationId in detached) {
                    entry.setValue(entry.value.copy(conversationId = ""))
                }
            }
            pendingWrites.entries.forEach { entry ->
                if (entry.value.conversationId in detached) {
                    entry.setValue(entry.value.copy(conversationId = ""))
                }
            }
        }
        // Deleted counts are summed over chunks of 800; from the main thread the result is 0,
        // because mutate runs the delete later.
        return mutate(session) { dao ->
            detached.chunked(SQLITE_IN_CHUNK_SIZE).sumOf { chunk ->
                dao.delUsersByConversationIds(chunk)
            }
        }
    }

    /**
     * 获取指定会话对应的单聊用户资料。
     *
     * @param conversationId 会话 ID
     * @param selfUid 当前账号 ID
     * @return 命中的用户资料（session 已释放或账号不匹配返回 null；优先返回内存中 conversationId 匹配的资料；主线程返回 null；否则按单聊会话的 selfImId 查询用户并以当前 conversationId 复制返回，无法解析该 ID 时使用 dao.getUserByConversationId 的结果）
     */
    fun getDbUserByConversaionId(conversationId: String, selfUid: String): UserBean? {
        val session = active?.takeIf { it.account == selfUid && !it.closed } ?: return null
        synchronized(profileLock) {
            // Memory is checked first and returns the first profile with that conversationId, with
            // no database query on a hit.
            val memory = profiles.values.firstOrNull { it.conversationId == conversationId }
            if (memory != null) return memory.takeIf { current(session) }
        }
        if (onMainThread()) return null
        return try {
            // Fetched before the peer is resolved, but used only when no peer id can be resolved.
            val byConversationId = session.read(null) { dao ->
                dao.getUserByConversationId(conversationId, selfUid)
            }
            // Resolves the peer uid from a P2P conversation of this account, excluding blank ids
            // and the account's own uid.
            val peerId =
                IMCoreKitManager.instance.getIMDataManager()
                    ?.takeIf { it.checkAccountAvailable(selfUid, false) }
                    ?.getConversationBlock(conversationId, false)
                    ?.takeIf { it.type == ConversationType.P2P }
                    ?.sessionId
                    ?.selfImId
                    ?.takeIf { it.isNotBlank() && it != selfUid }
            val result = if (peerId != null) {
                // Once a peer id is found, its lookup decides the result even when it returns
                // null; the copy carries the requested conversationId.
                getDbUserByUid(peerId, selfUid)?.copy(conversationId = conversationId)
            } else {
                byConversationId
            }
            if (current(session)) result else null
        } catch (error: Exception) {
            null
        }
    }

    /**
     * stateFor also reports CLOSED for any account without the active session.
     */
    enum class State { CLOSED, OPENING, READY, FAILED }
}
