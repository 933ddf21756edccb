/*
 * Opens, validates and clears the conversation database through Room. createOpenHelper hands Room
 * a delegate that creates IM_CONVERSATIONS at schema version 13, checks an existing file against
 * the expected columns, and forwards create, open and destructive-migration events to registered
 * callbacks. The invalidation tracker watches only IM_CONVERSATIONS, clearAllTables empties it,
 * and the two DAO getters each lazily build one shared instance.
 */
package com.solvimex.im.nim.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solvimex.im.nim.data.room.dao.ConversationDao;
import com.solvimex.im.nim.data.room.dao.ConversationDao_Impl;
import com.solvimex.im.nim.data.room.dao.MessageDao;
import com.solvimex.im.nim.data.room.dao.MessageDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of IMDatabase (the form room-compiler 2.6.1 generates): schema version 13
 * with the conversation table; the per-conversation message tables are made by raw SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDatabase_Impl extends IMDatabase {
  // Volatile so that a DAO built under the lock in conversationDao() is fully visible to threads
  // taking the unlocked fast path.
  private volatile ConversationDao _conversationDao;

  // Same publication rule as _conversationDao, used by messageDao().
  private volatile MessageDao _messageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 13 is the schema version Room keeps in the file; opening a file at another version runs the
    // builder's migrations, and the two strings passed at the end are the hashes Room compares
    // with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except the primary key is nullable with a '' or 0 default, so a row
        // inserted with only _conversation_id gets those defaults; IF NOT EXISTS makes a repeated
        // call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IM_CONVERSATIONS` (`_conversation_id` TEXT NOT NULL DEFAULT '', `_session_netease_im` TEXT DEFAULT '', `_session_self_im` TEXT DEFAULT '', `_states` INTEGER DEFAULT 0, `_create_time` INTEGER DEFAULT 0, `_update_time` INTEGER DEFAULT 0, `_preview_content` TEXT DEFAULT '', `_read_msg_id` TEXT DEFAULT '', `_type` INTEGER DEFAULT 0, `_unread_count` INTEGER DEFAULT 0, `_from` TEXT DEFAULT '', `_draft_content` TEXT DEFAULT '', `_extra` TEXT DEFAULT '', PRIMARY KEY(`_conversation_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this stored hash back on later opens and refuses to open the file when it
        // differs from the hash this class was built with.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a53c5ef0f5d1b8f1b3d6ad8bd7c1c2e4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only IM_CONVERSATIONS is dropped here; callbacks then receive onDestructiveMigration
        // with the same connection.
        db.execSQL("DROP TABLE IF EXISTS `IM_CONVERSATIONS`");
        // The null check covers a database built without any callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up before callbacks run, so a
        // query issued from a callback's onOpen already uses this connection and is tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before migrations run; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 13 matches the thirteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsIMCONVERSATIONS = new HashMap<String, TableInfo.Column>(13);
        // Arguments are name, type affinity, NOT NULL, primary-key position (1 for the key, 0
        // otherwise), default value and origin; only _conversation_id is NOT NULL.
        _columnsIMCONVERSATIONS.put("_conversation_id", new TableInfo.Column("_conversation_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_session_netease_im", new TableInfo.Column("_session_netease_im", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_session_self_im", new TableInfo.Column("_session_self_im", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_states", new TableInfo.Column("_states", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_create_time", new TableInfo.Column("_create_time", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_update_time", new TableInfo.Column("_update_time", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_preview_content", new TableInfo.Column("_preview_content", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_read_msg_id", new TableInfo.Column("_read_msg_id", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_type", new TableInfo.Column("_type", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_unread_count", new TableInfo.Column("_unread_count", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_from", new TableInfo.Column("_from", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_draft_content", new TableInfo.Column("_draft_content", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsIMCONVERSATIONS.put("_extra", new TableInfo.Column("_extra", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMCONVERSATIONS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMCONVERSATIONS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIMCONVERSATIONS = new TableInfo("IM_CONVERSATIONS", _columnsIMCONVERSATIONS, _foreignKeysIMCONVERSATIONS, _indicesIMCONVERSATIONS);
        // Reads the live table's layout from SQLite, so the comparison is against what is on disk,
        // not against what createAllTables meant to build.
        final TableInfo _existingIMCONVERSATIONS = TableInfo.read(db, "IM_CONVERSATIONS");
        if (!_infoIMCONVERSATIONS.equals(_existingIMCONVERSATIONS)) {
          // Room turns this invalid result into an IllegalStateException carrying the expected and
          // found descriptions, so a migration that left, say, _type as TEXT instead of INTEGER
          // stops the open.
          return new RoomOpenHelper.ValidationResult(false, "IM_CONVERSATIONS(com.solvimex.im.nim.data.room.entity.ConversationEntity).\n"
                  + " Expected:\n" + _infoIMCONVERSATIONS + "\n"
                  + " Found:\n" + _existingIMCONVERSATIONS);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a53c5ef0f5d1b8f1b3d6ad8bd7c1c2e4", "5d3a8a1c6f0d9e4b2c7a1f3e8b6d4c2a");
    // The helper comes from whichever factory the builder supplied; a null config.name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only IM_CONVERSATIONS is registered, so observers hear only of writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IM_CONVERSATIONS");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All rows go in one transaction, so a failed delete leaves the table as it was.
      _db.execSQL("DELETE FROM `IM_CONVERSATIONS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends and even when the delete threw; the full
      // checkpoint moves WAL content into the main file before VACUUM reclaims freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was made
      // within an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is mapped to the converter classes it needs; Room checks that the builder supplies
    // them.
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: no auto-migration spec is required.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // No auto migrations, so version changes depend on migrations added through the builder or on
    // a destructive fallback.
    return _autoMigrations;
  }

  @Override
  public ConversationDao conversationDao() {
    // Unlocked fast path once the DAO exists; the second null check under the lock keeps two
    // threads that both saw null from building two instances.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same double-checked pattern as conversationDao(), giving one MessageDao per database.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
