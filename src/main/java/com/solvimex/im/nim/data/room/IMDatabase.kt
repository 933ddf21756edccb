/*
 * Defines the per-account Room database and its schema migrations. Room manages only the
 * conversation table. Message rows live in plain SQL tables, one per conversation, named
 * IM_CHAT_MESSAGE_ plus the conversation ID, and these are created and rebuilt with raw SQL.
 * newInstance names the file after the account, registers the migrations and enables write-ahead
 * logging. A database at version 9, 10 or 11 first runs the shared innerMigrate routine to reach
 * 12, then MIGRATION_12_13, which only adds the temp message table.
 */
package com.solvimex.im.nim.data.room

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.data.room.dao.ConversationDao
import com.solvimex.im.nim.data.room.dao.MessageDao
import com.solvimex.im.nim.data.room.entity.ConversationEntity
import com.solvimex.im.nim.utils.defaultValue

/**
 * Only ConversationEntity is listed, so Room validates just the conversation table on open; every
 * IM_CHAT_MESSAGE_ table is outside Room's schema checks.
 */
@Database(
    entities = [
        ConversationEntity::class,
    ],
    version = 13
)
/**
 * Raising the version needs a Migration that ends at the new number, because the builder below
 * registers no destructive fallback and Room refuses to open a database it has no migration path
 * for.
 */
abstract class IMDatabase : RoomDatabase() {

    abstract fun conversationDao(): ConversationDao

    /**
     * No message entity exists, so the MessageDao queries used by LocalIMDbSource run as raw
     * SimpleSQLiteQuery objects against whichever per-conversation table their SQL names.
     */
    abstract fun messageDao(): MessageDao

    companion object {
        internal const val TABLE_NAME_CONVERSATION = "IM_CONVERSATIONS"

        /**
         * The prefix is joined directly to a conversation ID, so conversation "u1" stores its
         * messages in IM_CHAT_MESSAGE_u1.
         */
        internal const val TABLE_NAME_MESSAGE_PREFIX = "IM_CHAT_MESSAGE_"

        /**
         * The temp table shares the message prefix, so any scan that matches names by that prefix
         * has to exclude it by name, as LocalIMDbSource does.
         */
        internal const val TABLE_NAME_MESSAGE_TEMP = "IM_CHAT_MESSAGE_TEMP"

        /**
         * The value innerMigrate writes into every conversation's _read_msg_id after the rebuild.
         */
        internal const val MIGRATION_V12_READ_MSG_ID_DEFAULT = "migrate"

        /**
         * Format string with a single %s for the table name. Its 20 columns are the same as those
         * created in innerMigrate and LocalIMDbSource, so every message table accepts the same
         * INSERT column list.
         */
        internal const val SQL_CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS %s (_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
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
                "_ext_type TEXT DEFAULT '')"

        /**
         * Room picks a migration by its start and end versions, so each older version needs its
         * own object. All three run the same routine and stop at 12, after which MIGRATION_12_13
         * applies.
         */
        private val MIGRATION_9_12 = object : Migration(9, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                innerMigrate(database)
            }
        }

        private val MIGRATION_10_12 = object : Migration(10, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                innerMigrate(database)
            }
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                innerMigrate(database)
            }
        }

        /**
         * Uses CREATE TABLE IF NOT EXISTS through createTempMessageTable, so it does not fail if
         * the temp table is already there.
         */
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                createTempMessageTable(database)
            }
        }

        private const val TAG = "IMDatabase"

        /**
         * The file name includes the account, so each account gets its own database;
         * LocalIMDbSource rebuilds the same name to find the file on disk. The application context
         * is passed, so the database holds no shorter-lived context.
         */
        fun newInstance(context: Context, account: String): IMDatabase {
            val db = Room.databaseBuilder(context.applicationContext, IMDatabase::class.java,
                "Uki_IMKit_DB_$account")
                .addMigrations(MIGRATION_9_12, MIGRATION_10_12, MIGRATION_11_12, MIGRATION_12_13)
                .build()
            // Write-ahead logging creates the -wal and -shm side files next to the database, and
            // LocalIMDbSource reports their sizes in its diagnostics.
            db.openHelper.setWriteAheadLoggingEnabled(true)
            return db
        }

        /**
         * The order of steps is: remove the special conversation row, build new_IM_CONVERSATIONS,
         * copy the rows across, swap it in under the old name, reset the read markers, and then
         * rebuild each conversation's message table the same way.
         */
        private fun innerMigrate(database: SupportSQLiteDatabase) {
            LogUtils.d(TAG, "cur database version ${database.version}")

            // remove the built-in system notification conversation row
            try {
                // If this DELETE fails, the error is only logged and the migration carries on to
                // the table rebuild.
                database.execSQL("DELETE FROM IM_CONVERSATIONS WHERE _session_id = ?", arrayOf("系统通知"))
            } catch (e: SQLiteException) {
                LogUtils.e(TAG, "failed to delete system notification conversation row: \n$e")
            }

            // Old columns are mapped onto the new schema, for example _session_id becomes
            // _conversation_id and _last_message becomes _preview_content. _session_self_im,
            // _read_msg_id and _extra get no source column, so they keep their defaults.
            val createNewConversationSql =
                "CREATE TABLE new_IM_CONVERSATIONS (_conversation_id TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                        "_session_netease_im TEXT DEFAULT ''," +
                        "_session_self_im TEXT DEFAULT ''," +
                        "_states INTEGER DEFAULT 0," +
                        "_create_time INTEGER DEFAULT 0," +
                        "_update_time INTEGER DEFAULT 0," +
                        "_preview_content TEXT DEFAULT ''," +
                        "_read_msg_id TEXT DEFAULT ''," +
                        "_type INTEGER DEFAULT 0," +
                        "_unread_count INTEGER DEFAULT 0," +
                        "_from TEXT DEFAULT ''," +
                        "_extra TEXT DEFAULT ''," +
                        "_draft_content TEXT DEFAULT '')"

            // This statement is outside any try, so a failure here propagates out of migrate and
            // the migration fails.
            database.execSQL(createNewConversationSql)

            try {
                val migrateConversationDataSql = StringBuilder()
                migrateConversationDataSql.append("INSERT INTO new_IM_CONVERSATIONS")
                migrateConversationDataSql.append(" (")
                migrateConversationDataSql.append("_conversation_id, _session_netease_im, _states, _create_time," +
                        " _update_time, _preview_content, _type, _unread_count, _from, _draft_content")
                migrateConversationDataSql.append(") ")
                migrateConversationDataSql.append("SELECT _session_id, _session_id_im, _states, _create_time," +
                        " _update_time, _last_message, _type, _unread_count, _from, _draft_content")
                migrateConversationDataSql.append(" FROM IM_CONVERSATIONS")

                // If the copy fails, the routine returns before the old table is dropped, so
                // IM_CONVERSATIONS keeps its old data and no message table is rebuilt.
                database.execSQL(migrateConversationDataSql.toString())
            } catch (e: SQLiteException) {
                LogUtils.e(TAG, "database migrate fail: \n$e")
                return
            }

            // The drop must come before the rename, because the new table takes over the old name.
            database.execSQL("DROP TABLE IM_CONVERSATIONS")
            database.execSQL("ALTER TABLE new_IM_CONVERSATIONS RENAME TO IM_CONVERSATIONS")
            // 此处强制设定为migrate
            database.execSQL("UPDATE IM_CONVERSATIONS SET _read_msg_id = ?", arrayOf(MIGRATION_V12_READ_MSG_ID_DEFAULT))

            // If the cursor comes back already closed, the routine ends here with the conversation
            // table migrated but the message tables untouched.
            val cursor = database.query("SELECT * FROM IM_CONVERSATIONS").takeIf { !it.isClosed } ?: return
            // moveToFirst is false when the table has no rows; the else branch then closes the
            // cursor and returns.
            if (cursor.moveToFirst()) {
                val conversationList = ArrayList<CharSequence>(cursor.count)
                cursor.use {
                    do {
                        // A conversation is skipped when its ID is empty after defaultValue() or
                        // equals the special ID, so no message table is rebuilt for it.
                        val sessionId = cursor.getString(cursor.getColumnIndex("_conversation_id")).defaultValue()
                        if (sessionId.isNotEmpty() && sessionId != "系统通知") {
                            conversationList.add(sessionId)
                        }
                    } while (cursor.moveToNext())
                }

                // delete system notification conversation message
                try {
                    // Dropping a table that does not exist throws SQLiteException, which is only
                    // logged.
                    database.execSQL("DROP TABLE IM_CHAT_MESSAGE_系统通知")
                } catch (e: SQLiteException) {
                    LogUtils.e(TAG, "failed to delete system notification message table: \n$e")
                }

                if (conversationList.isEmpty()) {
                    // no need for normal conversation
                    return
                }

                // Each table is rebuilt through a temporary name. For conversation "u1",
                // new_IM_CHAT_MESSAGE_u1 is created and filled from IM_CHAT_MESSAGE_u1, the source
                // is dropped, and the copy is renamed back to IM_CHAT_MESSAGE_u1.
                conversationList.forEach {
                    val sourceTableName = TABLE_NAME_MESSAGE_PREFIX + it
                    val newTableName = "new_$sourceTableName"

                    // create new table
                    database.execSQL("CREATE TABLE $newTableName (_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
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
                            "_ext_type TEXT DEFAULT '')")

                    // migrates data
                    try {
                        // If the source table is missing or the copy fails, the exception is
                        // logged, the drop, rename and purge for this conversation are skipped,
                        // and the loop moves on to the next one.
                        val migrateDataSql = StringBuilder()
                        migrateDataSql.append("INSERT INTO $newTableName (")
                        migrateDataSql.append("_msg_id, _conversation_id, _type, _content, _sender, _receiver," +
                                " _send_time, _receive_time, _states, _msg_direct, _anchor, _extension_props," +
                                " _path, _url, _thumb, _length, _width, _height, _extras, _ext_type")
                        migrateDataSql.append(") ")
                        migrateDataSql.append("SELECT ")
                        migrateDataSql.append("_msg_id, _conversation_id, _type, _content, _sender, _receiver," +
                                " _send_time, _receive_time, _states, _msg_direct, _anchor, _extension_props," +
                                " _path, _url, _thumb, _length, _width, _height, _extras, _ext_type")
                        migrateDataSql.append(" FROM $sourceTableName")
                        database.execSQL(migrateDataSql.toString())

                        // drop old table
                        database.execSQL("DROP TABLE $sourceTableName")
                        // rename new table
                        database.execSQL("ALTER TABLE $newTableName RENAME TO $sourceTableName")
                        // delete messages whose states are 2048 or above
                        database.execSQL("DELETE FROM $sourceTableName WHERE _states >= ?", arrayOf(2048))
                    } catch (e: SQLiteException) {
                        LogUtils.e(TAG, "failed to delete system notification message table: \n$e")
                    }
                }
            } else {
                // cursor.moveToFirst() return false, no need for normal conversation
                cursor.close()
                return
            }
        }

        /**
         * Fills SQL_CREATE_MESSAGE_TABLE with the temp table name, so the temp table gets the same
         * 20 columns as the per-conversation tables.
         */
        private fun createTempMessageTable(database: SupportSQLiteDatabase) {
            database.execSQL(String.format(SQL_CREATE_MESSAGE_TABLE, IMDatabase.TABLE_NAME_MESSAGE_TEMP))
        }
    }
}
