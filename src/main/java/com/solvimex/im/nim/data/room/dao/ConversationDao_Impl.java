/*
 * Maps conversation entities to rows of the IM_CONVERSATIONS table and back, implementing
 * ConversationDao on top of one RoomDatabase. The constructor builds three statement adapters
 * (insert-or-replace, delete by id, update by id), and the six write methods each run one adapter
 * call inside its own transaction. The read methods bind their arguments to a pooled
 * RoomSQLiteQuery, open a cursor, copy every column of each row into a new ConversationEntity, and
 * always close the cursor and release the statement in a finally block. The two raw-query methods
 * take a caller-built query and map rows through a lenient reader that skips absent columns.
 */
package com.solvimex.im.nim.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvimex.im.nim.data.room.entity.ConversationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The unchecked and deprecation warnings are silenced for the whole class, which covers the
 * anonymous adapter subclasses and the Room utility calls below as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // The single database every method works through: writes open and close transactions on it,
  // reads pass it to DBUtil.query, and the adapters below are built against it, so all of them
  // share its connection pool and transaction state.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement text and its 13-column binder;
  // insertOrUpdateConversation and insertOrUpdateConversations are its only users here.
  public final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  // Holds the delete-by-id statement; only the conversation id of each entity passed to it is
  // read, every other field is ignored.
  public final EntityDeletionOrUpdateAdapter<ConversationEntity> __deletionAdapterOfConversationEntity;

  // Holds the full-row update statement keyed by conversation id; updateConversation and
  // updateConversations drive it through handle and handleMultiple.
  public final EntityDeletionOrUpdateAdapter<ConversationEntity> __updateAdapterOfConversationEntity;

  // Only builds the three adapters; no SQL runs until a DAO method calls one of them, and the
  // adapters keep a reference to the same database passed here.
  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert: when a new row would break a uniqueness
        // constraint, SQLite removes the conflicting row and inserts this one, so every column is
        // overwritten, including ones the entity leaves null. The 13 columns listed here fix the
        // parameter positions that bind below must follow.
        return "INSERT OR REPLACE INTO `IM_CONVERSATIONS` (`_conversation_id`,`_session_netease_im`,`_session_self_im`,`_states`,`_create_time`,`_update_time`,`_preview_content`,`_read_msg_id`,`_type`,`_unread_count`,`_from`,`_draft_content`,`_extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getNeteaseImId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNeteaseImId());
        }
        if (value.getSelfImId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelfImId());
        }
        // The integer-valued fields (states, type, unread count) are widened to long for bindLong;
        // the two time fields are bound the same way, so all five land in the table as SQLite
        // integers.
        if (value.getStates() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStates());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdateTime());
        }
        // The text fields from here on (preview, read message id, origin, draft, extra) are bound
        // verbatim with bindString; no trimming or length check happens before they are written.
        if (value.getPreviewContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewContent());
        }
        if (value.getReadMsgId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReadMsgId());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getUnReadCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUnReadCount());
        }
        if (value.getConvFrom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConvFrom());
        }
        if (value.getDraft() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDraft());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra());
        }
      }
    };
    // Deletion matches on conversation id alone. An entity whose id is null binds NULL, and since
    // "_conversation_id = NULL" is never true in SQL, such a call deletes nothing and raises no
    // error.
    this.__deletionAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IM_CONVERSATIONS` WHERE `_conversation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        // Parameter 1 here is the only placeholder in the DELETE text, so this is the whole
        // binding; the entity's other getters are never called.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
      }
    };
    // The update adapter binds 14 parameters: the 13 columns of the SET list in the same order as
    // the insert, then the id again for the WHERE clause.
    this.__updateAdapterOfConversationEntity = new EntityDeletionOrUpdateAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation fails the statement and the surrounding
        // transaction, rather than replacing rows as the insert does. A row that does not exist is
        // not created: with no match the statement changes zero rows and reports no error.
        return "UPDATE OR ABORT `IM_CONVERSATIONS` SET `_conversation_id` = ?,`_session_netease_im` = ?,`_session_self_im` = ?,`_states` = ?,`_create_time` = ?,`_update_time` = ?,`_preview_content` = ?,`_read_msg_id` = ?,`_type` = ?,`_unread_count` = ?,`_from` = ?,`_draft_content` = ?,`_extra` = ? WHERE `_conversation_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        // Positions 1 to 13 repeat the insert binder exactly; keeping both binders in step with
        // their column lists is what keeps values from landing in the wrong column.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getNeteaseImId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNeteaseImId());
        }
        if (value.getSelfImId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelfImId());
        }
        if (value.getStates() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStates());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdateTime());
        }
        if (value.getPreviewContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewContent());
        }
        if (value.getReadMsgId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReadMsgId());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getUnReadCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUnReadCount());
        }
        if (value.getConvFrom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getConvFrom());
        }
        if (value.getDraft() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDraft());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra());
        }
        // The WHERE key is read from the same getter as the SET value, so an entity can only
        // rewrite the row that already carries its id. Setting a new id on the entity before
        // updating targets a row with that new id instead; if none exists, nothing changes.
        if (value.getConversationId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConversationId());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateConversation(final ConversationEntity conversation) {
    // Fails fast when a blocking DAO call is made from inside a coroutine-based Room transaction,
    // where it would otherwise run on a different connection from that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the transaction back.
      __insertionAdapterOfConversationEntity.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first; on any exception
      // above it rolls back, so this line must stay in finally.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateConversations(final List<ConversationEntity> conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationEntity.insert(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConversation(final ConversationEntity conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the 14-parameter update once; its row count is discarded, so callers cannot
      // tell whether a row was matched.
      __updateAdapterOfConversationEntity.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConversations(final List<ConversationEntity> conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationEntity.handleMultiple(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversation(final ConversationEntity conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationEntity.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversations(final List<ConversationEntity> conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationEntity.handleMultiple(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllConversationIds() {
    final String _sql = "SELECT _conversation_id FROM IM_CONVERSATIONS ORDER BY _conversation_id";
    // Statements come from a shared pool; acquire with 0 means no arguments are bound, and the
    // finally block below must release it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor as a live window on the database rather than copying it
    // into memory first; null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount is known before iteration, so the list is sized to hold every row without
      // growing.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only column selected, so a fixed index is used instead of looking the
        // name up.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; both run even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationEntity[] getAllConversations() {
    final String _sql = "SELECT * FROM IM_CONVERSATIONS ORDER BY _update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is resolved once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result, which "SELECT *" only
      // causes when the table and this mapping disagree.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_conversation_id");
      final int _cursorIndexOfNeteaseImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_netease_im");
      final int _cursorIndexOfSelfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_self_im");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "_states");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "_preview_content");
      final int _cursorIndexOfReadMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_read_msg_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "_unread_count");
      final int _cursorIndexOfConvFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "_draft_content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "_extra");
      // The array is sized from getCount and filled by a running index, so after the loop every
      // slot holds an entity; for an empty table a zero-length array is returned, never null.
      final ConversationEntity[] _result = new ConversationEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final ConversationEntity _item;
        _item = new ConversationEntity();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversationId(_tmpConversationId);
        final String _tmpNeteaseImId;
        if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
          _tmpNeteaseImId = null;
        } else {
          _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
        }
        _item.setNeteaseImId(_tmpNeteaseImId);
        final String _tmpSelfImId;
        if (_cursor.isNull(_cursorIndexOfSelfImId)) {
          _tmpSelfImId = null;
        } else {
          _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
        }
        _item.setSelfImId(_tmpSelfImId);
        final Integer _tmpStates;
        // isNull is checked before getInt because getInt would return 0 for a NULL cell; this
        // keeps a stored NULL distinct from a stored zero in the entity.
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmpStates = null;
        } else {
          _tmpStates = _cursor.getInt(_cursorIndexOfStates);
        }
        _item.setStates(_tmpStates);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpPreviewContent;
        if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
          _tmpPreviewContent = null;
        } else {
          _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        }
        _item.setPreviewContent(_tmpPreviewContent);
        final String _tmpReadMsgId;
        if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
          _tmpReadMsgId = null;
        } else {
          _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
        }
        _item.setReadMsgId(_tmpReadMsgId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnReadCount;
        if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
          _tmpUnReadCount = null;
        } else {
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        }
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpConvFrom;
        if (_cursor.isNull(_cursorIndexOfConvFrom)) {
          _tmpConvFrom = null;
        } else {
          _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
        }
        _item.setConvFrom(_tmpConvFrom);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _item.setDraft(_tmpDraft);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        // _index advances once per row read, matching the array length taken from getCount above.
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationEntity getConversation(final String id) {
    // LIMIT 1 caps the result at one row, so at most one entity is ever built even if several rows
    // shared the id.
    final String _sql = "SELECT * FROM IM_CONVERSATIONS WHERE _conversation_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and "_conversation_id = NULL" matches no row, so
    // getConversation(null) returns null rather than throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_conversation_id");
      final int _cursorIndexOfNeteaseImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_netease_im");
      final int _cursorIndexOfSelfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_self_im");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "_states");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "_preview_content");
      final int _cursorIndexOfReadMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_read_msg_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "_unread_count");
      final int _cursorIndexOfConvFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "_draft_content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "_extra");
      final ConversationEntity _result;
      // moveToFirst returns false on an empty result, which is the only path to the null return
      // below.
      if (_cursor.moveToFirst()) {
        _result = new ConversationEntity();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _result.setConversationId(_tmpConversationId);
        final String _tmpNeteaseImId;
        if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
          _tmpNeteaseImId = null;
        } else {
          _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
        }
        _result.setNeteaseImId(_tmpNeteaseImId);
        final String _tmpSelfImId;
        if (_cursor.isNull(_cursorIndexOfSelfImId)) {
          _tmpSelfImId = null;
        } else {
          _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
        }
        _result.setSelfImId(_tmpSelfImId);
        final Integer _tmpStates;
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmpStates = null;
        } else {
          _tmpStates = _cursor.getInt(_cursorIndexOfStates);
        }
        _result.setStates(_tmpStates);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpPreviewContent;
        if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
          _tmpPreviewContent = null;
        } else {
          _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        }
        _result.setPreviewContent(_tmpPreviewContent);
        final String _tmpReadMsgId;
        if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
          _tmpReadMsgId = null;
        } else {
          _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
        }
        _result.setReadMsgId(_tmpReadMsgId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpUnReadCount;
        if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
          _tmpUnReadCount = null;
        } else {
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        }
        _result.setUnReadCount(_tmpUnReadCount);
        final String _tmpConvFrom;
        if (_cursor.isNull(_cursorIndexOfConvFrom)) {
          _tmpConvFrom = null;
        } else {
          _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
        }
        _result.setConvFrom(_tmpConvFrom);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _result.setDraft(_tmpDraft);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationEntity[] getConversations(final List<String> ids) {
    // The SQL is assembled per call because the number of placeholders depends on the list size;
    // for three ids the text becomes "... _conversation_id IN (?,?,?) ORDER BY _update_time DESC".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM IM_CONVERSATIONS WHERE _conversation_id IN (");
    // A null list throws NullPointerException here. An empty list yields "IN ()", which SQLite
    // accepts and which matches no row, so the result is a zero-length array.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY _update_time DESC");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id and no others; for three ids _argCount is 3 and the statement
    // expects parameters 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at position 1, one per placeholder; a null entry binds
    // NULL, which matches no row in the IN test.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_conversation_id");
      final int _cursorIndexOfNeteaseImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_netease_im");
      final int _cursorIndexOfSelfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_self_im");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "_states");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "_preview_content");
      final int _cursorIndexOfReadMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_read_msg_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "_unread_count");
      final int _cursorIndexOfConvFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "_draft_content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "_extra");
      // Sized by getCount, which here is at most the number of distinct ids requested that exist
      // in the table.
      final ConversationEntity[] _result = new ConversationEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final ConversationEntity _item_1;
        _item_1 = new ConversationEntity();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item_1.setConversationId(_tmpConversationId);
        final String _tmpNeteaseImId;
        if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
          _tmpNeteaseImId = null;
        } else {
          _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
        }
        _item_1.setNeteaseImId(_tmpNeteaseImId);
        final String _tmpSelfImId;
        if (_cursor.isNull(_cursorIndexOfSelfImId)) {
          _tmpSelfImId = null;
        } else {
          _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
        }
        _item_1.setSelfImId(_tmpSelfImId);
        final Integer _tmpStates;
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmpStates = null;
        } else {
          _tmpStates = _cursor.getInt(_cursorIndexOfStates);
        }
        _item_1.setStates(_tmpStates);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item_1.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item_1.setUpdateTime(_tmpUpdateTime);
        final String _tmpPreviewContent;
        if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
          _tmpPreviewContent = null;
        } else {
          _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        }
        _item_1.setPreviewContent(_tmpPreviewContent);
        final String _tmpReadMsgId;
        if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
          _tmpReadMsgId = null;
        } else {
          _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
        }
        _item_1.setReadMsgId(_tmpReadMsgId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final Integer _tmpUnReadCount;
        if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
          _tmpUnReadCount = null;
        } else {
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        }
        _item_1.setUnReadCount(_tmpUnReadCount);
        final String _tmpConvFrom;
        if (_cursor.isNull(_cursorIndexOfConvFrom)) {
          _tmpConvFrom = null;
        } else {
          _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
        }
        _item_1.setConvFrom(_tmpConvFrom);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _item_1.setDraft(_tmpDraft);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item_1.setExtra(_tmpExtra);
        _result[_index] = _item_1;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationEntity queryConversationBySQL(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query goes straight to DBUtil.query with no argument binding, so any parameters
    // must already be bound on the query object.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ConversationEntity _result;
      if (_cursor.moveToFirst()) {
        // Uses the lenient reader below, so the caller may select any subset of columns; columns
        // not selected are left as a new ConversationEntity holds them.
        _result = __readConversation(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public ConversationEntity[] queryConversationsBySQL(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ConversationEntity[] _result = new ConversationEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final ConversationEntity _item_1;
        // The helper resolves column positions again on each call, so it is invoked once per row
        // with the cursor already moved onto that row.
        _item_1 = __readConversation(_cursor);
        _result[_index] = _item_1;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public ConversationEntity[] getConversationsByType(final int type) {
    final String _sql = "SELECT * FROM IM_CONVERSATIONS WHERE _type = ? ORDER BY _update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter is bound as a long; since it is a primitive there is no null case to
    // handle.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_conversation_id");
      final int _cursorIndexOfNeteaseImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_netease_im");
      final int _cursorIndexOfSelfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_self_im");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "_states");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "_preview_content");
      final int _cursorIndexOfReadMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_read_msg_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "_unread_count");
      final int _cursorIndexOfConvFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "_draft_content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "_extra");
      final ConversationEntity[] _result = new ConversationEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final ConversationEntity _item;
        _item = new ConversationEntity();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversationId(_tmpConversationId);
        final String _tmpNeteaseImId;
        if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
          _tmpNeteaseImId = null;
        } else {
          _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
        }
        _item.setNeteaseImId(_tmpNeteaseImId);
        final String _tmpSelfImId;
        if (_cursor.isNull(_cursorIndexOfSelfImId)) {
          _tmpSelfImId = null;
        } else {
          _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
        }
        _item.setSelfImId(_tmpSelfImId);
        final Integer _tmpStates;
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmpStates = null;
        } else {
          _tmpStates = _cursor.getInt(_cursorIndexOfStates);
        }
        _item.setStates(_tmpStates);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpPreviewContent;
        if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
          _tmpPreviewContent = null;
        } else {
          _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        }
        _item.setPreviewContent(_tmpPreviewContent);
        final String _tmpReadMsgId;
        if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
          _tmpReadMsgId = null;
        } else {
          _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
        }
        _item.setReadMsgId(_tmpReadMsgId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnReadCount;
        if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
          _tmpUnReadCount = null;
        } else {
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        }
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpConvFrom;
        if (_cursor.isNull(_cursorIndexOfConvFrom)) {
          _tmpConvFrom = null;
        } else {
          _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
        }
        _item.setConvFrom(_tmpConvFrom);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _item.setDraft(_tmpDraft);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConversationEntity getP2PConversationByPeer(final String peerUid) {
    // The literal 1 in the WHERE clause is fixed in the SQL text and not bound, so the type filter
    // cannot be changed by the caller.
    final String _sql = "SELECT * FROM IM_CONVERSATIONS WHERE _type = 1 AND _session_self_im = ? ORDER BY _update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which no row equals, so the method then returns null.
    if (peerUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peerUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_conversation_id");
      final int _cursorIndexOfNeteaseImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_netease_im");
      final int _cursorIndexOfSelfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_self_im");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "_states");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "_preview_content");
      final int _cursorIndexOfReadMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_read_msg_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "_unread_count");
      final int _cursorIndexOfConvFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "_draft_content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "_extra");
      final ConversationEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new ConversationEntity();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _result.setConversationId(_tmpConversationId);
        final String _tmpNeteaseImId;
        if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
          _tmpNeteaseImId = null;
        } else {
          _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
        }
        _result.setNeteaseImId(_tmpNeteaseImId);
        final String _tmpSelfImId;
        if (_cursor.isNull(_cursorIndexOfSelfImId)) {
          _tmpSelfImId = null;
        } else {
          _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
        }
        _result.setSelfImId(_tmpSelfImId);
        final Integer _tmpStates;
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmpStates = null;
        } else {
          _tmpStates = _cursor.getInt(_cursorIndexOfStates);
        }
        _result.setStates(_tmpStates);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpPreviewContent;
        if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
          _tmpPreviewContent = null;
        } else {
          _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        }
        _result.setPreviewContent(_tmpPreviewContent);
        final String _tmpReadMsgId;
        if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
          _tmpReadMsgId = null;
        } else {
          _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
        }
        _result.setReadMsgId(_tmpReadMsgId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpUnReadCount;
        if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
          _tmpUnReadCount = null;
        } else {
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        }
        _result.setUnReadCount(_tmpUnReadCount);
        final String _tmpConvFrom;
        if (_cursor.isNull(_cursorIndexOfConvFrom)) {
          _tmpConvFrom = null;
        } else {
          _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
        }
        _result.setConvFrom(_tmpConvFrom);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _result.setDraft(_tmpDraft);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationEntity> getP2PConversationsAfter(final String afterId, final int limit) {
    // Example: with type-1 ids "a", "b", "c", "d", afterId "b" and limit 2, the rows for "c" and
    // "d" come back; a following call with afterId "d" returns an empty list.
    final String _sql = "SELECT * FROM IM_CONVERSATIONS WHERE _type = 1 AND _conversation_id > ? ORDER BY _conversation_id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null afterId binds NULL, and "_conversation_id > NULL" is never true, so that call returns
    // an empty list instead of the first page.
    if (afterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, afterId);
    }
    // The limit is the second placeholder. SQLite treats a negative LIMIT as no limit, so -1
    // returns every remaining row; a limit of 0 returns none.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_conversation_id");
      final int _cursorIndexOfNeteaseImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_netease_im");
      final int _cursorIndexOfSelfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "_session_self_im");
      final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "_states");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_update_time");
      final int _cursorIndexOfPreviewContent = CursorUtil.getColumnIndexOrThrow(_cursor, "_preview_content");
      final int _cursorIndexOfReadMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "_read_msg_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "_unread_count");
      final int _cursorIndexOfConvFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "_from");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "_draft_content");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "_extra");
      // Unlike the other list readers this one returns a List; it is presized from getCount so no
      // resizing happens while rows are added.
      final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationEntity _item;
        _item = new ConversationEntity();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversationId(_tmpConversationId);
        final String _tmpNeteaseImId;
        if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
          _tmpNeteaseImId = null;
        } else {
          _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
        }
        _item.setNeteaseImId(_tmpNeteaseImId);
        final String _tmpSelfImId;
        if (_cursor.isNull(_cursorIndexOfSelfImId)) {
          _tmpSelfImId = null;
        } else {
          _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
        }
        _item.setSelfImId(_tmpSelfImId);
        final Integer _tmpStates;
        if (_cursor.isNull(_cursorIndexOfStates)) {
          _tmpStates = null;
        } else {
          _tmpStates = _cursor.getInt(_cursorIndexOfStates);
        }
        _item.setStates(_tmpStates);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpPreviewContent;
        if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
          _tmpPreviewContent = null;
        } else {
          _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
        }
        _item.setPreviewContent(_tmpPreviewContent);
        final String _tmpReadMsgId;
        if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
          _tmpReadMsgId = null;
        } else {
          _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
        }
        _item.setReadMsgId(_tmpReadMsgId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpUnReadCount;
        if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
          _tmpUnReadCount = null;
        } else {
          _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        }
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpConvFrom;
        if (_cursor.isNull(_cursorIndexOfConvFrom)) {
          _tmpConvFrom = null;
        } else {
          _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
        }
        _item.setConvFrom(_tmpConvFrom);
        final String _tmpDraft;
        if (_cursor.isNull(_cursorIndexOfDraft)) {
          _tmpDraft = null;
        } else {
          _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
        }
        _item.setDraft(_tmpDraft);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one entity from the cursor's current row without moving the cursor. Because it looks
  // columns up with getColumnIndex, which returns -1 for a name not in the result, it works with
  // any projection; it is the row mapper for both raw-query methods.
  public final ConversationEntity __readConversation(final Cursor _cursor) {
    // No exception is thrown for a missing column here, unlike the getColumnIndexOrThrow calls in
    // the fixed queries; each -1 is tested before that column is read.
    final int _cursorIndexOfConversationId = _cursor.getColumnIndex("_conversation_id");
    final int _cursorIndexOfNeteaseImId = _cursor.getColumnIndex("_session_netease_im");
    final int _cursorIndexOfSelfImId = _cursor.getColumnIndex("_session_self_im");
    final int _cursorIndexOfStates = _cursor.getColumnIndex("_states");
    final int _cursorIndexOfCreateTime = _cursor.getColumnIndex("_create_time");
    final int _cursorIndexOfUpdateTime = _cursor.getColumnIndex("_update_time");
    final int _cursorIndexOfPreviewContent = _cursor.getColumnIndex("_preview_content");
    final int _cursorIndexOfReadMsgId = _cursor.getColumnIndex("_read_msg_id");
    final int _cursorIndexOfType = _cursor.getColumnIndex("_type");
    final int _cursorIndexOfUnReadCount = _cursor.getColumnIndex("_unread_count");
    final int _cursorIndexOfConvFrom = _cursor.getColumnIndex("_from");
    final int _cursorIndexOfDraft = _cursor.getColumnIndex("_draft_content");
    final int _cursorIndexOfExtra = _cursor.getColumnIndex("_extra");
    final ConversationEntity _item;
    _item = new ConversationEntity();
    // Each field is set only when its column is in the result; when it is absent the setter is
    // skipped, not called with null.
    if (_cursorIndexOfConversationId != -1) {
      final String _tmpConversationId;
      if (_cursor.isNull(_cursorIndexOfConversationId)) {
        _tmpConversationId = null;
      } else {
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
      }
      _item.setConversationId(_tmpConversationId);
    }
    if (_cursorIndexOfNeteaseImId != -1) {
      final String _tmpNeteaseImId;
      if (_cursor.isNull(_cursorIndexOfNeteaseImId)) {
        _tmpNeteaseImId = null;
      } else {
        _tmpNeteaseImId = _cursor.getString(_cursorIndexOfNeteaseImId);
      }
      _item.setNeteaseImId(_tmpNeteaseImId);
    }
    if (_cursorIndexOfSelfImId != -1) {
      final String _tmpSelfImId;
      if (_cursor.isNull(_cursorIndexOfSelfImId)) {
        _tmpSelfImId = null;
      } else {
        _tmpSelfImId = _cursor.getString(_cursorIndexOfSelfImId);
      }
      _item.setSelfImId(_tmpSelfImId);
    }
    if (_cursorIndexOfStates != -1) {
      final Integer _tmpStates;
      if (_cursor.isNull(_cursorIndexOfStates)) {
        _tmpStates = null;
      } else {
        // getInt is reached only after isNull is false, so a stored zero and a stored NULL stay
        // distinct, as in the fixed-query readers.
        _tmpStates = _cursor.getInt(_cursorIndexOfStates);
      }
      _item.setStates(_tmpStates);
    }
    if (_cursorIndexOfCreateTime != -1) {
      final Long _tmpCreateTime;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmpCreateTime = null;
      } else {
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
      }
      _item.setCreateTime(_tmpCreateTime);
    }
    if (_cursorIndexOfUpdateTime != -1) {
      final Long _tmpUpdateTime;
      if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
        _tmpUpdateTime = null;
      } else {
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
      }
      _item.setUpdateTime(_tmpUpdateTime);
    }
    if (_cursorIndexOfPreviewContent != -1) {
      final String _tmpPreviewContent;
      if (_cursor.isNull(_cursorIndexOfPreviewContent)) {
        _tmpPreviewContent = null;
      } else {
        _tmpPreviewContent = _cursor.getString(_cursorIndexOfPreviewContent);
      }
      _item.setPreviewContent(_tmpPreviewContent);
    }
    if (_cursorIndexOfReadMsgId != -1) {
      final String _tmpReadMsgId;
      if (_cursor.isNull(_cursorIndexOfReadMsgId)) {
        _tmpReadMsgId = null;
      } else {
        _tmpReadMsgId = _cursor.getString(_cursorIndexOfReadMsgId);
      }
      _item.setReadMsgId(_tmpReadMsgId);
    }
    if (_cursorIndexOfType != -1) {
      final Integer _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getInt(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfUnReadCount != -1) {
      final Integer _tmpUnReadCount;
      if (_cursor.isNull(_cursorIndexOfUnReadCount)) {
        _tmpUnReadCount = null;
      } else {
        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
      }
      _item.setUnReadCount(_tmpUnReadCount);
    }
    if (_cursorIndexOfConvFrom != -1) {
      final String _tmpConvFrom;
      if (_cursor.isNull(_cursorIndexOfConvFrom)) {
        _tmpConvFrom = null;
      } else {
        _tmpConvFrom = _cursor.getString(_cursorIndexOfConvFrom);
      }
      _item.setConvFrom(_tmpConvFrom);
    }
    if (_cursorIndexOfDraft != -1) {
      final String _tmpDraft;
      if (_cursor.isNull(_cursorIndexOfDraft)) {
        _tmpDraft = null;
      } else {
        _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
      }
      _item.setDraft(_tmpDraft);
    }
    if (_cursorIndexOfExtra != -1) {
      final String _tmpExtra;
      if (_cursor.isNull(_cursorIndexOfExtra)) {
        _tmpExtra = null;
      } else {
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
      }
      _item.setExtra(_tmpExtra);
    }
    // The returned entity is fresh on every call; nothing from an earlier row is reused.
    return _item;
  }

  // All 13 columns map directly to String, Integer or Long, so no type converter classes are
  // needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
