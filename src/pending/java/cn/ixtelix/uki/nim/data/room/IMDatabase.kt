/*
 * Defines the per-account Room database for conversations and per-conversation message tables,
 * plus the raw-SQL migrations that bring older schemas up to version 12. newInstance builds one
 * database file per account, registers the migrations and turns on write-ahead logging. Versions
 * 9, 10 and 11 all share innerMigrate, which rebuilds the conversation table under new column
 * names and then rebuilds each conversation's message table. Message tables are created by SQL
 * strings, not as Room entities, since only ConversationEntity is listed.
 */
package cn.ixtelix.uki.nim.data.room

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.ixtelix.uki.nim.data.room.dao.ConversationDao
import cn.ixtelix.uki.nim.data.room.dao.MessageDao
import cn.ixtelix.uki.nim.data.room.entity.ConversationEntity
import cn.ixtelix.uki.nim.utils.defaultValue
import com.blankj.utilcode.util.LogUtils
import java.util.ArrayList

/**
 * >>> 注意：
 * 表名不得包含特殊字符，例如：“系统通知”
 */
@Database(entities = [ConversationEntity::class], version = 12)
abstract class IMDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao
    abstract fun conversationDao(): ConversationDao

    companion object {

        private const val TAG = "IMDatabase"

        /**
         * Value written into _read_msg_id of every conversation row during innerMigrate; without
         * it that column keeps its empty default in the rebuilt table.
         */
        const val MIGRATION_V12_READ_MSG_ID_DEFAULT = "migrate"

        const val TABLE_NAME_CONVERSATION = "IM_CONVERSATIONS"

        /**
         * Each conversation's messages live in a table named by this prefix plus the conversation
         * id, e.g. id abc gives IM_CHAT_MESSAGE_abc; the id is spliced into SQL unquoted, which is
         * why the class note restricts table names.
         */
        const val TABLE_NAME_MESSAGE_PREFIX = "IM_CHAT_MESSAGE_"

        const val TABLE_NAME_MESSAGE_TEMP = TABLE_NAME_MESSAGE_PREFIX + "TEMP"

        /**
         * Template with a %s slot for the table name; its column list matches the message schema
         * written inline in innerMigrate and MIGRATION_12_13, so a change here must be mirrored
         * there.
         */
        const val SQL_CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS %s (" +
                "_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT '',_conversation_id TEXT DEFAULT '',_type TEXT DEFAULT '',_content TEXT DEFAULT '',_sender TEXT DEFAULT '',_receiver TEXT DEFAULT '',_send_time INTEGER DEFAULT 0,_receive_time INTEGER DEFAULT 0,_states INTEGER DEFAULT 0,_msg_direct INTEGER DEFAULT 0,_anchor TEXT DEFAULT '',_extension_props TEXT DEFAULT '',_path TEXT DEFAULT '',_url TEXT DEFAULT '',_thumb TEXT DEFAULT '',_length INTEGER DEFAULT 0,_width INTEGER DEFAULT 0,_height INTEGER DEFAULT 0,_extras TEXT DEFAULT '',_ext_type TEXT DEFAULT ''" +
                ")"

        /**
         * Room takes the direct 9→12, 10→12 and 11→12 paths with the same body, so innerMigrate
         * must cope with any of those starting schemas, and several of its steps catch
         * SQLiteException for that reason.
         */
        private val MIGRATION_9_12 = object : Migration(9, 12) {
            override fun migrate(db: SupportSQLiteDatabase) = innerMigrate(db)
        }

        private val MIGRATION_10_12 = object : Migration(10, 12) {
            override fun migrate(db: SupportSQLiteDatabase) = innerMigrate(db)
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) = innerMigrate(db)
        }

        /**
         * Guarded steps only log and move on; an exception from an unguarded CREATE, DROP or ALTER
         * propagates out of the migration.
         */
        private fun innerMigrate(db: SupportSQLiteDatabase) {

            LogUtils.l(TAG, "cur database version ${db.version}")

            // If this delete fails, for example when the old table lacks _session_id, the error is
            // logged and the migration continues.
            try {
                // 删除系统通知会话
                db.execSQL("DELETE FROM $TABLE_NAME_CONVERSATION WHERE _session_id = ?", arrayOf("系统通知"))
            } catch (e: SQLiteException) {
                LogUtils.o(TAG, "failed to delete system notification conversation row: \n$e")
            }

            // The new table is built beside the old one and filled by copy; columns not named in
            // the INSERT below (_session_self_im, _read_msg_id, _extra) start at their defaults.
            db.execSQL("CREATE TABLE new_IM_CONVERSATIONS (_conversation_id TEXT PRIMARY KEY NOT NULL DEFAULT '',_session_netease_im TEXT DEFAULT '',_session_self_im TEXT DEFAULT '',_states INTEGER DEFAULT 0,_create_time INTEGER DEFAULT 0,_update_time INTEGER DEFAULT 0,_preview_content TEXT DEFAULT '',_read_msg_id TEXT DEFAULT '',_type INTEGER DEFAULT 0,_unread_count INTEGER DEFAULT 0,_from TEXT DEFAULT '',_extra TEXT DEFAULT '',_draft_content TEXT DEFAULT '')")

            // 迁移会话表数据
            try {
                // Renames by position: _session_id becomes _conversation_id, _session_id_im
                // becomes _session_netease_im and _last_message becomes _preview_content.
                db.execSQL("INSERT INTO new_IM_CONVERSATIONS (_conversation_id, _session_netease_im, _states, _create_time, _update_time, _preview_content, _type, _unread_count, _from, _draft_content) SELECT _session_id, _session_id_im, _states, _create_time, _update_time, _last_message, _type, _unread_count, _from, _draft_content FROM IM_CONVERSATIONS")
            } catch (e: SQLiteException) {
                LogUtils.o(TAG, "database migrate fail: \n$e")
                // On copy failure the old table stays intact, new_IM_CONVERSATIONS is left behind,
                // and every message-table step is skipped.
                return
            }

            // Only after a successful copy is the old table dropped and the new one renamed into
            // its place.
            db.execSQL("DROP TABLE $TABLE_NAME_CONVERSATION")
            db.execSQL("ALTER TABLE new_$TABLE_NAME_CONVERSATION RENAME TO $TABLE_NAME_CONVERSATION")

            db.execSQL("UPDATE $TABLE_NAME_CONVERSATION SET _read_msg_id = ?", arrayOf(MIGRATION_V12_READ_MSG_ID_DEFAULT))

            val cursor = db.query("SELECT * FROM $TABLE_NAME_CONVERSATION")
            cursor ?: return
            if (cursor.isClosed) {
                return
            }

            // An empty conversation table closes the cursor and ends the migration, so the 系统通知
            // message table is dropped only when at least one conversation row exists.
            if (!cursor.moveToFirst()) {
                cursor.close()
            } else {
                // Ids are collected first and the cursor is closed by use before any DDL runs.
                val list = ArrayList<CharSequence>(cursor.count)

                cursor.use {
                    do {
                        val sessionId = defaultValue(it.getString(it.getColumnIndex("_conversation_id")))
                        // Empty ids and 系统通知 are not added, so neither gets a message table
                        // rebuilt.
                        if (sessionId.isNotEmpty() && sessionId != "系统通知") {
                            list.add(sessionId)
                        }
                    } while (it.moveToNext())
                }

                try {
                    db.execSQL("DROP TABLE ${TABLE_NAME_MESSAGE_PREFIX}系统通知")
                } catch (e: SQLiteException) {
                    LogUtils.o(TAG, "failed to delete system notification message table: \n$e")
                }

                if (list.isEmpty()) {
                    return
                }

                // Each listed id gets the same rebuild: create a new_ table, copy all twenty
                // columns, drop the old table, rename, then prune rows.
                for (it in list) {

                    val tableName = TABLE_NAME_MESSAGE_PREFIX + it
                    // This CREATE sits outside the try, so a failure here propagates out of
                    // innerMigrate and stops the loop.
                    db.execSQL("CREATE TABLE new_$tableName (_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT '',_conversation_id TEXT DEFAULT '',_type TEXT DEFAULT '',_content TEXT DEFAULT '',_sender TEXT DEFAULT '',_receiver TEXT DEFAULT '',_send_time INTEGER DEFAULT 0,_receive_time INTEGER DEFAULT 0,_states INTEGER DEFAULT 0,_msg_direct INTEGER DEFAULT 0,_anchor TEXT DEFAULT '',_extension_props TEXT DEFAULT '',_path TEXT DEFAULT '',_url TEXT DEFAULT '',_thumb TEXT DEFAULT '',_length INTEGER DEFAULT 0,_width INTEGER DEFAULT 0,_height INTEGER DEFAULT 0,_extras TEXT DEFAULT '',_ext_type TEXT DEFAULT '')")

                    // 迁移消息表数据
                    try {
                        // If the copy fails, for example when the old table lacks a listed column,
                        // the error is logged, the old table is kept, the new_ table remains, and
                        // the loop goes on to the next id.
                        db.execSQL("INSERT INTO new_$tableName (_msg_id, _conversation_id, _type, _content, _sender, _receiver, _send_time, _receive_time, _states, _msg_direct, _anchor, _extension_props, _path, _url, _thumb, _length, _width, _height, _extras, _ext_type) " +
                            "SELECT _msg_id, _conversation_id, _type, _content, _sender, _receiver, _send_time, _receive_time, _states, _msg_direct, _anchor, _extension_props, _path, _url, _thumb, _length, _width, _height, _extras, _ext_type FROM $tableName")

                        db.execSQL("DROP TABLE $tableName")
                        db.execSQL("ALTER TABLE new_$tableName RENAME TO $tableName")

                        // Deletes every migrated message whose _states is 2048 or more; e.g. 2048
                        // and 4096 are removed, 2047 is kept.
                        db.execSQL("DELETE FROM $tableName WHERE _states >= ?", arrayOf(2048))

                    } catch (e: SQLiteException) {
                        LogUtils.o(TAG, "failed to delete system notification message table: \n$e")
                    }
                }
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Creates the empty IM_CHAT_MESSAGE_TEMP table with the standard message columns;
                // being a plain CREATE TABLE, it throws if that table already exists.
                db.execSQL("CREATE TABLE $TABLE_NAME_MESSAGE_TEMP (_msg_id TEXT PRIMARY KEY NOT NULL DEFAULT '',_conversation_id TEXT DEFAULT '',_type TEXT DEFAULT '',_content TEXT DEFAULT '',_sender TEXT DEFAULT '',_receiver TEXT DEFAULT '',_send_time INTEGER DEFAULT 0,_receive_time INTEGER DEFAULT 0,_states INTEGER DEFAULT 0,_msg_direct INTEGER DEFAULT 0,_anchor TEXT DEFAULT '',_extension_props TEXT DEFAULT '',_path TEXT DEFAULT '',_url TEXT DEFAULT '',_thumb TEXT DEFAULT '',_length INTEGER DEFAULT 0,_width INTEGER DEFAULT 0,_height INTEGER DEFAULT 0,_extras TEXT DEFAULT '',_ext_type TEXT DEFAULT '')")
            }
        }

        /**
         * Each account gets its own file, e.g. account u1 opens Uki_IMKit_DB_u1; every call builds
         * a fresh instance.
         */
        fun newInstance(context: Context, account: String): IMDatabase {
            val database = Room.databaseBuilder(context.applicationContext, IMDatabase::class.java,
                    "Uki_IMKit_DB_$account"
            )
                .addMigrations(MIGRATION_9_12, MIGRATION_10_12, MIGRATION_11_12, MIGRATION_12_13)
                // 兜底方案，若未写与当前版本的迁移，销毁旧版本数据。
                .fallbackToDestructiveMigration()
                .build()
            // Write-ahead logging is set on the open helper right after build.
            database.openHelper.setWriteAheadLoggingEnabled(true)
            return database
        }
    }

}
