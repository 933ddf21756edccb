/*
 * Keeps pulled one-to-one and room messages in a local SQLite database until they are
 * acknowledged, along with a sync cursor for each account. commitPageWithResult stores one pulled
 * page and moves the cursor forward in a single transaction. replay and replayRoom later rebuild
 * NimMessage objects from the stored rows. One-to-one rows go through a lease cycle: replay or
 * leaseIfCapacity lease them for 30 seconds. After that, acknowledge deletes them, releaseLease
 * schedules a backoff retry, or quarantine sets them aside for five minutes. Every public method
 * of the object takes the same lock, and the helper is built on first use.
 */
package com.solvimex.im.nimlib.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.MsgType
import com.solvimex.im.nimlib.core.protomsgs.reply.NimPullReplyMsg

internal object NimP2PSyncInbox {
    /**
     * Byte budget for room_inbox, measured with the per-row estimate that commitPageWithResult
     * computes: 64 × 1024 × 1024 = 67,108,864.
     */
    private const val MAX_ROOM_BYTES = 64L * 1024 * 1024
    /**
     * Ceiling on stored one-to-one rows for one account, counting leased and quarantined rows
     * alike.
     */
    private const val MAX_PENDING_PER_ACCOUNT = 10000
    /**
     * Ceiling on room_inbox rows summed over every account and session, because the capacity query
     * has no WHERE clause.
     */
    private const val MAX_ROOM_PENDING = 10_000

    /**
     * Schema version 4, with write-ahead logging so readers can proceed while a write transaction
     * is open.
     */
    class Helper(context: Context) : SQLiteOpenHelper(context.applicationContext, "nim_p2p_sync_inbox.db", null, 4) {
        init { setWriteAheadLoggingEnabled(true) }
        private fun createRoomInbox(db: SQLiteDatabase) {
            // The primary key on account, session and mid makes a re-delivered room message an
            // ignored conflict instead of a second row; content_bytes keeps the size estimate used
            // for the byte budget.
            db.execSQL("CREATE TABLE room_inbox (account TEXT NOT NULL, session TEXT NOT NULL, mid TEXT NOT NULL, seq INTEGER NOT NULL, sender TEXT NOT NULL, receiver TEXT NOT NULL, content TEXT NOT NULL, msg_type INTEGER NOT NULL, content_bytes INTEGER NOT NULL, PRIMARY KEY(account, session, mid))")
            db.execSQL("CREATE INDEX room_inbox_seq ON room_inbox(account, session, seq)")
        }
        private fun createReplayIndex(db: SQLiteDatabase) = db.execSQL(
            "CREATE INDEX IF NOT EXISTS inbox_replay_due ON inbox(account, quarantined, retry_after, seq)")
        private fun createLeaseIndex(db: SQLiteDatabase) = db.execSQL(
            "CREATE INDEX IF NOT EXISTS inbox_account_lease ON inbox(account, lease_until)")
        override fun onCreate(db: SQLiteDatabase) {
            // One row per account holding the highest committed sequence.
            db.execSQL("CREATE TABLE sync_cursor (account TEXT PRIMARY KEY NOT NULL, seq INTEGER NOT NULL)")
            // retry_after and lease_until are epoch milliseconds before which a row is not
            // replayed. failures counts releases and quarantines, and quarantined pushes a row
            // behind normal rows in replay order.
            db.execSQL("CREATE TABLE inbox (account TEXT NOT NULL, mid TEXT NOT NULL, " +
                "seq INTEGER NOT NULL, sender TEXT NOT NULL, receiver TEXT NOT NULL, " +
                "content TEXT NOT NULL, msg_type INTEGER NOT NULL, " +
                "failures INTEGER NOT NULL DEFAULT 0, " +
                "retry_after INTEGER NOT NULL DEFAULT 0, " +
                "lease_until INTEGER NOT NULL DEFAULT 0, " +
                "quarantined INTEGER NOT NULL DEFAULT 0, " +
                "last_error TEXT NOT NULL DEFAULT '', PRIMARY KEY(account, mid))")
            db.execSQL("CREATE INDEX inbox_account_seq ON inbox(account, seq)")
            createReplayIndex(db)
            createLeaseIndex(db)
            createRoomInbox(db)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Only upgrades from versions 1, 2 or 3 to 4 are accepted; any other pair, such as a
            // downgrade, throws IllegalStateException while the database opens.
            check(oldVersion in 1 until 4 && newVersion == 4) {
                "Unsupported sync inbox migration $oldVersion -> $newVersion"
            }
            if (oldVersion == 1) {
                // Version 1 rows receive zero defaults, so they are immediately due and unleased
                // after the upgrade.
                db.execSQL("ALTER TABLE inbox ADD COLUMN failures INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE inbox ADD COLUMN retry_after INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE inbox ADD COLUMN lease_until INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE inbox ADD COLUMN quarantined INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE inbox ADD COLUMN last_error TEXT NOT NULL DEFAULT ''")
            }
            // Both index statements use IF NOT EXISTS, so they run for every accepted old version
            // without clashing with existing indexes.
            createReplayIndex(db)
            createLeaseIndex(db)
            // room_inbox is created only for versions 1 and 2; a version 3 database is expected to
            // already have it.
            if (oldVersion <= 2) createRoomInbox(db)
        }
    }

    private val lock = Any()
    private var helper: Helper? = null
    /**
     * Builds the helper on the first call. NimConfig.context() must be non-null by then, or the !!
     * throws; callers hold the lock, so only one helper is created.
     */
    private fun db(): SQLiteDatabase =
        (helper ?: Helper(NimConfig.context()!!).also { helper = it }).writableDatabase

    /**
     * Same commit, reduced to its success flag.
     */
    fun commitPage(account: String, previousSequence: Long, nextSequence: Long,
                   bodies: List<NimPullReplyMsg>, roomSession: String? = null): Boolean =
        commitPageWithResult(account, previousSequence, nextSequence, bodies, roomSession).committed

    /**
     * Counts stay -1 when the page was rejected before counting. capacityLimit always reports
     * MAX_PENDING_PER_ACCOUNT.
     */
    data class CommitPageResult(
        val committed: Boolean,
        val reason: String = "",
        val pendingCount: Int = -1,
        val newCount: Int = -1,
        val dedupCount: Int = -1,
        val capacityLimit: Int = MAX_PENDING_PER_ACCOUNT
    )

    fun commitPageWithResult(account: String, previousSequence: Long, nextSequence: Long,
                             bodies: List<NimPullReplyMsg>, roomSession: String? = null): CommitPageResult = synchronized(lock) {
        /**
         * Blank accounts and ranges that do not advance are rejected before the database is
         * touched.
         */
        if (account.isBlank() || nextSequence <= previousSequence) return CommitPageResult(false, "invalid_page")
        val database = db()
        database.beginTransactionNonExclusive()
        /**
         * Any early return or thrown error inside the try reaches endTransaction without
         * setTransactionSuccessful. This rolls back every room, inbox and cursor write of the
         * page.
         */
        try {
            val pendingCount = database.rawQuery("SELECT COUNT(*) FROM inbox WHERE account = ?",
                arrayOf(account)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            // Only single-chat bodies newer than previousSequence go to inbox; room bodies are
            // selected separately below, and other chat types are not stored.
            val pageBodies = bodies
                .filter { it.mChatType == ChatType.CHAT_TYPE_SINGLE && it.mSeq > previousSequence }
            val pageCandidates = pageBodies.distinctBy { it.mMid }
            val existingMids = HashSet<String>()
            // Existing mids are looked up 50 at a time, so each query binds at most 51 parameters
            // including the account.
            pageCandidates.chunked(50).forEach { chunk ->
                val args = arrayOf(account, *chunk.map { it.mMid.toString() }.toTypedArray())
                database.rawQuery(
                    "SELECT mid FROM inbox WHERE account=? AND mid IN (" +
                        chunk.joinToString(",") { "?" } + ")", args).use { cursor ->
                    while (cursor.moveToNext()) existingMids.add(cursor.getString(0))
                }
            }
            val newBodies = pageCandidates.filter { it.mMid.toString() !in existingMids }
            val newCount = newBodies.size
            // Counts both repeats within the page and rows already stored. Example: 5 bodies, two
            // sharing a mid and one already stored, give 4 candidates, 3 new, dedup 2.
            val oldDuplicateCount = pageBodies.size - newCount
            // The page is refused as a whole and the cursor does not move. Example: 9,990 pending
            // plus 11 new is 10,001, which returns p2p_capacity.
            if (pendingCount + newCount > MAX_PENDING_PER_ACCOUNT) {
                return CommitPageResult(false, "p2p_capacity", pendingCount, newCount, oldDuplicateCount)
            }
            // Room bodies are kept only when a session is given. Unlike inbox bodies they are not
            // deduplicated first, so re-delivered ones still count against the budget.
            val roomBodies = if (roomSession == null) emptyList() else bodies.filter {
                it.mChatType == ChatType.CHAT_TYPE_ROOM && it.mSeq > previousSequence
            }
            if (roomBodies.isNotEmpty()) {
                var newRoomBytes = 0L
                // Estimate of two bytes per character plus 512 per row: content of 100 characters
                // counts as 712 bytes.
                roomBodies.forEach { newRoomBytes += (it.mContent.length * 2L + 512L) }
                // The page fits only if both the row total and the byte total stay within their
                // limits after adding the whole page.
                val roomFits = database.rawQuery(
                    "SELECT COUNT(*), COALESCE(SUM(content_bytes), 0) FROM room_inbox", null,
                ).use {
                    // An aggregate query without GROUP BY always yields exactly one row, so the
                    // result of moveToFirst is not checked.
                    it.moveToFirst()
                    it.getLong(0) + roomBodies.size <= MAX_ROOM_PENDING &&
                        it.getLong(1) + newRoomBytes <= MAX_ROOM_BYTES
                }
                if (!roomFits) return CommitPageResult(
                    false,
                    "room_capacity",
                    pendingCount,
                    newCount,
                    oldDuplicateCount
                )
                roomBodies.forEach {
                    val values = ContentValues().apply {
                        put("account", account); put("session", roomSession); put("mid", it.mMid.toString())
                        put("seq", it.mSeq); put("sender", it.mFrom); put("receiver", it.mTo)
                        put("content", it.mContent); put("msg_type", it.mType.value)
                        put("content_bytes", it.mContent.length * 2L + 512L)
                    }
                    val inserted = database.insertWithOnConflict(
                        "room_inbox", null, values, SQLiteDatabase.CONFLICT_IGNORE,
                    )
                    // CONFLICT_IGNORE returns -1 both for an existing key and for a real failure.
                    // The follow-up lookup separates the two and throws only when the row is
                    // absent.
                    if (inserted == -1L && database.rawQuery(
                            "SELECT 1 FROM room_inbox WHERE account=? AND session=? AND mid=?",
                            arrayOf(account, roomSession, it.mMid.toString())).use { c -> !c.moveToFirst() })
                        error("room inbox insert failed")
                }
            }
            newBodies.forEach {
                val values = ContentValues().apply {
                    put("account", account); put("mid", it.mMid.toString()); put("seq", it.mSeq)
                    put("sender", it.mFrom); put("receiver", it.mTo)
                    put("content", it.mContent); put("msg_type", it.mType.value)
                }
                val inserted = database.insertWithOnConflict(
                    "inbox", null, values, SQLiteDatabase.CONFLICT_IGNORE,
                )
                // Same check as for room rows: -1 with the row present is a harmless duplicate,
                // and -1 without it aborts the whole transaction.
                if (inserted == -1L && database.rawQuery("SELECT 1 FROM inbox WHERE account = ? AND mid = ?",
                        arrayOf(account, it.mMid.toString())).use { c -> !c.moveToFirst() })
                    error("sync inbox insert failed")
            }
            val cursorValues = ContentValues().apply {
                put("account", account); put("seq", nextSequence)
                // The cursor never moves backward: with 120 stored and nextSequence 100, the row
                // stays at 120.
                val current = database.rawQuery(
                    "SELECT seq FROM sync_cursor WHERE account = ?", arrayOf(account),
                ).use { if (it.moveToFirst()) it.getLong(0) else 0L }
                put("seq", maxOf(current, nextSequence))
            }
            // CONFLICT_REPLACE overwrites the account's existing cursor row instead of failing on
            // the primary key.
            val rowId = database.insertWithOnConflict(
                "sync_cursor", null, cursorValues, SQLiteDatabase.CONFLICT_REPLACE,
            )
            check(rowId != -1L)
            database.setTransactionSuccessful()
            return CommitPageResult(true, pendingCount = pendingCount, newCount = newCount, dedupCount = oldDuplicateCount)
        } finally {
            database.endTransaction()
        }
    }

    fun acknowledge(account: String, transportIds: Collection<String>): Unit = synchronized(lock) {
        // Blank accounts and empty id lists return without opening a transaction.
        if (account.isBlank() || transportIds.isEmpty()) return
        val database = db()
        database.beginTransactionNonExclusive()
        try {
            // Blank and repeated ids are dropped. Each id is bound through CAST(? AS INTEGER), so
            // it is matched numerically against the stored mid.
            transportIds.filter { it.isNotBlank() }.distinct().chunked(50).forEach { chunk ->
                database.execSQL(
                    "DELETE FROM inbox WHERE account=? AND mid IN (" +
                        chunk.joinToString(",") { "CAST(? AS INTEGER)" } + ")",
                    arrayOf(account, *chunk.toTypedArray()),
                )
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Deletes each id with its own statement inside one transaction; ids that match no row have no
     * effect. There is no blank-account check here.
     */
    fun acknowledgeRoom(account: String, session: String, ids: Collection<String>) = synchronized(lock) {
        val database = db()
        database.beginTransactionNonExclusive()
        try {
            ids.forEach {
                database.delete("room_inbox", "account=? AND session=? AND mid=?",
                    arrayOf(account, session, it))
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Cap on rows with an unexpired lease per account, enforced by both replay and
     * leaseIfCapacity.
     */
    private const val MAX_IN_FLIGHT_PER_ACCOUNT = 100
    private const val REPLAY_BATCH_SIZE = 50
    private const val REPLAY_LEASE_MS = 30_000L
    /**
     * Five-minute quarantine delay. It is also the horizon beyond which nextReplayDelay pulls
     * deadlines closer.
     */
    private const val QUARANTINE_RETRY_MS = 300_000L

    /**
     * Falls back to legacyCursor for a blank account or when no cursor row has been committed yet.
     */
    fun cursor(account: String, legacyCursor: Long): Long = synchronized(lock) {
        if (account.isBlank()) legacyCursor
        else db().rawQuery("SELECT seq FROM sync_cursor WHERE account = ?", arrayOf(account)).use {
            if (it.moveToFirst()) it.getLong(0) else legacyCursor
        }
    }

    /**
     * Quarantined rows are ignored, so an account whose only rows at or below sequence are
     * quarantined reports false.
     */
    fun hasPendingThrough(account: String, sequence: Long): Boolean = synchronized(lock) {
        db().rawQuery(
            "SELECT 1 FROM inbox WHERE account = ? AND quarantined = 0 AND seq <= ? LIMIT 1",
            arrayOf(account, sequence.toString()),
        ).use { it.moveToFirst() }
    }

    /**
     * Counts rows whose lease has not yet expired; expired leases count as free without needing to
     * be cleared.
     */
    private fun leasedCount(db: SQLiteDatabase, account: String, now: Long): Int =
        db.rawQuery("SELECT COUNT(*) FROM inbox WHERE account=? AND lease_until>?",
            arrayOf(account, now.toString())).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    fun leaseIfCapacity(account: String, transportIds: Collection<String>): Boolean =
        synchronized(lock) {
            val ids = transportIds.filter { it.isNotBlank() }.distinct()
            if (account.isBlank() || ids.isEmpty()) return false
            val now = System.currentTimeMillis()
            val db = db()
            // The requested ids count toward the cap whether or not they exist in inbox. Example:
            // 80 leased plus 25 ids is 105, so nothing is leased and false is returned.
            if (leasedCount(db, account, now) + ids.size > MAX_IN_FLIGHT_PER_ACCOUNT) return false
            updateLease(db, account, ids, now + REPLAY_LEASE_MS)
            true
        }

    /**
     * A row becomes due at the later of its retry and lease times, and MIN picks the soonest such
     * row. Null means the account has no rows.
     */
    private fun replayDeadline(db: SQLiteDatabase, account: String): Long? =
        db.rawQuery(
            "SELECT MIN(MAX(retry_after, lease_until)) FROM inbox WHERE account=?",
            arrayOf(account),
        ).use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null }

    fun nextReplayDelay(account: String): Long? = synchronized(lock) {
        val db = db()
        val now = System.currentTimeMillis()
        // A deadline that has already passed gives a negative difference, which the final floor
        // raises to 250 ms.
        var deadline = replayDeadline(db, account) ?: return null
        if (deadline > now + QUARANTINE_RETRY_MS) {
            // The earliest deadline lies beyond the quarantine window: pull retry and
            // lease times forward, then re-read the most urgent deadline.
            db.execSQL(
                "UPDATE inbox SET retry_after=MIN(retry_after, ? + CASE WHEN quarantined=1 THEN ? ELSE 60000 END), " +
                    "lease_until=MIN(lease_until, ?) WHERE account=?",
                arrayOf<Any>(now, QUARANTINE_RETRY_MS, REPLAY_LEASE_MS + now, account),
            )
            // After the update, normal rows retry within 60 s and quarantined rows within 5 min,
            // and leases end within 30 s. The re-read deadline is therefore at most five minutes
            // away.
            deadline = replayDeadline(db, account) ?: return null
        }
        (deadline - now).coerceAtLeast(250L)
    }

    private fun updateLease(
        db: SQLiteDatabase,
        account: String,
        ids: Collection<String>,
        until: Long,
    ) {
        // Ids are bound in groups of 50, matched numerically via CAST like in acknowledge.
        ids.filter { it.isNotBlank() }.distinct().chunked(50).forEach { chunk ->
            db.execSQL(
                "UPDATE inbox SET lease_until=? WHERE account=? AND mid IN (" +
                    chunk.joinToString(",") { "CAST(? AS INTEGER)" } + ")",
                arrayOf<Any>(until, account, *chunk.toTypedArray()),
            )
        }
    }

    /**
     * Deletes room rows of every other session for all accounts, and returns the number removed.
     */
    fun prepareRoomSession(session: String): Int = synchronized(lock) {
        db().delete("room_inbox", "session <> ?", arrayOf(session))
    }

    fun quarantine(account: String, transportIds: Collection<String>, reason: String) =
        synchronized(lock) {
            val now = System.currentTimeMillis()
            // Each id gets its own statement with no enclosing transaction. Clearing the lease
            // removes the row from the in-flight count at once, and last_error keeps at most 80
            // characters of the reason.
            transportIds.filter { it.isNotBlank() }.distinct().forEach {
                db().execSQL(
                    "UPDATE inbox SET quarantined=1, failures=failures+1, lease_until=0, " +
                        "retry_after=?, last_error=? WHERE account=? AND mid=?",
                    arrayOf<Any>(now + QUARANTINE_RETRY_MS, reason.take(80), account, it),
                )
            }
        }

    fun releaseLease(account: String, transportIds: Collection<String>) = synchronized(lock) {
        val now = System.currentTimeMillis()
        // The backoff uses the failures value from before this update: 0 gives 2 s, 2 gives 8 s,
        // and 5 or more gives 64 s, which is capped at 60 s.
        transportIds.filter { it.isNotBlank() }.distinct().forEach {
            db().execSQL(
                "UPDATE inbox SET lease_until=0, failures=failures+1, " +
                    "retry_after=? + MIN(60000, 1000 * (1 << MIN(failures+1,6))) " +
                    "WHERE account=? AND mid=?",
                arrayOf<Any>(now, account, it),
            )
        }
    }

    fun replay(account: String): List<NimMessage> = synchronized(lock) {
        if (account.isBlank()) return emptyList()
        val now = System.currentTimeMillis()
        // Only fill the gap left by leases that are still outstanding.
        val currentLease = leasedCount(db(), account, now)
        // Only the unleased headroom is filled: with 70 leased, limit is 30 and the batch is 30
        // rows.
        val limit = (MAX_IN_FLIGHT_PER_ACCOUNT - currentLease).coerceAtLeast(0)
        if (limit == 0) return emptyList()
        val messages = ArrayList<NimMessage>(REPLAY_BATCH_SIZE)
        // Lease replay rows in the same transaction that reads them.
        val db = db()
        db.beginTransactionNonExclusive()
        try {
            // A row is due when both its retry and lease times have passed. Quarantined rows
            // become due again once retry_after passes, but sort after normal rows.
            db.rawQuery("SELECT mid, sender, receiver, content, msg_type FROM inbox " +
                "WHERE account = ? AND retry_after <= ? AND lease_until <= ? " +
                "ORDER BY quarantined, seq, mid LIMIT ${minOf(REPLAY_BATCH_SIZE, limit)}",
                arrayOf(account, now.toString(), now.toString()),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // mid is read as text; a numeric mid divided by 1000 becomes the timestamp,
                    // and a non-numeric mid gives 0.
                    val mid = cursor.getString(0)
                    messages.add(
                        NimMessage.Builder()
                            .msgId(mid)
                            .senderId(cursor.getString(1))
                            .receiverId(cursor.getString(2))
                            .content(cursor.getString(3))
                            .msgType(MsgType.fromInt(cursor.getInt(4)))
                            .chatType(ChatType.CHAT_TYPE_SINGLE)
                            .state(MsgState.MSG_STATE_RECEIVE)
                            .timestamp(mid.toLongOrNull()?.div(1000) ?: 0L)
                            .fromHistorySync(true)
                            .build(),
                    )
                }
            }
            // The returned rows are leased for 30 s in the same transaction that read them. Later
            // replays skip them until the lease expires or is cleared, or until they are
            // acknowledged.
            updateLease(db, account, messages.map { it.msgId }, now + REPLAY_LEASE_MS)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return messages
    }

    /**
     * Reads room rows without leasing or deleting them. Repeated calls return the same first 50
     * rows by seq until acknowledgeRoom removes them.
     */
    fun replayRoom(account: String, session: String): List<NimMessage> = synchronized(lock) {
        val messages = ArrayList<NimMessage>(REPLAY_BATCH_SIZE)
        db().rawQuery(
            "SELECT mid, sender, receiver, content, msg_type FROM room_inbox " +
                "WHERE account=? AND session=? ORDER BY seq, mid LIMIT 50",
            arrayOf(account, session),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val mid = cursor.getString(0)
                messages.add(
                    NimMessage.Builder()
                        .msgId(mid)
                        .senderId(cursor.getString(1))
                        .receiverId(cursor.getString(2))
                        .content(cursor.getString(3))
                        .msgType(MsgType.fromInt(cursor.getInt(4)))
                        .chatType(ChatType.CHAT_TYPE_ROOM)
                        .state(MsgState.MSG_STATE_RECEIVE)
                        .timestamp(mid.toLongOrNull()?.div(1000) ?: 0L)
                        .build(),
                )
            }
        }
        return messages
    }

    /**
     * Clears every lease for the account; rows whose retry_after has passed become due at once.
     */
    fun resetReplayLeases(account: String) = synchronized(lock) {
        db().execSQL("UPDATE inbox SET lease_until=0 WHERE account=?", arrayOf(account))
    }
}
