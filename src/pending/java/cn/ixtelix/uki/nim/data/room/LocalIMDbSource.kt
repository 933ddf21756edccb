/*
 * Stores a chat account's conversations and messages in a local SQLite database that sits behind
 * Room. Conversations go through the Room ConversationDao as entities. Each conversation's
 * messages live in their own table, named IM_CHAT_MESSAGE_ followed by the conversation id.
 * Message tables are read through MessageDao raw queries and written with raw SQL on the open
 * helper's writable database. A message table must be created with createMessageTable before
 * putMessage can insert into it. Batch writes with more than one item run inside a single Room
 * transaction.
 */
package cn.ixtelix.uki.nim.data.room

import android.content.Context
import android.database.SQLException
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.ixtelix.uki.nim.data.listener.IMDbSourceListener
import cn.ixtelix.uki.nim.data.room.dao.ConversationDao
import cn.ixtelix.uki.nim.data.room.dao.MessageDao
import cn.ixtelix.uki.nim.message.IMConversation
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.utils.convertEntity
import cn.ixtelix.uki.nim.utils.convertModel
import cn.ixtelix.uki.nim.utils.generateConversationEntity

/*
* data source of local database implement
**/
class LocalIMDbSource(context: Context, private val account: String) : IMDbSourceListener {

    /**
     * The database instance is built from the account, and the same account is compared against
     * _sender below to tell this user's own messages from received ones.
     */
    private val database: IMDatabase = IMDatabase.newInstance(context, account)

    private val conversationDao: ConversationDao = database.conversationDao()

    private val messageDao: MessageDao = database.messageDao()

    /**
     * Wraps the name in double quotes and doubles any embedded quote, so it can be spliced into
     * SQL as an identifier; for example a"b becomes "a""b".
     */
    private fun quoteIdentifier(name: String): String = "\"" + name.replace("\"", "\"\"") + "\""

    /**
     * Every per-conversation query builds its table name here, so the conversation id is always
     * quoted and never bound as a parameter.
     */
    private fun messageTableName(conversationId: String): String = quoteIdentifier("IM_CHAT_MESSAGE_$conversationId")

    /**
     * Clears rows but keeps the table. SQLException, for example from a table that was never
     * created, is swallowed.
     */
    private fun deleteAllMessage(db: SupportSQLiteDatabase, conversationId: String) {
        val tableName = messageTableName(conversationId)
        try {
            db.execSQL("DELETE FROM $tableName")
        } catch (e: SQLException) {
        }
    }

    /**
     * tableName is used exactly as given, with no prefix added, so callers must pass the full
     * IM_CHAT_MESSAGE_ name for the other methods to find the table. The lookup and the creation
     * run in one Room transaction.
     */
    override fun createMessageTable(tableName: String) {
        database.runInTransaction {
            // a missing cursor counts as "table not found"
            (database.openHelper.readableDatabase.query(SimpleSQLiteQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", arrayOf(tableName)))?.use {
                // count(*) always yields one row, so the -1 branch is only a guard; any value of 0
                // or less leads to creation.
                if (it.moveToFirst()) {
                    it.getLong(0).toInt()
                } else {
                    -1
                }
            } ?: -1).run {
                if (this <= 0) {
                    val db = database.openHelper.writableDatabase
                    // The column list and order here must match the INSERT and UPDATE statements
                    // in putMessage and updateMessage; _msg_id is the primary key that INSERT OR
                    // REPLACE relies on.
                    db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s (_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT '',_conversation_id TEXT DEFAULT '',_type TEXT DEFAULT '',_content TEXT DEFAULT '',_sender TEXT DEFAULT '',_receiver TEXT DEFAULT '',_send_time INTEGER DEFAULT 0,_receive_time INTEGER DEFAULT 0,_states INTEGER DEFAULT 0,_msg_direct INTEGER DEFAULT 0,_anchor TEXT DEFAULT '',_extension_props TEXT DEFAULT '',_path TEXT DEFAULT '',_url TEXT DEFAULT '',_thumb TEXT DEFAULT '',_length INTEGER DEFAULT 0,_width INTEGER DEFAULT 0,_height INTEGER DEFAULT 0,_extras TEXT DEFAULT '',_ext_type TEXT DEFAULT '')", quoteIdentifier(tableName)), arrayOf<Any>())
                }
            }
        }
    }

    override fun deleteAllMessages(conversationId: String) {
        val writableDatabase = database.openHelper.writableDatabase
        deleteAllMessage(writableDatabase, conversationId)
    }

    /**
     * The conversation row is removed first, and a failure there is ignored, so the messages are
     * still cleared when withMessage is true.
     */
    override fun deleteConversation(conversationId: String, withMessage: Boolean) {
        try {
            conversationDao.deleteConversation(generateConversationEntity(conversationId))
        } catch (e: SQLException) {
        }
        if (withMessage) {
            val writableDatabase = database.openHelper.writableDatabase
            deleteAllMessage(writableDatabase, conversationId)
        }
    }

    override fun deleteConversations(conversationIds: List<String>, withMessage: Boolean) {
        try {
            conversationDao.deleteConversations(conversationIds.map { generateConversationEntity(it) })
        } catch (e: SQLException) {
        }
        if (withMessage) {
            val writableDatabase = database.openHelper.writableDatabase
            // A single id skips the explicit transaction; with several ids, all the per-table
            // deletes share one transaction.
            if (conversationIds.size == 1) {
                deleteAllMessage(writableDatabase, conversationIds.first())
            } else {
                database.runInTransaction {
                    conversationIds.forEach {
                        deleteAllMessage(writableDatabase, it)
                    }
                }
            }
        }
    }

    override fun deleteMessage(message: IMKitMessage) {
        val writableDatabase = database.openHelper.writableDatabase
        deleteMessage(writableDatabase, message)
    }

    override fun deleteMessages(messages: List<IMKitMessage>) {
        val writableDatabase = database.openHelper.writableDatabase
        if (messages.size == 1) {
            deleteMessage(writableDatabase, messages.first())
        } else {
            database.runInTransaction {
                messages.forEach {
                    deleteMessage(writableDatabase, it)
                }
            }
        }
    }

    /**
     * The SQL is run verbatim with no exception handling, so errors reach the caller.
     * execMessageBySQL below does the same on the same database.
     */
    override fun execConversationBySQL(sql: String, bindArgs: Array<out Any>) {
        database.openHelper.writableDatabase.execSQL(sql, bindArgs)
    }

    override fun execMessageBySQL(sql: String, bindArgs: Array<out Any>) {
        database.openHelper.writableDatabase.execSQL(sql, bindArgs)
    }

    override fun getAllConversations(): List<IMConversation> {
        return conversationDao.getAllConversations()?.map { convertModel(it) }.orEmpty()
    }

    override fun getConversation(id: String): IMConversation? {
        return conversationDao.getConversation(id)?.run { convertModel(this) }
    }

    override fun getConversations(ids: List<String>): List<IMConversation> {
        return conversationDao.getConversations(ids)?.map { convertModel(it) }.orEmpty()
    }

    override fun getConversationsByType(type: Int): List<IMConversation> {
        // The fixed 2000 is passed to the DAO as its second argument.
        return conversationDao.getConversationsByType(type, 2000)?.map { convertModel(it) }.orEmpty()
    }

    /**
     * Returns newest first. With anchorTime 0 and limit 20, the SQL is SELECT * FROM t ORDER BY
     * _send_time DESC LIMIT ? with args [20]. With anchorTime 500, WHERE _send_time < ? is
     * inserted and the args become [500, 20], which pages to messages older than the anchor.
     */
    override fun getHistoryMessages(conversationId: String, anchorTime: Long, limit: Int): List<IMKitMessage> {
        val tableName = messageTableName(conversationId)
        val queryParams = ArrayList<Any>(2)
        var sql = "SELECT * FROM $tableName "
        if (anchorTime > 0) {
            sql += "WHERE _send_time < ? "
            queryParams.add(anchorTime)
        }
        sql += "ORDER BY _send_time DESC LIMIT ?"
        queryParams.add(limit)
        val query = SimpleSQLiteQuery(sql, queryParams.toTypedArray())
        return messageDao.queryMessagesBySQL(query)?.map { convertModel(it) }.orEmpty()
    }

    override fun getMessage(conversationId: String, msgId: String): IMKitMessage? {
        val tableName = messageTableName(conversationId)
        val query = SimpleSQLiteQuery("SELECT * FROM $tableName WHERE _msg_id = ? LIMIT 1", arrayOf(msgId))
        return messageDao.queryMessageBySQL(query)?.run { convertModel(this) }
    }

    /**
     * There is no ORDER BY, so which rows are returned, and in what order, is up to SQLite.
     */
    fun getMessageSpecified(conversationId: String, number: Int): List<IMKitMessage> {
        val tableName = messageTableName(conversationId)
        return messageDao.queryMessagesBySQL(SimpleSQLiteQuery("SELECT * FROM $tableName LIMIT ?", arrayOf(number)))?.map { convertModel(it) }.orEmpty()
    }

    override fun getMessages(conversationId: String, msgIds: List<String>): List<IMKitMessage> {
        val tableName = messageTableName(conversationId)
        // one placeholder per id; an empty id list still fails as before
        val queryMsgIds = msgIds.map { "?" }.reduce { acc, s -> "$acc,$s" }
        // The result is sorted by send time ascending, not in the order of msgIds; ids with no
        // matching row are simply absent.
        val sql = "SELECT * FROM $tableName WHERE _msg_id IN ($queryMsgIds) ORDER BY _send_time"
        val query = SimpleSQLiteQuery(sql, msgIds.toTypedArray())
        return messageDao.queryMessagesBySQL(query)?.map { convertModel(it) }.orEmpty()
    }

    /**
     * Matches rows whose _sender is this account, whose _states has bit 1024 clear, and whose
     * lowest three _states bits equal 3. For example, states 3 matches and states 1027 does not.
     */
    fun getMessagesOfReceiverNotRead(conversationId: String): List<IMKitMessage> {
        val tableName = messageTableName(conversationId)
        val sql = "SELECT * FROM $tableName WHERE (_states & ?) != ? AND (_states & ?) == ? AND _sender == ?"
        val os = arrayOf<Any>(1024, 1024, 7, 3, account)
        return messageDao.queryMessagesBySQL(SimpleSQLiteQuery(sql, os))?.map { convertModel(it) }.orEmpty()
    }

    /**
     * Fetches unReadCount + 1 newest ids and reads the last, which is the oldest in that batch.
     * With unReadCount 3 and 10 rows, the 4th-newest id is returned with count 3. With only 2
     * rows, the oldest id is returned with count 2. An unReadCount of 0, or no row at all, yields
     * an empty id and 0.
     */
    override fun getReadMsgId(conversationId: String, unReadCount: Int): Pair<String, Int> {
        if (unReadCount == 0) {
            return "" to 0
        }
        val tableName = messageTableName(conversationId)
        val sql = "SELECT _msg_id FROM $tableName ORDER BY _send_time DESC LIMIT ?"
        val query = SimpleSQLiteQuery(sql, arrayOf(unReadCount + 1))
        val cursor = messageDao.queryCountBySQL(query)
        return if (cursor == null || !cursor.moveToLast()) {
            // The cursor is closed here because use is only reached on the else path.
            cursor?.close()
            "" to 0
        } else {
            cursor.use {
                val lastMsgId = it.getString(it.getColumnIndexOrThrow("_msg_id"))
                val readCount = if (it.count < unReadCount) it.count else unReadCount
                lastMsgId to readCount
            }
        }
    }

    override fun getRecentMessage(conversationId: String): IMKitMessage? {
        val tableName = messageTableName(conversationId)
        val query = SimpleSQLiteQuery("SELECT * FROM $tableName ORDER BY _send_time DESC LIMIT 1")
        return messageDao.queryMessageBySQL(query)?.run { convertModel(this) }
    }

    /**
     * Counts messages not sent by this account. With no msgId, every such message in the table is
     * counted. With a msgId, only those sent strictly after that message's sendTs are counted.
     * Returns null when msgId has no row or the DAO gives no cursor, and 0 when the cursor has no
     * row.
     */
    override fun getUnreadCount(conversationId: String, msgId: String?): Int? {
        val tableName = messageTableName(conversationId)
        val query = if (msgId.isNullOrEmpty()) {
            SimpleSQLiteQuery("SELECT COUNT(_msg_id) FROM $tableName WHERE _sender != ?", arrayOf(account))
        } else {
            val message = getMessage(conversationId, msgId) ?: return null
            SimpleSQLiteQuery("SELECT COUNT(_msg_id) FROM $tableName WHERE _send_time > ? AND _sender != ?", arrayOf(message.sendTs, account))
        }
        return messageDao.queryCountBySQL(query)?.use {
            if (it.moveToFirst()) {
                it.getLong(0).toInt()
            } else {
                0
            }
        }
    }

    /**
     * Runs a cheap conversation lookup with an empty id so that Room opens the database; the
     * result is discarded and SQLException is ignored.
     */
    override fun openDb() {
        if (!database.isOpen) {
            try {
                conversationDao.getConversation("")
            } catch (e: SQLException) {
            }
        }
    }

    override fun putConversation(conversation: IMConversation) {
        conversationDao.insertOrUpdateConversation(convertEntity(conversation))
    }

    override fun putConversations(conversations: List<IMConversation>) {
        conversationDao.insertOrUpdateConversations(conversations.map { convertEntity(it) })
    }

    override fun putMessage(message: IMKitMessage) {
        val writableDatabase = database.openHelper.writableDatabase
        putMessage(writableDatabase, message)
    }

    /**
     * A single message goes through the public putMessage without a transaction.
     */
    override fun putMessages(messages: List<IMKitMessage>) {
        if (messages.size == 1) {
            putMessage(messages.first())
            return
        }
        val writableDatabase = database.openHelper.writableDatabase
        // Unlike the delete helpers, putMessage does not catch SQLException, so a failing insert
        // escapes runInTransaction and the whole batch is rolled back.
        database.runInTransaction {
            messages.forEach { message ->
                putMessage(writableDatabase, message)
            }
        }
    }

    override fun queryConversationBySQL(sql: String, bindArgs: Array<out Any>): IMConversation? {
        return conversationDao.queryConversationBySQL(SimpleSQLiteQuery(sql, bindArgs))?.run { convertModel(this) }
    }

    override fun queryConversationsBySQL(sql: String, bindArgs: Array<out Any>): List<IMConversation> {
        return conversationDao.queryConversationsBySQL(SimpleSQLiteQuery(sql, bindArgs))?.map { convertModel(it) }.orEmpty()
    }

    override fun queryMessageBySQL(sql: String, bindArgs: Array<out Any>): IMKitMessage? {
        return messageDao.queryMessageBySQL(SimpleSQLiteQuery(sql, bindArgs))?.run { convertModel(this) }
    }

    override fun queryMessagesBySQL(sql: String, bindArgs: Array<out Any>): List<IMKitMessage> {
        return messageDao.queryMessagesBySQL(SimpleSQLiteQuery(sql, bindArgs))?.map { convertModel(it) }.orEmpty()
    }

    /**
     * Scans every table in sqlite_master inside one transaction. The callback is invoked inside
     * that transaction, and only when at least one message was found.
     */
    fun searchAllPendingMessages(successCallback: (Array<IMKitMessage>) -> Unit) {
        database.runInTransaction {
            // collect every message table name
            val tableNames = database.openHelper.readableDatabase.query(SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type='table'"))?.use {
                val names = ArrayList<String>(it.count)
                while (it.moveToNext()) {
                    val name = if (it.isNull(0)) null else it.getString(0)
                    // Names are matched by substring, so any table containing IM_CHAT_MESSAGE_
                    // anywhere in its name is collected.
                    if (name != null && name.isNotEmpty() && name.contains("IM_CHAT_MESSAGE_")) {
                        names.add(name)
                    }
                }
                names.toTypedArray()
            }
            if (tableNames == null || tableNames.isEmpty()) {
                return@runInTransaction
            }
            val messages = ArrayList<IMKitMessage>(8)
            tableNames.forEach {
                // Tables whose names contain TEMP are skipped. Names come raw from sqlite_master,
                // so they are quoted again before use.
                if (!it.contains("TEMP")) {
                    // Selects rows whose lowest three _states bits equal 1; for example, states 9
                    // matches and states 3 does not.
                    messageDao.queryMessagesBySQL(SimpleSQLiteQuery("SELECT * FROM ${quoteIdentifier(it)} WHERE _states & 7 = 1"))
                            ?.map { entity -> convertModel(entity) }
                            ?.run { messages.addAll(this) }
                }
            }
            if (messages.isNotEmpty()) {
                successCallback(messages.toTypedArray())
            }
        }
    }

    override fun updateConversation(conversation: IMConversation) {
        conversationDao.updateConversation(convertEntity(conversation))
    }

    override fun updateConversations(conversations: List<IMConversation>) {
        conversationDao.updateConversations(conversations.map { convertEntity(it) })
    }

    override fun updateMessage(message: IMKitMessage) {
        val writableDatabase = database.openHelper.writableDatabase
        updateMessage(writableDatabase, message)
    }

    override fun updateMessages(messages: List<IMKitMessage>) {
        val writableDatabase = database.openHelper.writableDatabase
        if (messages.size == 1) {
            updateMessage(writableDatabase, messages.first())
        } else {
            database.runInTransaction {
                messages.forEach { message ->
                    updateMessage(writableDatabase, message)
                }
            }
        }
    }

    /**
     * Only _msg_id identifies the row, and the table comes from the message's conversationId.
     * Errors are swallowed, so deleting from a missing table is a no-op.
     */
    private fun deleteMessage(db: SupportSQLiteDatabase, message: IMKitMessage) {
        val tableName = messageTableName(message.conversationId)
        val sql = "DELETE FROM $tableName WHERE _msg_id = ?"
        val os = arrayOf(message.messageId)
        try {
            db.execSQL(sql, os)
        } catch (e: SQLException) {
        }
    }

    private fun putMessage(db: SupportSQLiteDatabase, message: IMKitMessage) {
        val tableName = messageTableName(message.conversationId)
        // The 20 bound values must follow this column order exactly. A missing table makes execSQL
        // throw, because the table is not created here. Replacing on the _msg_id primary key turns
        // a repeated message id into an overwrite.
        val sql = "INSERT OR REPLACE INTO $tableName (_msg_id,_conversation_id,_type,_content,_sender,_receiver,_send_time,_receive_time,_states,_msg_direct,_anchor,_extension_props,_path,_url,_thumb,_length,_width,_height,_extras,_ext_type) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        val entity = convertEntity(message)
        val os = arrayOf(entity.msgId, entity.conversationId, entity.msgType, entity.content, entity.sender, entity.receiver, entity.sendTime, entity.receiverTime, entity.states,
                entity.direct, entity.anchor, entity.props, entity.mediaPath, entity.mediaUrl, entity.mediaThumb, entity.mediaLength,
                entity.mediaWidth, entity.mediaHeight, entity.extras, entity.extrasType)
        db.execSQL(sql, os)
    }

    private fun updateMessage(db: SupportSQLiteDatabase, message: IMKitMessage) {
        val tableName = messageTableName(message.conversationId)
        // msgId is bound twice, once for the SET and once for the WHERE, which gives 21 args. If
        // no row has that id, nothing is written. OR REPLACE means a row that conflicts on a
        // uniqueness constraint during the update is deleted rather than failing the statement.
        val sql = "UPDATE OR REPLACE $tableName SET _msg_id = ?,_conversation_id = ?,_type = ?,_content = ?,_sender = ?,_receiver = ?,_send_time = ?,_receive_time = ?,_states = ?,_msg_direct = ?,_anchor = ?,_extension_props = ?,_path = ?,_url = ?,_thumb = ?,_length = ?,_width = ?,_height = ?,_extras = ?,_ext_type = ? WHERE _msg_id = ?"
        val entity = convertEntity(message)
        val os = arrayOf(entity.msgId, entity.conversationId, entity.msgType, entity.content, entity.sender, entity.receiver, entity.sendTime, entity.receiverTime, entity.states,
                entity.direct, entity.anchor, entity.props, entity.mediaPath, entity.mediaUrl, entity.mediaThumb, entity.mediaLength, entity.mediaWidth, entity.mediaHeight, entity.extras,
                entity.extrasType, entity.msgId)
        db.execSQL(sql, os)
    }
}
