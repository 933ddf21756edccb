/*
 * Stores one account's chat data: conversations go through Room DAOs, and messages go into one raw
 * SQL table per conversation that is created on first write and may later be dropped when empty.
 * Two concurrent maps coordinate that lifecycle. tableLocks keeps table creation and dropping
 * apart per table, readyMessageTables caches tables already known to exist, and closeDb clears
 * both. openDb creates a key/value metadata table that records the owning account and the progress
 * of resumable background jobs, and writeMetadata depends on it having run. The jobs are
 * order-index building, empty room-table cleanup and chat retention. Retention deletes old
 * one-to-one messages in batches and records their media files as candidates;
 * prepareMediaRetentionScan and scanMediaRetentionBatch then mark the candidates still referenced,
 * and deleteOrphanMediaBatch deletes the rest.
 */
package com.solvimex.im.nim.data.room

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteException
import android.os.StatFs
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.data.ChatRetentionActiveConversations
import com.solvimex.im.nim.data.ChatRetentionDeletion
import com.solvimex.im.nim.data.ChatRetentionRules
import com.solvimex.im.nim.data.listener.IMDbSourceListener
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.accountChatMediaDirectory
import com.solvimex.im.nim.utils.convertEntity
import com.solvimex.im.nim.utils.convertModel
import com.solvimex.im.nim.utils.generateConversationEntity
import com.solvimex.im.nim.utils.getFilenameForUrl
import com.solvimex.im.nimlib.utils.postCatchedException
import com.solvimex.im.nimlib.utils.postDiagnosticException
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LocalIMDbSource(context: Context, private val account: String) : IMDbSourceListener {

    /**
     * Room opens the underlying file lazily, on the first access to openHelper's readable or
     * writable database.
     */
    private val database = IMDatabase.newInstance(context, account)
    /**
     * Name of this account's media subdirectory under the nim root; it is used to decide which
     * media files belong to this account.
     */
    private val accountMediaDirectory = accountChatMediaDirectory(account)
    private val appContext = context.applicationContext
    /**
     * Built from the same name IMDatabase.newInstance uses. It is only used for size diagnostics
     * and for the owner-mismatch report.
     */
    private val databaseFile = context.getDatabasePath("Uki_IMKit_DB_$account")
    private val conversationDao = database.conversationDao()
    private val messageDao = database.messageDao()
    /**
     * One ReentrantLock per message table name, created on demand by tableLockFor. Entries are
     * removed only by closeDb.
     */
    private val tableLocks = ConcurrentHashMap<String, ReentrantLock>()
    /**
     * Only the presence of a key matters (the value stored is always true). A key is removed when
     * cleanup drops the table or putMessage finds the table missing.
     */
    private val readyMessageTables = ConcurrentHashMap<String, Boolean>()

    /**
     * isOfficeMes matches five of these IDs, every one except SYSTEM_SERVICE_MSG, and retention
     * cleanup passes over conversations with those five IDs.
     */
    @Suppress("MemberVisibilityCanPrivate")
    val SAY_HELLO_CONVERSATION_ID: String = "a0000000"

    @Suppress("MemberVisibilityCanPrivate")
    val SYSTEM_CONVERSAITON_ID: String = "a0000001"

    @Suppress("MemberVisibilityCanPrivate")
    val OFFICIAL_ANNOUNCEMENT_CONVERSTION_ID: String = "a0000003"

    @Suppress("MemberVisibilityCanPrivate")
    val RECOMMEND_NEW_USER_CONVERSAITON_ID: String = "a0000002"

    @Suppress("MemberVisibilityCanPrivate")
    val SYSTEM_SERVICE_MSG: String = "1000"

    @Suppress("MemberVisibilityCanPrivate")
    val DISTRIBUTIONORDERS_CONVERATION_ID: String = "111"

    /**
     * Every probe is guarded so that building the report cannot throw. db_open is false if isOpen
     * throws, a file size is -1 on error and 0 for a missing file, and the storage keys are left
     * out if StatFs fails. linkedMapOf keeps the keys in insertion order.
     */
    private fun buildDatabaseDiagnostics(operation: String, batchSize: Int): Map<String, String> {
        val diagnostics = linkedMapOf(
            "db_operation" to operation,
            "db_batch_size" to batchSize.toString(),
            "db_open" to runCatching { database.isOpen }.getOrDefault(false).toString(),
            "db_file_size" to safeFileLength(databaseFile).toString(),
            "db_wal_size" to safeFileLength(File("${databaseFile.path}-wal")).toString(),
            "db_shm_size" to safeFileLength(File("${databaseFile.path}-shm")).toString()
        )
        runCatching {
            val stats = StatFs(appContext.filesDir.path)
            diagnostics["storage_available_bytes"] = stats.availableBytes.toString()
            diagnostics["storage_total_bytes"] = stats.totalBytes.toString()
        }
        return diagnostics
    }

    /**
     * Wraps the name in double quotes and doubles any embedded quote, so a"b becomes "a""b". This
     * lets any conversation ID form a valid table name.
     */
    private fun quoteIdentifier(identifier: String): String =
        "\"${identifier.replace("\"", "\"\"")}\""

    /**
     * Table IM_CHAT_MESSAGE_u1 gets index idx_IM_CHAT_MESSAGE_u1_time_mid. It follows the
     * _send_time DESC, _msg_id DESC order used by the history, recent-message and read-marker
     * queries.
     */
    private fun createMessageOrderIndex(db: SupportSQLiteDatabase, table: String) {
        if (table == "IM_CHAT_MESSAGE_TEMP") return
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS ${quoteIdentifier("idx_${table}_time_mid")} " +
                "ON ${quoteIdentifier(table)} (_send_time DESC, _msg_id DESC)"
        )
    }

    /**
     * Returns 0 for a missing file and -1 when the check itself throws, so the diagnostics can
     * tell the two cases apart.
     */
    private fun safeFileLength(file: File): Long {
        return runCatching { if (file.exists()) file.length() else 0L }.getOrDefault(-1L)
    }

    /**
     * Returns true only when sqlite_master has a row for the name. Any exception also yields
     * false, so callers treat a failed lookup as a missing table.
     */
    private fun isTableExists(db: SupportSQLiteDatabase, tableName: String): Boolean {
        return try {
            db.query(
                SimpleSQLiteQuery(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    arrayOf(tableName)
                )
            ).use { it.moveToFirst() }
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Exceptions are not caught here; cleanupEmptyRoomMessageTablesBatch handles them around the
     * transaction.
     */
    private fun isMessageTableEmpty(db: SupportSQLiteDatabase, tableName: String): Boolean =
        !db.query(SimpleSQLiteQuery("SELECT 1 FROM ${quoteIdentifier(tableName)} LIMIT 1"))
            .use { it.moveToFirst() }

    private fun isOfficeMes(conversationId: String): Boolean =
        conversationId == SYSTEM_CONVERSAITON_ID ||
            conversationId == OFFICIAL_ANNOUNCEMENT_CONVERSTION_ID ||
            conversationId == RECOMMEND_NEW_USER_CONVERSAITON_ID ||
            conversationId == SAY_HELLO_CONVERSATION_ID ||
            conversationId == DISTRIBUTIONORDERS_CONVERATION_ID

    private fun log(tag: String, message: String, e: Exception) {
        Log.e(tag, message, e)
    }

    companion object {
        /**
         * Multi-message writes are committed in transactions of at most this many rows; for
         * example, 650 messages go in as 300, 300 and 50.
         */
        private const val MESSAGE_WRITE_BATCH_SIZE = 300
        /**
         * The value "1" under a *_DONE or cleanup/audit key marks that job finished. The cursor
         * key holds the last table name that was indexed.
         */
        private const val MESSAGE_INDEX_DONE_KEY = "message_order_index_v1_done"
        private const val MESSAGE_INDEX_CURSOR_KEY = "message_order_index_v1_cursor"
        private const val ACCOUNT_METADATA_TABLE = "IM_ACCOUNT_METADATA"
        private const val ACCOUNT_OWNER_KEY = "owner_account"
        private const val LEGACY_P2P_ROUTE_AUDIT_KEY = "legacy_p2p_route_audit_v1"
        private const val EMPTY_ROOM_MESSAGE_TABLE_CLEANUP_KEY =
            "empty_room_message_table_cleanup_v1"
        /**
         * The message type becomes a directory name, so only letters, digits and underscores are
         * accepted; "image" passes and "../x" is rejected.
         */
        private val SAFE_MEDIA_TYPE = Regex("[A-Za-z0-9_]+")
    }

    /**
     * Any failure, including a missing metadata table, returns "". The needs* checks treat that as
     * "not done yet".
     */
    private fun readMetadata(key: String): String {
        return try {
            database.openHelper.readableDatabase.query(
                "SELECT _value FROM $ACCOUNT_METADATA_TABLE WHERE _key = ? LIMIT 1",
                arrayOf<Any?>(key)
            ).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0).orEmpty() else "" }
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * INSERT OR REPLACE overwrites any existing value under the same _key. Exceptions propagate to
     * the caller, for example when openDb has not yet created the table.
     */
    private fun writeMetadata(key: String, value: String) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO $ACCOUNT_METADATA_TABLE (_key, _value) VALUES (?, ?)",
            arrayOf<Any?>(key, value)
        )
    }

    /**
     * Reports a failed write and returns false instead of throwing, so the caller can retry on a
     * later run.
     */
    fun markEmptyRoomMessageTableCleanupComplete(): Boolean {
        return try {
            writeMetadata(EMPTY_ROOM_MESSAGE_TABLE_CLEANUP_KEY, "1")
            true
        } catch (e: Exception) {
            postCatchedException(Throwable("记录空房间消息表清理状态失败: $e"))
            false
        }
    }

    /**
     * Unlike the cleanup marker, a write failure here propagates to the caller.
     */
    fun markLegacyP2pRouteAuditComplete() {
        writeMetadata(LEGACY_P2P_ROUTE_AUDIT_KEY, "1")
    }

    /**
     * Any value other than "1", including the "" returned after a read failure, means the job
     * still has to run.
     */
    fun needsEmptyRoomMessageTableCleanup(): Boolean =
        readMetadata(EMPTY_ROOM_MESSAGE_TABLE_CLEANUP_KEY) != "1"

    fun needsLegacyP2pRouteAudit(): Boolean =
        readMetadata(LEGACY_P2P_ROUTE_AUDIT_KEY) != "1"

    fun needsMessageOrderIndexes(): Boolean =
        readMetadata(MESSAGE_INDEX_DONE_KEY) != "1"

    /**
     * 每次调用为一张消息表补建排序索引，全部完成后记录完成标记。
     */
    fun buildNextMessageOrderIndex(): Boolean {
        // Picks the smallest message table name greater than the stored cursor; the first call
        // uses "" so every table qualifies. With tables IM_CHAT_MESSAGE_a and IM_CHAT_MESSAGE_b,
        // call one indexes a and returns false, call two indexes b, and call three finds nothing,
        // sets the done flag and returns true. In GLOB the underscore is literal.
        val db = database.openHelper.writableDatabase
        val cursor = readMetadata(MESSAGE_INDEX_CURSOR_KEY)
        val table = db.query(
            "SELECT name FROM sqlite_master " +
                "WHERE type='table' AND name GLOB 'IM_CHAT_MESSAGE_*' " +
                "AND name != ? AND name > ? " +
                "ORDER BY name LIMIT 1",
            arrayOf<Any?>("IM_CHAT_MESSAGE_TEMP", cursor)
        ).use { c -> if (c.moveToFirst()) c.getString(0) else null }

        if (table == null) {
            writeMetadata(MESSAGE_INDEX_DONE_KEY, "1")
            return true
        }
        // The index is created before the cursor is saved, and creation uses IF NOT EXISTS. An
        // interruption between the two therefore only repeats the current table on the next call.
        createMessageOrderIndex(db, table)
        writeMetadata(MESSAGE_INDEX_CURSOR_KEY, table)
        return false
    }

    /**
     * 每张消息表各用一把锁，建表与删表互斥。
     */
    private fun tableLockFor(tableName: String): ReentrantLock =
        tableLocks[tableName] ?: ReentrantLock().let { created ->
            tableLocks.putIfAbsent(tableName, created) ?: created
        }

    /**
     * 数据库记录首个打开它的账号；归属账号不一致时拒绝打开。
     */
    private fun verifyOrClaimDatabaseOwner(db: SupportSQLiteDatabase): Boolean {
        // The metadata table is created here, before the owner lookup, which is why later metadata
        // reads and writes find it. For example, a file claimed by account u1 and then opened as
        // u2 is refused.
        return try {
            db.execSQL("CREATE TABLE IF NOT EXISTS $ACCOUNT_METADATA_TABLE (_key TEXT PRIMARY KEY NOT NULL, _value TEXT NOT NULL)")
            val owner = db.query(
                "SELECT _value FROM $ACCOUNT_METADATA_TABLE WHERE _key = ? LIMIT 1",
                arrayOf<Any?>(ACCOUNT_OWNER_KEY)
            ).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0).orEmpty() else "" }
            // An empty owner means nothing has claimed the file yet, so the current account is
            // written as the owner.
            if (owner.isEmpty()) {
                db.execSQL(
                    "INSERT OR REPLACE INTO $ACCOUNT_METADATA_TABLE (_key, _value) VALUES (?, ?)",
                    arrayOf<Any?>(ACCOUNT_OWNER_KEY, account)
                )
                true
            } else if (owner == account) {
                true
            } else {
                Log.e("IMDatabase", "reject database owner mismatch expected=$account stored=$owner")
                IMAccountDataDiagnostics.report(
                    "数据库文件账号校验",
                    "数据库归属账号不一致，已拒绝打开",
                    mapOf(
                        "expected_account" to account,
                        "stored_account" to owner,
                        "database_name" to databaseFile.name
                    )
                )
                false
            }
        } catch (exception: Exception) {
            postCatchedException(Throwable("IMDatabase owner verification failed: $exception"))
            false
        }
    }

    /**
     * Getting the writable database is what first opens the file and runs any pending Room
     * migration. A read-only database, an owner mismatch or any exception all return false.
     */
    override fun openDb(): Boolean {
        try {
            val db = database.openHelper.writableDatabase
            if (db.isReadOnly) return false
            return verifyOrClaimDatabaseOwner(db)
        } catch (e: android.database.sqlite.SQLiteFullException) {
            postCatchedException(Throwable("IMDatabase openDb 磁盘空间不足: $e"))
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("IMDatabase openDb 失败: $e"))
        } catch (e: Exception) {
            postCatchedException(Throwable("IMDatabase openDb 其他异常: $e"))
        }
        return false
    }

    /**
     * The caches are cleared before closing, so writes after a reopen check sqlite_master again
     * instead of trusting entries from before the close.
     */
    override fun closeDb() {
        try {
            tableLocks.clear()
            readyMessageTables.clear()
            database.close()
        } catch (e: Exception) {
            postCatchedException(Throwable("IMDatabase closeDb 失败: $e"))
        }
    }

    /**
     * 扫描房间会话的消息表，删除其中已为空的表。
     */
    internal fun cleanupEmptyRoomMessageTablesBatch(
        afterTableName: String?,
        scanLimit: Int,
        dropLimit: Int
    ): EmptyRoomMessageTableCleanupBatch {
        // Non-positive limits count as finished without touching the database, and the cursor is
        // returned unchanged.
        if (scanLimit <= 0 || dropLimit <= 0) {
            return EmptyRoomMessageTableCleanupBatch(emptyList(), afterTableName, true, false)
        }
        val db = try {
            database.openHelper.writableDatabase
        } catch (e: Exception) {
            postCatchedException(Throwable("打开数据库清理空房间消息表失败: $e"))
            // An open failure is marked failed, and the incoming cursor is returned so a retry
            // starts from the same place.
            return EmptyRoomMessageTableCleanupBatch(emptyList(), afterTableName, false, true)
        }
        val tableNames = try {
            val after = afterTableName ?: ""
            // Joins sqlite_master to the conversations so that only tables named prefix plus a
            // ROOM conversation's ID are considered. The (? = '' OR m.name > ?) clause lets a null
            // or empty cursor start from the first name. For example, after IM_CHAT_MESSAGE_r5
            // with scanLimit 50, this returns the next 50 such names in order.
            db.query(
                SimpleSQLiteQuery(
                    "SELECT m.name FROM sqlite_master AS m INNER JOIN IM_CONVERSATIONS AS c " +
                        "ON m.name = (? || c._conversation_id) WHERE m.type = 'table' AND c._type = ? " +
                        "AND m.name <> ? AND (? = '' OR m.name > ?) ORDER BY m.name LIMIT ?",
                    arrayOf<Any?>(
                        "IM_CHAT_MESSAGE_",
                        ConversationType.ROOM.value,
                        "IM_CHAT_MESSAGE_TEMP",
                        after,
                        after,
                        scanLimit
                    )
                )
            ).use { cursor ->
                val names = ArrayList<String>(cursor.count.coerceAtMost(scanLimit))
                while (cursor.moveToNext()) {
                    val name = if (cursor.isNull(0)) null else cursor.getString(0)
                    if (!name.isNullOrEmpty()) names.add(name)
                }
                names
            }
        } catch (e: Exception) {
            postCatchedException(Throwable("扫描空房间消息表失败: $e"))
            return EmptyRoomMessageTableCleanupBatch(emptyList(), afterTableName, false, true)
        }
        // No matching names means the scan has passed the last room table.
        if (tableNames.isEmpty()) {
            return EmptyRoomMessageTableCleanupBatch(emptyList(), afterTableName, true, false)
        }
        val dropped = ArrayList<String>(dropLimit.coerceAtMost(tableNames.size))
        var lastTableName = afterTableName
        var scanned = 0
        for (tableName in tableNames) {
            // Existence and emptiness are checked again while holding the table's lock, and in the
            // same transaction as the drop, so no message write lands between the check and the
            // drop. Table creation uses the same lock, so a table being created concurrently is
            // not dropped.
            val lock = tableLockFor(tableName)
            lock.lock()
            try {
                database.runInTransaction {
                    if (isTableExists(db, tableName) && isMessageTableEmpty(db, tableName)) {
                        db.execSQL("DROP TABLE ${quoteIdentifier(tableName)}")
                        // Removing the cache entry makes the next write to this conversation go
                        // through ensureMessageTableExists, which recreates the table.
                        readyMessageTables.remove(tableName)
                        dropped.add(tableName)
                    }
                }
            } catch (e: Exception) {
                postCatchedException(Throwable("清理空房间消息表失败 table:$tableName e:$e"))
                // Returns what was dropped so far and the last name fully handled. The failing
                // table is after that cursor, so the next call tries it again.
                return EmptyRoomMessageTableCleanupBatch(dropped, lastTableName, false, true)
            } finally {
                lock.unlock()
            }
            scanned++
            lastTableName = tableName
            // Stopping after dropLimit drops leaves scanned below tableNames.size, so the batch is
            // not reported complete.
            if (dropped.size >= dropLimit) break
        }
        // Complete only when every returned name was handled and the page was short. A full page
        // of 50 with scanLimit 50 is not complete even if all were handled, so one more call has
        // to confirm the end with an empty result.
        return EmptyRoomMessageTableCleanupBatch(
            dropped,
            lastTableName,
            scanned == tableNames.size && tableNames.size < scanLimit,
            false
        )
    }

    /**
     * Uses double-checked locking: the cache is checked before and after taking the table's lock,
     * so concurrent callers for one table run the CREATE once. Cleanup takes the same lock to drop
     * a table.
     */
    override fun createMessageTable(tableName: String): Boolean {
        if (readyMessageTables.containsKey(tableName)) return true
        return tableLockFor(tableName).withLock {
            if (readyMessageTables.containsKey(tableName)) return@withLock true
            try {
                val db = database.openHelper.writableDatabase
                if (db.isReadOnly) {
                    postCatchedException(Throwable("创建消息表失败，数据库只读: $tableName"))
                    return@withLock false
                }
                // Knowing whether the table already existed lets the index be built only for
                // tables this call creates. Older tables get their index from
                // buildNextMessageOrderIndex.
                val existedBefore = isTableExists(db, tableName)
                val sql = String.format(
                    "CREATE TABLE IF NOT EXISTS %s (" +
                            "_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                            "_conversation_id TEXT DEFAULT ''," +
                            "_type TEXT DEFAULT ''," +
                            "_content TEXT DEFAULT ''," +
                            "_sender TEXT DEFAULT ''," +
                            "_receiver TEXT DEFAULT ''," +
                            "_send_time INTEGER DEFAULT 0," +
                            "_receive_time INTEGER DEFAULT 0," +
                            "_states INTEGER DEFAULT 0," +
                            "_msg_direct INTEGER DEFAULT 0," +
                            "_anchor TEXT DEFAULT ''," +
                            "_extension_props TEXT DEFAULT ''," +
                            "_path TEXT DEFAULT ''," +
                            "_url TEXT DEFAULT ''," +
                            "_thumb TEXT DEFAULT ''," +
                            "_length INTEGER DEFAULT 0," +
                            "_width INTEGER DEFAULT 0," +
                            "_height INTEGER DEFAULT 0," +
                            "_extras TEXT DEFAULT ''," +
                            "_ext_type TEXT DEFAULT ''" +
                            ")", quoteIdentifier(tableName)
                )
                db.execSQL(sql, emptyArray<Any>())
                if (!existedBefore) createMessageOrderIndex(db, tableName)
                // Success is confirmed against sqlite_master rather than assumed from execSQL, and
                // only then is the table cached.
                val existed = isTableExists(db, tableName)
                if (existed) readyMessageTables[tableName] = true
                existed
            } catch (e: android.database.sqlite.SQLiteFullException) {
                postCatchedException(Throwable("创建消息表磁盘不足: $tableName - $e"))
                false
            } catch (e: android.database.sqlite.SQLiteException) {
                postCatchedException(Throwable("创建消息表失败: $tableName - $e"))
                false
            } catch (e: Exception) {
                postCatchedException(Throwable("创建消息表未知异常: $tableName - $e"))
                false
            }
        }
    }

    /**
     * Deletes the rows but keeps the table; a missing table is a no-op.
     */
    override fun deleteAllMessages(conversationId: String) {
        val db = database.openHelper.writableDatabase
        deleteAllMessage(db, conversationId)
    }

    /**
     * An SQLException from the conversation delete is swallowed, and the messages are still
     * deleted when withMessage is true.
     */
    override fun deleteConversation(conversationId: String, withMessage: Boolean) {
        try {
            conversationDao.deleteConversation(generateConversationEntity(conversationId))
        } catch (_: SQLException) {
        }
        if (withMessage) {
            val db = database.openHelper.writableDatabase
            deleteAllMessage(db, conversationId)
        }
    }

    override fun deleteConversations(conversationIds: List<String>, withMessage: Boolean) {
        try {
            conversationDao.deleteConversations(conversationIds.map { generateConversationEntity(it) })
        } catch (_: SQLException) {
        }
        if (withMessage) {
            val db = database.openHelper.writableDatabase
            // Several conversations are cleared in one transaction, but deleteAllMessage catches
            // SQLException per table, so one failing table does not roll back the others.
            if (conversationIds.size == 1) {
                deleteAllMessage(db, conversationIds.first())
            } else {
                database.runInTransaction {
                    conversationIds.forEach { deleteAllMessage(db, it) }
                }
            }
        }
    }

    override fun deleteMessage(message: IMKitMessage) {
        val db = database.openHelper.writableDatabase
        deleteMessage(db, message)
    }

    /**
     * A single message skips the transaction; several are deleted inside one.
     */
    override fun deleteMessages(messages: List<IMKitMessage>) {
        val db = database.openHelper.writableDatabase
        if (messages.size == 1) {
            deleteMessage(db, messages.first())
            return
        }

        database.runInTransaction {
            messages.forEach { deleteMessage(db, it) }
        }
    }

    /**
     * Removes every row but keeps the table, so later writes need no recreate. Errors are
     * reported, not thrown.
     */
    private fun deleteAllMessage(db: SupportSQLiteDatabase, conversationId: String) {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        if (!isTableExists(db, tableName)) return
        try {
            db.execSQL("DELETE FROM ${quoteIdentifier(tableName)}")
        } catch (e: SQLException) {
            postCatchedException(Throwable("deleteAllMessage 失败 table:$tableName e:$e"))
        }
    }

    /**
     * Runs caller-supplied SQL on the writable database; exceptions propagate. execMessageBySQL
     * below does the same.
     */
    override fun execConversationBySQL(sql: String, bindArgs: Array<Any>) {
        val db = database.openHelper.writableDatabase
        db.execSQL(sql, bindArgs)
    }

    override fun execMessageBySQL(sql: String, bindArgs: Array<Any>) {
        val db = database.openHelper.writableDatabase
        db.execSQL(sql, bindArgs)
    }

    /**
     * A null DAO result becomes an empty list.
     */
    override fun getAllConversations(): List<IMConversation> {
        return conversationDao.getAllConversations()?.map { it.convertModel() }.orEmpty()
    }

    fun getAllConversationIdsForRetention(): List<String> =
        conversationDao.getAllConversationIds()

    override fun getConversation(id: String): IMConversation? {
        return conversationDao.getConversation(id)?.let { it.convertModel() }
    }

    override fun getConversations(ids: List<String>): List<IMConversation> {
        return conversationDao.getConversations(ids)?.map { it.convertModel() }.orEmpty()
    }

    override fun getConversationsByType(type: Int): List<IMConversation> {
        // Retried while the error looks like a schema change, up to three attempts in total.
        val tempValue = retrySchemaChangedQuery {
            conversationDao.getConversationsByType(type)
        }
        return tempValue?.map { it.convertModel() }.orEmpty()
    }

    override fun getHistoryMessages(conversationId: String, anchorTime: Long, limit: Int): List<IMKitMessage> {
        return getHistoryMessages(conversationId, anchorTime, limit, null)
    }

    /**
     * Returns messages newest first, one page at a time. A page ends at the anchor, so passing the
     * oldest returned message as the next anchor continues further back.
     */
    fun getHistoryMessages(
        conversationId: String,
        anchorTime: Long,
        limit: Int,
        anchorMessageId: String?
    ): List<IMKitMessage> {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return emptyList()

        var sql = "SELECT * FROM ${quoteIdentifier(tableName)} "
        val args = mutableListOf<Any?>()
        // The compound condition gives a strict position in (_send_time, _msg_id) order. With
        // anchor (1000, "m5"), row (1000, "m4") is returned and (1000, "m5") is not, so no row
        // appears on two pages.
        if (anchorMessageId?.isNotBlank() == true) {
            // 与锚点同一毫秒的更早消息也参与分页。
            sql += "WHERE _send_time <= ? AND (_send_time < ? OR _msg_id < ?) "
            args.addAll(listOf(anchorTime, anchorTime, anchorMessageId))
        } else if (anchorTime > 0L) {
            sql += "WHERE _send_time < ? "
            args.add(anchorTime)
        }
        // This ordering is the same as the idx_*_time_mid index created for each table.
        sql += "ORDER BY _send_time DESC, _msg_id DESC LIMIT ?"
        args.add(limit)
        val query = SimpleSQLiteQuery(sql, args.toTypedArray())

        return try {
            messageDao.queryMessagesBySQL(query)?.map { it.convertModel() } ?: emptyList()
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getHistoryMessages 失败 table:$tableName e:$e"))
            emptyList()
        }
    }

    override fun getMessage(conversationId: String, msgId: String): IMKitMessage? {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return null
        val sql = "SELECT * FROM ${quoteIdentifier(tableName)} WHERE _msg_id = ? LIMIT 1"
        val query = SimpleSQLiteQuery(sql, arrayOf<Any?>(msgId))
        return try {
            messageDao.queryMessageBySQL(query)?.let { it.convertModel() }
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getMessage 失败 table:$tableName msgId:$msgId e:$e"))
            null
        }
    }

    /**
     * No ORDER BY is applied, so the rows come in whatever order SQLite scans the table.
     */
    fun getMessageSpecified(conversationId: String, number: Int): List<IMKitMessage> {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return emptyList()
        val sql = "SELECT * FROM ${quoteIdentifier(tableName)} LIMIT ?"
        val query = SimpleSQLiteQuery(sql, arrayOf<Any?>(number))
        return try {
            messageDao.queryMessagesBySQL(query)?.map { it.convertModel() } ?: emptyList()
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getMessageSpecified 失败 table:$tableName e:$e"))
            emptyList()
        }
    }

    /**
     * Empty input returns early. Otherwise one placeholder is bound per ID (three IDs give IN
     * (?,?,?)), and results come back oldest first.
     */
    override fun getMessages(conversationId: String, msgIds: List<String>): List<IMKitMessage> {
        if (msgIds.isEmpty()) return emptyList()

        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return emptyList()

        val args = msgIds.toTypedArray<Any>()
        val sql = buildString {
            append("SELECT * FROM ")
            append(quoteIdentifier(tableName))
            append(" WHERE _msg_id IN (")
            append(args.joinToString(",") { "?" })
            append(") ORDER BY _send_time, _msg_id")
        }
        val query = SimpleSQLiteQuery(sql, args)

        return try {
            messageDao.queryMessagesBySQL(query)?.map { it.convertModel() } ?: emptyList()
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getMessages 失败 table:$tableName e:$e"))
            emptyList()
        }
    }

    /**
     * Selects this account's own messages whose _states has bit 1024 clear and low three bits
     * equal to 3. For example, 3 and 11 match, while 1027 and 2 do not.
     */
    fun getMessagesOfReceiverNotRead(conversationId: String): List<IMKitMessage> {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return emptyList()
        val sql =
            "SELECT * FROM ${quoteIdentifier(tableName)} WHERE (_states & ?) != ? AND (_states & ?) == ? AND _sender == ?"
        val args = arrayOf<Any>(1024, 1024, 7, 3, account)
        return try {
            messageDao.queryMessagesBySQL(SimpleSQLiteQuery(sql, args))
                ?.map { it.convertModel() } ?: emptyList()
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getMessagesOfReceiverNotRead 失败 table:$tableName e:$e"))
            emptyList()
        }
    }

    fun getP2PConversationByPeer(peerUid: String): IMConversation? {
        return conversationDao.getP2PConversationByPeer(peerUid)?.let { it.convertModel() }
    }

    /**
     * Fetches up to unReadCount + 1 messages from other senders, newest first, and uses the oldest
     * fetched row as the read marker. With unread 2 and rows m9, m8, m7 the result is ("m7", 2);
     * with only two rows it is ("", 2). Zero unread returns ("", 0) without a query.
     */
    override fun getReadMsgId(conversationId: String, unReadCount: Int): Pair<String, Int> {
        if (unReadCount == 0) return Pair("", 0)
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return Pair("", 0)
        val sql = "SELECT _msg_id FROM ${quoteIdentifier(tableName)} WHERE _sender != ? ORDER BY _send_time DESC, _msg_id DESC LIMIT ?"
        val args = arrayOf<Any>(account, unReadCount + 1)
        val query = SimpleSQLiteQuery(sql, args)
        val cursor = try {
            messageDao.queryCountBySQL(query)
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getReadMsgId 失败 table:$tableName e:$e"))
            null
        } ?: return Pair("", 0)
        cursor.use { c ->
            if (c.count <= unReadCount) {
                return Pair("", c.count)
            }
            if (!c.moveToLast()) return Pair("", 0)
            val columnIndex = c.getColumnIndexOrThrow("_msg_id")
            return Pair(c.getString(columnIndex), if (c.count < unReadCount) c.count else unReadCount)
        }
    }

    /**
     * Newest message by send time, with ties broken by ID. Any exception is reported and yields
     * null.
     */
    override fun getRecentMessage(conversationId: String): IMKitMessage? {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return null
        return try {
            val query = SimpleSQLiteQuery(
                "SELECT " +
                        "* FROM ${quoteIdentifier(tableName)} ORDER BY _send_time DESC, _msg_id DESC LIMIT 1"
            )
            messageDao.queryMessageBySQL(query)?.let { it.convertModel() }
        } catch (e: Exception) {
            postCatchedException(Throwable("getRecentMessage conversationId:$conversationId Exception: $e"))
            null
        }
    }

    /**
     * Returns false when there are no candidates, so the scan can be skipped. Otherwise every flag
     * is reset to 0, including rows deleteOrphanMediaBatch set to 2, so skipped files are
     * considered again.
     */
    fun prepareMediaRetentionScan(): Boolean {
        val db = database.openHelper.writableDatabase
        db.execSQL("CREATE TABLE IF NOT EXISTS IM_RETENTION_MEDIA (_path TEXT PRIMARY KEY NOT NULL, _source_url TEXT NOT NULL DEFAULT '', _referenced INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_im_retention_media_source_url ON IM_RETENTION_MEDIA (_source_url)")
        val hasCandidates = db.query("SELECT 1 FROM IM_RETENTION_MEDIA LIMIT 1").use { it.moveToFirst() }
        if (!hasCandidates) return false
        db.execSQL("UPDATE IM_RETENTION_MEDIA SET _referenced = 0")
        return true
    }

    /**
     * Asks for limit + 1 names to learn whether more remain, then processes limit of them. With
     * limit 8, nine names means eight are processed and done is false. The temp table's name also
     * matches the GLOB and is scanned.
     */
    internal fun scanMediaRetentionBatch(afterTable: String, limit: Int = 8): MediaRetentionBatch {
        val db = database.openHelper.writableDatabase
        val tableNames = db.query(
            "SELECT name FROM sqlite_master " +
                "WHERE type='table' AND name GLOB 'IM_CHAT_MESSAGE_*' AND name > ? " +
                "ORDER BY name LIMIT ?",
            arrayOf<Any>(afterTable, limit + 1)
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    val value = cursor.getString(0)
                    if (value.startsWith("IM_CHAT_MESSAGE_")) add(value)
                }
            }
        }
        val processed = tableNames.take(limit)
        processed.forEach { tableName ->
            val quotedTableName = "`${tableName.replace("`", "``")}`"
            // A candidate is referenced when some message's _path or _thumb equals its path. Only
            // rows still at 0 are updated, so a candidate marked by an earlier table is not
            // rewritten.
            db.execSQL(
                "UPDATE IM_RETENTION_MEDIA SET _referenced = 1 WHERE _referenced = 0 AND _path IN (" +
                    "SELECT _path FROM $quotedTableName WHERE _path IS NOT NULL AND _path != '' " +
                    "UNION SELECT _thumb FROM $quotedTableName WHERE _thumb IS NOT NULL AND _thumb != '')"
            )
            // Candidates added from download URLs carry _source_url, so a message whose _url
            // matches also keeps the mapped file.
            db.execSQL(
                "UPDATE IM_RETENTION_MEDIA SET _referenced = 1 WHERE _referenced = 0 AND _source_url != '' AND " +
                    "_source_url IN (SELECT _url FROM $quotedTableName WHERE _url IS NOT NULL AND _url != '')"
            )
        }
        return MediaRetentionBatch(processed.lastOrNull() ?: afterTable, tableNames.size <= limit)
    }

    /**
     * A missing table gives 0. With no msgId, every message from others is counted; an anchor that
     * cannot be found gives null. Otherwise only rows strictly after the anchor in (time, id)
     * order are counted, so with anchor (1000, "m5") a row (1000, "m6") counts and (1000, "m5")
     * does not.
     */
    override fun getUnreadCount(conversationId: String, msgId: String?): Int? {
        val tableName = "IM_CHAT_MESSAGE_$conversationId"
        val db = database.openHelper.readableDatabase
        if (!isTableExists(db, tableName)) return 0
        val query: SimpleSQLiteQuery = if (msgId.isNullOrEmpty()) {
            SimpleSQLiteQuery(
                "SELECT " +
                        "COUNT(_msg_id) FROM ${quoteIdentifier(tableName)} WHERE _sender != ?", arrayOf<Any?>(account)
            )
        } else {
            val anchorMsg = getMessage(conversationId, msgId) ?: return null
            SimpleSQLiteQuery(
                "SELECT " +
                        "COUNT(_msg_id) FROM ${quoteIdentifier(tableName)} " +
                        "WHERE _send_time >= ? AND (_send_time > ? OR _msg_id > ?) AND _sender != ?",
                arrayOf<Any?>(anchorMsg.sendTs, anchorMsg.sendTs, anchorMsg.messageId, account)
            )
        }
        return try {
            val countQueryResult = messageDao.queryCountBySQL(query) ?: return null
            countQueryResult.use { c ->
                if (c.moveToFirst()) c.getLong(0).toInt() else 0
            }
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("getUnreadCount 失败 table:$tableName e:$e"))
            null
        }
    }

    /**
     * Failures are not thrown; they are reported with file-size and storage diagnostics.
     */
    override fun putConversation(conversation: IMConversation) {
        try {
            conversationDao.insertOrUpdateConversation(conversation.convertEntity())
        } catch (exception: Exception) {
            reportConversationWriteException("putConversation", 1, exception)
        }
    }

    private fun reportConversationWriteException(
        operation: String,
        batchSize: Int,
        throwable: Throwable
    ) {
        postDiagnosticException(
            "im_db_write_exception",
            IllegalStateException("$operation failed, batchSize=$batchSize", throwable),
            buildDatabaseDiagnostics(operation, batchSize)
        )
    }

    override fun putConversations(conversations: List<IMConversation>) {
        try {
            conversationDao.insertOrUpdateConversations(conversations.map { it.convertEntity() })
        } catch (exception: Exception) {
            reportConversationWriteException("putConversations", conversations.size, exception)
        }
    }

    /**
     * Cache hits return at once; otherwise the table is created through the locked
     * createMessageTable path.
     */
    private fun ensureMessageTableExists(tableName: String): Boolean {
        if (readyMessageTables.containsKey(tableName)) return true
        return createMessageTable(tableName)
    }

    override fun putMessage(message: IMKitMessage) {
        // 表不存在且无法创建时直接返回
        if (!ensureMessageTableExists("IM_CHAT_MESSAGE_${message.conversationId}")) return
        val db = database.openHelper.writableDatabase
        putMessage(db, message)
    }

    /**
     * The table is ensured before the transaction starts. Inside it, check throws if the message
     * write fails, which rolls back the conversation update as well. The exception is reported and
     * rethrown so the caller sees the failure.
     */
    override fun putMessageAndConversation(message: IMKitMessage, conversation: IMConversation) {
        if (!ensureMessageTableExists("IM_CHAT_MESSAGE_${message.conversationId}")) return
        try {
            val db = database.openHelper.writableDatabase
            database.runInTransaction {
                check(putMessage(db, message)) {
                    "message write failed: conversation=${message.conversationId}, msg=${message.messageId}"
                }
                conversationDao.insertOrUpdateConversation(conversation.convertEntity())
            }
        } catch (exception: Exception) {
            postCatchedException(
                Throwable("putMessageAndConversation id=${message.conversationId}, msg=${message.messageId}", exception)
            )
            throw exception
        }
    }

    override fun putMessages(messages: List<IMKitMessage>) {
        putMessagesWithResult(messages)
    }

    /** 返回成功写入的消息条数。 */
    fun putMessagesWithResult(messages: List<IMKitMessage>): Int {
        if (messages.isEmpty()) return 0
        messages.forEach {
            if (!ensureMessageTableExists("IM_CHAT_MESSAGE_${it.conversationId}")) return 0
        }
        val db = database.openHelper.writableDatabase
        if (messages.size == 1) {
            return if (putMessage(db, messages.first())) 1 else 0
        }
        // 按批分事务写入。
        var committed = 0
        messages.chunked(MESSAGE_WRITE_BATCH_SIZE).forEach { batch ->
            database.runInTransaction {
                batch.forEach { message ->
                    if (putMessage(db, message)) committed++
                }
            }
        }
        return committed
    }

    /**
     * Unlike the message queries, conversation query errors are not caught.
     */
    override fun queryConversationBySQL(sql: String, bindArgs: Array<Any>): IMConversation? {
        val query = SimpleSQLiteQuery(sql, bindArgs)
        return conversationDao.queryConversationBySQL(query)?.let { it.convertModel() }
    }

    override fun queryConversationsBySQL(sql: String, bindArgs: Array<Any>): List<IMConversation> {
        val query = SimpleSQLiteQuery(sql, bindArgs)
        return conversationDao.queryConversationsBySQL(query)?.map { it.convertModel() }.orEmpty()
    }

    /**
     * Runs caller SQL through the message DAO. Only SQLiteException is caught, and it yields null;
     * the list variant below yields an empty list instead.
     */
    override fun queryMessageBySQL(sql: String, bindArgs: Array<Any>): IMKitMessage? {
        return try {
            messageDao.queryMessageBySQL(SimpleSQLiteQuery(sql, bindArgs))?.let { it.convertModel() }
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("queryMessageBySQL 失败 sql:$sql e:$e"))
            null
        }
    }

    override fun queryMessagesBySQL(sql: String, bindArgs: Array<Any>): List<IMKitMessage> {
        return try {
            messageDao.queryMessagesBySQL(SimpleSQLiteQuery(sql, bindArgs))?.map { it.convertModel() }
                ?: emptyList()
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("queryMessagesBySQL 失败 sql:$sql e:$e"))
            emptyList()
        }
    }

    /**
     * DAO exceptions propagate here, unlike in putConversation.
     */
    override fun updateConversation(conversation: IMConversation) {
        conversationDao.updateConversation(conversation.convertEntity())
    }

    override fun updateConversations(conversations: List<IMConversation>) {
        conversationDao.updateConversations(conversations.map { it.convertEntity() })
    }

    override fun updateMessage(message: IMKitMessage) {
        if (!ensureMessageTableExists("IM_CHAT_MESSAGE_${message.conversationId}")) return
        val db = database.openHelper.writableDatabase
        updateMessage(db, message)
    }

    /**
     * If any table cannot be ensured, nothing is updated. Several messages are updated in one
     * transaction.
     */
    override fun updateMessages(messages: List<IMKitMessage>) {
        if (messages.isEmpty()) return
        messages.forEach {
            if (!ensureMessageTableExists("IM_CHAT_MESSAGE_${it.conversationId}")) return
        }
        val db = database.openHelper.writableDatabase
        if (messages.size == 1) {
            updateMessage(db, messages.first())
            return
        }
        database.runInTransaction {
            for (i in messages.indices) {
                updateMessage(db, messages[i])
            }
        }
    }

    /**
     * Takes up to limit candidates still marked 0. When none are left, rows marked 1 are cleared
     * and true means the media pass is done; rows marked 2 are kept. Each processed path is either
     * removed from the table or marked 2, so the next call moves on to new paths.
     */
    @Throws(IOException::class)
    fun deleteOrphanMediaBatch(limit: Int = 20): Boolean {
        val db = database.openHelper.writableDatabase
        val paths = db.query("SELECT _path FROM IM_RETENTION_MEDIA WHERE _referenced = 0 LIMIT $limit")
            .use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }
        if (paths.isEmpty()) {
            db.execSQL("DELETE FROM IM_RETENTION_MEDIA WHERE _referenced = 1")
            return true
        }

        // External storage is preferred and internal files/nim is the fallback; the path is
        // canonicalized so prefix checks compare real locations.
        val nimRoot = (appContext.getExternalFilesDir("nim") ?: File(appContext.filesDir, "nim")).canonicalFile
        val accountRoot = File(nimRoot, accountMediaDirectory).canonicalFile
        // Counts main database files by prefix, ignoring -wal and -shm. Only when there is at most
        // one are files directly under the shared nim root treated as this account's.
        val singleDatabase = appContext.databaseList().count {
            it.startsWith("Uki_IMKit_DB_") && !it.endsWith("-wal") && !it.endsWith("-shm")
        } <= 1
        paths.forEach { path ->
            val skipped = try {
                val target = File(path).canonicalFile
                val prefix = File.separator
                // 规范化路径后再校验目录前缀，避免软链接指向目录外。
                val accountOwned = target.path.startsWith("${accountRoot.path}$prefix")
                val legacyOwned = singleDatabase && target.path.startsWith("${nimRoot.path}$prefix")
                // Only an existing regular file under an owned root is deleted. Paths outside
                // those roots, and missing files, yield false, so the candidate row is dropped and
                // nothing on disk is touched.
                if (target.isFile && (accountOwned || legacyOwned)) {
                    // 最近 5 分钟内修改过的文件暂不删除。
                    val recentlyModified = target.lastModified() >=
                        System.currentTimeMillis() - 5 * 60 * 1000L
                    // A recently modified file, or a delete that returns false, counts as skipped,
                    // so the row is kept and marked 2.
                    recentlyModified || !target.delete()
                } else if (target.isFile && target.path.startsWith("${nimRoot.path}$prefix")) false
                else false
            } catch (e: Exception) {
                Log.w("ChatRetention", "skip unsafe media path", e)
                true
            }
            // 跳过的候选标记为 2，其余从候选表移除。
            db.execSQL(
                if (skipped) "UPDATE IM_RETENTION_MEDIA SET _referenced = 2 WHERE _path = ?"
                else "DELETE FROM IM_RETENTION_MEDIA WHERE _path = ?",
                arrayOf<Any?>(path)
            )
        }
        // False tells the caller to call again.
        return false
    }

    /**
     * 分批清理过期单聊消息：媒体只登记为候选路径，文件由 deleteOrphanMediaBatch 另行删除；
     * 每个会话多取一行用于判断是否还有剩余消息。
     */
    internal fun cleanupChatRetentionBatch(
        messageCutoffTime: Long,
        conversationCutoffTime: Long,
        afterId: String,
        excludedIds: Set<String>,
        conversationLimit: Int = 8,
        messageLimit: Int = 200
    ): ChatRetentionBatch {
        // Walks one-to-one conversations in pages and handles at most messageLimit old messages
        // per conversation per call. Before committing, it updates the conversation's unread
        // count, preview and read marker.
        val db = database.openHelper.writableDatabase
        // An empty page ends the run: complete is true and the cursor is unchanged.
        val conversations = conversationDao.getP2PConversationsAfter(afterId, conversationLimit)
        if (conversations.isEmpty()) return ChatRetentionBatch(afterId, true, emptyList(), emptyList(), emptyList(), false)
        // Both helper tables are created here as well, since retention can run before
        // prepareMediaRetentionScan.
        db.execSQL("CREATE TABLE IF NOT EXISTS IM_RETENTION_MEDIA (_path TEXT PRIMARY KEY NOT NULL, _source_url TEXT NOT NULL DEFAULT '', _referenced INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE IF NOT EXISTS IM_RETENTION_LAST_MESSAGE (_conversation_id TEXT PRIMARY KEY NOT NULL, _last_message_time INTEGER NOT NULL)")
        var nextAfterId = afterId
        val changed = ArrayList<String>(); val deleted = ArrayList<String>(); val credits = ArrayList<ChatRetentionDeletion>(); var skipped = 0
        for (entity in conversations) {
            val id = entity.conversationId
            // These conversations are left alone, but the cursor still moves past them.
            if (isOfficeMes(id)) {
                nextAfterId = id
                continue
            }
            val table = "IM_CHAT_MESSAGE_$id"
            val quoted = "`${table.replace("`", "``")}`"
            // Excluded or active conversations fall to the else branch, where nothing is deleted
            // and only the skip count may change.
            if (!excludedIds.contains(id) && !ChatRetentionActiveConversations.isActive(account, id)) {
                try {
                    val exists = isTableExists(db, table)
                    // IM_RETENTION_LAST_MESSAGE keeps the newest send time seen before earlier
                    // batches deleted rows. If the table is now empty (0) and 1700 was recorded,
                    // latestRetainedTime is 1700; when both are 0 or missing it is null.
                    val newestMessageTime = if (exists) {
                        db.query("SELECT MAX(_send_time) FROM $quoted").use { c ->
                            if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null
                        }
                    } else null
                    val recordedMessageTime = db.query(
                        "SELECT _last_message_time FROM IM_RETENTION_LAST_MESSAGE WHERE _conversation_id = ?",
                        arrayOf<Any?>(id)
                    ).use { c -> if (c.moveToFirst()) c.getLong(0) else null }
                    val latestRetainedTime = maxOf(newestMessageTime ?: 0L, recordedMessageTime ?: 0L)
                        .takeIf { it > 0L }
                    // The result only decides whether this conversation adds to the skip count;
                    // this method never deletes the conversation row.
                    val deleteConversation = ChatRetentionRules.removeConversation(
                        latestRetainedTime,
                        entity.updateTime,
                        entity.createTime,
                        conversationCutoffTime
                    )
                    // Only rows with 0 < _send_time < cutoff are taken, so rows with time 0 are
                    // never removed. With messageLimit 200 and 201 rows, 200 are deleted and
                    // hasMore makes this call return without advancing the cursor, so the next
                    // call resumes this conversation.
                    val fetchLimit = messageLimit + 1
                    val rows = ArrayList<RetentionMediaRow>(fetchLimit)
                    if (exists) {
                        db.query(
                            "SELECT _msg_id, _path, _thumb, _url, _type, _send_time FROM $quoted WHERE _send_time > 0 AND _send_time < ? LIMIT $fetchLimit",
                            arrayOf<Any?>(messageCutoffTime)
                        ).use { c ->
                            while (c.moveToNext()) {
                                rows.add(
                                    RetentionMediaRow(
                                        c.getString(0),
                                        (if (c.isNull(1)) null else c.getString(1)) ?: "",
                                        (if (c.isNull(2)) null else c.getString(2)) ?: "",
                                        (if (c.isNull(3)) null else c.getString(3)) ?: "",
                                        (if (c.isNull(4)) null else c.getString(4)) ?: "",
                                        c.getLong(5)
                                    )
                                )
                            }
                        }
                    }
                    val hasMore = rows.size > messageLimit
                    val selected = if (hasMore) rows.subList(0, messageLimit) else rows
                    if (selected.isNotEmpty()) {
                        // The transaction is handled by hand because committing is handed to
                        // commitIfInactive's block. transactionOpen records whether that block
                        // ended it; otherwise finally ends it without setTransactionSuccessful,
                        // which rolls the deletions back.
                        db.beginTransaction()
                        var transactionOpen = true
                        var remaining = 0
                        var newestRemainingTime: Long? = null
                        val committed = try {
                            // Absolute local paths go in with INSERT OR IGNORE, which keeps an
                            // existing row's flag and source URL. URL-derived paths use INSERT OR
                            // REPLACE to store the source URL.
                            selected.forEach { row ->
                                listOf(row.path, row.thumb)
                                    .filter { it.startsWith('/') }
                                    .forEach { db.execSQL("INSERT OR IGNORE INTO IM_RETENTION_MEDIA (_path) VALUES (?)", arrayOf<Any?>(it)) }
                                // 下载链接只映射到本地托管目录中的候选文件。
                                managedDownloadPaths(row.type, row.url).forEach { path ->
                                    db.execSQL(
                                        "INSERT OR REPLACE INTO IM_RETENTION_MEDIA (_path, _source_url) VALUES (?, ?)",
                                        arrayOf<Any?>(path, row.url)
                                    )
                                }
                            }
                            val placeholders = selected.joinToString(",") { "?" }
                            db.execSQL("DELETE FROM $quoted WHERE _msg_id IN ($placeholders)", selected.map { it.id }.toTypedArray())
                            // The time is saved before the rows disappear, so later batches and
                            // the excluded-branch check still see the conversation's last
                            // activity.
                            if (latestRetainedTime != null) {
                                db.execSQL(
                                    "INSERT OR REPLACE INTO IM_RETENTION_LAST_MESSAGE (_conversation_id, _last_message_time) VALUES (?, ?)",
                                    arrayOf<Any?>(id, latestRetainedTime)
                                )
                            }
                            var unread = 0
                            // The remaining rows are recounted inside the same transaction, so the
                            // conversation fields written below match what survives the delete.
                            db.query(
                                "SELECT COUNT(*), SUM(CASE WHEN _sender != ? THEN 1 ELSE 0 END), MAX(_send_time) FROM $quoted",
                                arrayOf<Any?>(account)
                            ).use {
                                if (it.moveToFirst()) {
                                    remaining = it.getInt(0)
                                    newestRemainingTime = if (it.isNull(2)) null else it.getLong(2)
                                    unread = if (it.isNull(1)) 0 else it.getInt(1)
                                }
                            }
                            // Unread is clamped to the messages from others that remain; a stored
                            // 10 with 4 such rows left becomes 4. A null count is treated as 0.
                            entity.unReadCount = minOf(entity.unReadCount ?: 0, unread).coerceAtLeast(0)
                            if (remaining == 0) { entity.previewContent = ""; entity.readMsgId = "" }
                            // 已读消息被删除时，在同一事务内按剩余未读数重新定位已读 ID。
                            val readExists = entity.readMsgId.isNullOrBlank() || db.query(
                                "SELECT 1 FROM $quoted WHERE _msg_id = ? LIMIT 1",
                                arrayOf<Any?>(entity.readMsgId)
                            ).use { it.moveToFirst() }
                            // The read marker moves to the newest message from others after
                            // skipping unReadCount of them; with unread 2 it becomes the third
                            // newest. If there is no such row it becomes "".
                            if (!readExists) {
                                entity.readMsgId = db.query(
                                    "SELECT _msg_id FROM $quoted WHERE _sender != ? ORDER BY _send_time DESC, _msg_id DESC LIMIT 1 OFFSET ${entity.unReadCount}",
                                    arrayOf<Any?>(account)
                                ).use { if (it.moveToFirst()) it.getString(0) else "" }
                            }
                            conversationDao.updateConversation(entity)
                            // committed is the value returned by commitIfInactive. The transaction
                            // is made successful and ended only inside the block that
                            // commitIfInactive runs.
                            ChatRetentionActiveConversations.commitIfInactive(
                                account,
                                id
                            ) {
                                db.setTransactionSuccessful()
                                db.endTransaction()
                                transactionOpen = false
                            }
                        } finally {
                            if (transactionOpen) db.endTransaction()
                        }
                        // A rolled-back conversation gives no credit record, and the cursor moves
                        // past it.
                        if (!committed) {
                            if (!deleteConversation) skipped++
                            nextAfterId = id
                            continue
                        }
                        deleted += id
                        // The arguments passed are the ID, the number of rows deleted, false, the
                        // oldest and newest deleted send times, the newest remaining time, the
                        // remaining count, and whether this conversation is finished (!hasMore).
                        credits += ChatRetentionDeletion(
                            id,
                            selected.size,
                            false,
                            selected.minOfOrNull { it.sendTime },
                            selected.maxOfOrNull { it.sendTime },
                            newestRemainingTime,
                            remaining,
                            !hasMore
                        )
                    }
                    if (!hasMore) {
                        if (!deleteConversation) skipped++
                        nextAfterId = id
                        continue
                    }
                    return ChatRetentionBatch(nextAfterId, false, changed, deleted, credits, false, skipped)
                } catch (e: Exception) {
                    Log.e("ChatRetention", "cleanup failed conversation=$id", e)
                    return ChatRetentionBatch(nextAfterId, false, changed, deleted, credits, true, skipped)
                }
            } else {
                // Nothing is deleted here. The conversation is counted when it was updated or
                // created at or after the cutoff, or when its newest message time (current or
                // recorded) is; a lookup error counts as 0.
                val updateTime = entity.updateTime ?: 0L
                val createTime = entity.createTime ?: 0L
                if (maxOf(updateTime, createTime) >= conversationCutoffTime) {
                    skipped++
                } else {
                    val retainedLatest = runCatching {
                        val newest = if (isTableExists(db, table)) {
                            db.query("SELECT MAX(_send_time) FROM $quoted").use { c ->
                                if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else 0L
                            }
                        } else 0L
                        val recorded = db.query(
                            "SELECT _last_message_time FROM IM_RETENTION_LAST_MESSAGE WHERE _conversation_id = ?",
                            arrayOf<Any?>(id)
                        ).use { c -> if (c.moveToFirst()) c.getLong(0) else 0L }
                        maxOf(newest, recorded)
                    }.getOrDefault(0L)
                    if (retainedLatest >= conversationCutoffTime) skipped++
                }
            }
            nextAfterId = id
        }
        // Complete only on a short page. With conversationLimit 8 and eight conversations
        // returned, the next call checks for more.
        return ChatRetentionBatch(
            conversations.last().conversationId,
            conversations.size < conversationLimit,
            changed,
            deleted,
            credits,
            false,
            skipped
        )
    }

    /**
     * Maps a download URL to the files it may have produced: the account path first, then the
     * shared legacy path. For type "image" and file name a.jpg these are
     * <root>/<accountDir>/image/a.jpg and <root>/image/a.jpg.
     */
    private fun managedDownloadPaths(type: String, url: String): List<String> {
        if (url.isBlank() || !SAFE_MEDIA_TYPE.matches(type)) return emptyList()
        val fileName = try {
            getFilenameForUrl(url)
        } catch (_: Exception) {
            return emptyList()
        }
        // 文件名含路径分隔符时不映射到下载目录。
        if ('/' in fileName || '\\' in fileName) return emptyList()
        val externalRoot = appContext.getExternalFilesDir("nim") ?: File(appContext.filesDir, "nim")
        val accountRoot = File(externalRoot, accountMediaDirectory)
        return listOf(
            File(File(accountRoot, type), fileName).path,
            // 旧的共用目录；删除时仅在只有一个账号数据库时才允许。
            File(File(externalRoot, type), fileName).path
        )
    }

    /**
     * Checks sqlite_master before taking the lock and always builds the index when it creates the
     * table. putMessage and updateMessage call it, sometimes inside runInTransaction.
     */
    private fun ensureMessageTableExists(db: SupportSQLiteDatabase, tableName: String): Boolean {
        if (readyMessageTables.containsKey(tableName)) return true
        if (isTableExists(db, tableName)) {
            readyMessageTables[tableName] = true
            return true
        }
        // 只读模式无法建表，直接返回
        if (db.isReadOnly) {
            postCatchedException(Throwable("ensureMessageTableExists 数据库只读: $tableName"))
            return false
        }
        // The lock is taken only once a create is needed; cleanup holds the same lock while
        // dropping, so the two cannot overlap.
        return tableLockFor(tableName).withLock {
            try {
                // 二次检查：可能其他线程已创建
                if (!isTableExists(db, tableName)) {
                    val sql = String.format(
                        "CREATE TABLE IF NOT EXISTS %s (" +
                                "_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                                "_conversation_id TEXT DEFAULT ''," +
                                "_type TEXT DEFAULT ''," +
                                "_content TEXT DEFAULT ''," +
                                "_sender TEXT DEFAULT ''," +
                                "_receiver TEXT DEFAULT ''," +
                                "_send_time INTEGER DEFAULT 0," +
                                "_receive_time INTEGER DEFAULT 0," +
                                "_states INTEGER DEFAULT 0," +
                                "_msg_direct INTEGER DEFAULT 0," +
                                "_anchor TEXT DEFAULT ''," +
                                "_extension_props TEXT DEFAULT ''," +
                                "_path TEXT DEFAULT ''," +
                                "_url TEXT DEFAULT ''," +
                                "_thumb TEXT DEFAULT ''," +
                                "_length INTEGER DEFAULT 0," +
                                "_width INTEGER DEFAULT 0," +
                                "_height INTEGER DEFAULT 0," +
                                "_extras TEXT DEFAULT ''," +
                                "_ext_type TEXT DEFAULT ''" +
                                ")", quoteIdentifier(tableName)
                    )
                    db.execSQL(sql, emptyArray<Any>())
                    createMessageOrderIndex(db, tableName)
                }
                val exists = isTableExists(db, tableName)
                if (exists) readyMessageTables[tableName] = true
                exists
            } catch (e: android.database.sqlite.SQLiteFullException) {
                postCatchedException(Throwable("ensureMessageTableExists 磁盘不足: $tableName - $e"))
                false
            } catch (e: android.database.sqlite.SQLiteException) {
                postCatchedException(Throwable("ensureMessageTableExists SQLite异常: $tableName - $e"))
                false
            } catch (e: Exception) {
                postCatchedException(Throwable("ensureMessageTableExists 未知异常: $tableName - $e"))
                false
            }
        }
    }

    /**
     * INSERT OR REPLACE is keyed on _msg_id, so writing an existing ID overwrites that row.
     * Returns true only when a row was written.
     */
    private fun putMessage(db: SupportSQLiteDatabase, message: IMKitMessage): Boolean {
        val tableName = "IM_CHAT_MESSAGE_${message.conversationId}"
        if (!ensureMessageTableExists(db, tableName)) return false
        val sql =
            "INSERT OR REPLACE INTO ${quoteIdentifier(tableName)} (_msg_id,_conversation_id,_type,_content,_sender,_receiver,_send_time,_receive_time,_states,_msg_direct,_anchor,_extension_props,_path,_url,_thumb,_length,_width,_height,_extras,_ext_type) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        val entity = message.convertEntity()
        val args = arrayOf<Any?>(
            entity.msgId,
            entity.conversationId,
            entity.msgType,
            entity.content,
            entity.sender,
            entity.receiver,
            entity.sendTime,
            entity.receiverTime,
            entity.states,
            entity.direct,
            entity.anchor,
            entity.props,
            entity.mediaPath,
            entity.mediaUrl,
            entity.mediaThumb,
            entity.mediaLength,
            entity.mediaWidth,
            entity.mediaHeight,
            entity.extras,
            entity.extrasType
        )
        try {
            db.execSQL(sql, args)
            return true
        } catch (e: android.database.sqlite.SQLiteFullException) {
            postCatchedException(Throwable("putMessage 磁盘不足 table:$tableName msgId:${message.messageId} e:$e"))
        } catch (e: android.database.sqlite.SQLiteException) {
            // A ready table can still be dropped by the empty-table cleanup, so a missing table is
            // created again and the row written once more.
            if (!isTableExists(db, tableName)) {
                // Dropping the stale cache entry makes ensureMessageTableExists check
                // sqlite_master and recreate the table. The write is retried once; if that also
                // fails, the original exception is reported.
                readyMessageTables.remove(tableName)
                try {
                    if (ensureMessageTableExists(db, tableName)) {
                        db.execSQL(sql, args)
                        return true
                    }
                } catch (_: android.database.sqlite.SQLiteException) {
                }
            }
            postCatchedException(Throwable("putMessage 失败 table:$tableName msgId:${message.messageId} e:$e"))
        }
        return false
    }

    /**
     * A missing table means there is nothing to delete. SQLExceptions are reported, not thrown.
     */
    private fun deleteMessage(db: SupportSQLiteDatabase, message: IMKitMessage) {
        val tableName = "IM_CHAT_MESSAGE_${message.conversationId}"
        if (!isTableExists(db, tableName)) return
        val sql = "DELETE FROM ${quoteIdentifier(tableName)} WHERE _msg_id = ?"
        val args = arrayOf<Any>(message.messageId)
        try {
            db.execSQL(sql, args)
        } catch (e: SQLException) {
            postCatchedException(Throwable("deleteMessage 失败 table:$tableName msgId:${message.messageId} e:$e"))
        }
    }

    /**
     * Scans every table whose name contains the message prefix, skips any with TEMP in its name,
     * and collects rows whose _states has low three bits equal to 1 (9 matches, 3 does not). A
     * failing table is reported and skipped. The callback runs after the transaction, and only
     * when something was found.
     */
    fun searchAllPendingMessages(successCallback: (Array<IMKitMessage>) -> Unit) {
        val tempArr = mutableListOf<IMKitMessage>()
        database.runInTransaction {
            val tableNames = database.openHelper.readableDatabase.query(SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type='table'"))
                ?.use { cursor ->
                    val names = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        val name = if (cursor.isNull(0)) null else cursor.getString(0)
                        if (name != null && name.isNotEmpty() && name.contains("IM_CHAT_MESSAGE_")) {
                            names.add(name)
                        }
                    }
                    names.toTypedArray()
                }
            if (tableNames.isNullOrEmpty()) return@runInTransaction
            tableNames.forEach { table ->
                if (table.contains("TEMP")) return@forEach
                val sql = "SELECT * FROM ${quoteIdentifier(table)} WHERE _states & 7 = 1"
                val query = SimpleSQLiteQuery(sql)
                try {
                    messageDao.queryMessagesBySQL(query)?.map { it.convertModel() }
                        ?.let { msgList ->
                            tempArr.addAll(msgList)
                        }
                } catch (e: android.database.sqlite.SQLiteException) {
                    postCatchedException(Throwable("searchAllPendingMessages 失败 table:$table e:$e"))
                }
            }
        }
        if (tempArr.isNotEmpty()) {
            successCallback(tempArr.toTypedArray())
        }
    }

    /**
     * Every column is rewritten for the row with this _msg_id; a missing row means nothing
     * changes. OR REPLACE resolves constraint conflicts by replacing the conflicting row.
     */
    private fun updateMessage(db: SupportSQLiteDatabase, message: IMKitMessage) {
        val tableName = "IM_CHAT_MESSAGE_${message.conversationId}"
        if (!ensureMessageTableExists(db, tableName)) return
        val sql =
            "UPDATE OR REPLACE ${quoteIdentifier(tableName)} SET _msg_id = ?,_conversation_id = ?,_type = ?,_content = ?,_sender = ?,_receiver = ?,_send_time = ?,_receive_time = ?,_states = ?,_msg_direct = ?,_anchor = ?,_extension_props = ?,_path = ?,_url = ?,_thumb = ?,_length = ?,_width = ?,_height = ?,_extras = ?,_ext_type = ? WHERE _msg_id = ?"
        val entity = message.convertEntity()
        val args = arrayOf<Any?>(
            entity.msgId,
            entity.conversationId,
            entity.msgType,
            entity.content,
            entity.sender,
            entity.receiver,
            entity.sendTime,
            entity.receiverTime,
            entity.states,
            entity.direct,
            entity.anchor,
            entity.props,
            entity.mediaPath,
            entity.mediaUrl,
            entity.mediaThumb,
            entity.mediaLength,
            entity.mediaWidth,
            entity.mediaHeight,
            entity.extras,
            entity.extrasType,
            entity.msgId
        )
        try {
            db.execSQL(sql, args)
        } catch (e: android.database.sqlite.SQLiteFullException) {
            postCatchedException(Throwable("updateMessage 磁盘不足 table:$tableName msgId:${message.messageId} e:$e"))
        } catch (e: android.database.sqlite.SQLiteException) {
            postCatchedException(Throwable("updateMessage 失败 table:$tableName msgId:${message.messageId} e:$e"))
        }
    }
}

/**
 * Runs query and retries only errors the predicate treats as schema changes, up to three attempts
 * in total. Other errors are rethrown at once. For example, two schema errors followed by success
 * return the result, while a third schema error is rethrown.
 */
internal fun <T> retrySchemaChangedQuery(
    isSchemaChanged: (Exception) -> Boolean = { error ->
        val message = error.message.orEmpty()
        error is SQLiteException &&
            (message.contains("SQLITE_SCHEMA", ignoreCase = true) ||
                message.contains("database schema has changed", ignoreCase = true))
    },
    query: () -> T,
): T {
    var attempt = 0
    while (true) {
        try {
            return query()
        } catch (e: Exception) {
            attempt += 1
            if (attempt >= 3 || !isSchemaChanged(e)) {
                throw e
            }
        }
    }
}
