/*
 * Runs caller-built raw SQL queries on the Room database and maps the result rows to MessageEntity
 * objects. The two mapping queries each open a cursor through DBUtil, pass each row to readEntity,
 * and close the cursor in a finally block, so rows are only read while the cursor is open.
 * readEntity looks up each column by name on every call, so a query may select any subset of the
 * message columns; a column the query did not select leaves its setter uncalled. queryCountBySQL
 * does no mapping and returns the open cursor, which its caller then owns and must close.
 */
package com.solvimex.im.nim.data.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.solvimex.im.nim.data.room.entity.MessageEntity;

import java.util.Collections;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
  /**
   * Database that every query runs on; set once in the constructor.
   */
  public final RoomDatabase __db;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty because no mapped column needs a Room type converter; readEntity only uses the cursor's
   * own string, long and int getters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Cursor queryCountBySQL(SupportSQLiteQuery query) {
    // Hands back the cursor as the database returned it, unread and still open; closing it is up
    // to the caller.
    return this.__db.query(query);
  }

  @Override
  public MessageEntity queryMessageBySQL(SupportSQLiteQuery query) {
    MessageEntity _result = null;
    // Room check that throws while a suspending transaction is active, because this blocking read
    // must not run inside one.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory (false) and with no cancellation
    // signal (null).
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is mapped and any later rows are ignored; an empty result leaves
      // _result null.
      if(_cursor.moveToFirst()) {
        _result = readEntity(_cursor);
      }
    } finally {
      // Closed in finally so the cursor is released even when readEntity throws.
      _cursor.close();
    }
    return _result;
  }

  /**
   * Builds one entity from the cursor's current row, so the caller must position the cursor first.
   * Each index is looked up by column name, and getColumnIndex gives -1 for a column the query did
   * not select.
   */
  public final MessageEntity readEntity(final Cursor _cursor) {
    final MessageEntity _entity;
    final int _cursorIndexOfMsgId = _cursor.getColumnIndex("_msg_id");
    final int _cursorIndexOfConversationId = _cursor.getColumnIndex("_conversation_id");
    final int _cursorIndexOfMsgType = _cursor.getColumnIndex("_type");
    final int _cursorIndexOfContent = _cursor.getColumnIndex("_content");
    final int _cursorIndexOfSender = _cursor.getColumnIndex("_sender");
    final int _cursorIndexOfReceiver = _cursor.getColumnIndex("_receiver");
    final int _cursorIndexOfSendTime = _cursor.getColumnIndex("_send_time");
    final int _cursorIndexOfReceiverTime = _cursor.getColumnIndex("_receive_time");
    final int _cursorIndexOfStates = _cursor.getColumnIndex("_states");
    final int _cursorIndexOfDirect = _cursor.getColumnIndex("_msg_direct");
    final int _cursorIndexOfAnchor = _cursor.getColumnIndex("_anchor");
    final int _cursorIndexOfExtensionProps = _cursor.getColumnIndex("_extension_props");
    final int _cursorIndexOfMediaPath = _cursor.getColumnIndex("_path");
    final int _cursorIndexOfMediaUrl = _cursor.getColumnIndex("_url");
    final int _cursorIndexOfMediaThumb = _cursor.getColumnIndex("_thumb");
    final int _cursorIndexOfMediaLength = _cursor.getColumnIndex("_length");
    final int _cursorIndexOfMediaWidth = _cursor.getColumnIndex("_width");
    final int _cursorIndexOfMediaHeight = _cursor.getColumnIndex("_height");
    final int _cursorIndexOfExtrasJson = _cursor.getColumnIndex("_extras");
    final int _cursorIndexOfExtrasType = _cursor.getColumnIndex("_ext_type");
    // Created before any column is read, so a row with none of the known columns still yields an
    // empty entity rather than null.
    _entity = new MessageEntity();
    // Every block below follows one rule: a missing column (-1) skips the setter, a SQL NULL sets
    // null, and any other value is read with the getter that matches the field type.
    if (_cursorIndexOfMsgId != -1) {
      final String _tmpMsgId;
      if (_cursor.isNull(_cursorIndexOfMsgId)) {
        _tmpMsgId = null;
      } else {
        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
      }
      _entity.setMsgId(_tmpMsgId);
    }
    if (_cursorIndexOfConversationId != -1) {
      final String _tmpConversationId;
      if (_cursor.isNull(_cursorIndexOfConversationId)) {
        _tmpConversationId = null;
      } else {
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
      }
      _entity.setConversationId(_tmpConversationId);
    }
    if (_cursorIndexOfMsgType != -1) {
      final String _tmpMsgType;
      if (_cursor.isNull(_cursorIndexOfMsgType)) {
        _tmpMsgType = null;
      } else {
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
      }
      _entity.setMsgType(_tmpMsgType);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmpContent;
      if (_cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
      }
      _entity.setContent(_tmpContent);
    }
    if (_cursorIndexOfSender != -1) {
      final String _tmpSender;
      if (_cursor.isNull(_cursorIndexOfSender)) {
        _tmpSender = null;
      } else {
        _tmpSender = _cursor.getString(_cursorIndexOfSender);
      }
      _entity.setSender(_tmpSender);
    }
    if (_cursorIndexOfReceiver != -1) {
      final String _tmpReceiver;
      if (_cursor.isNull(_cursorIndexOfReceiver)) {
        _tmpReceiver = null;
      } else {
        _tmpReceiver = _cursor.getString(_cursorIndexOfReceiver);
      }
      _entity.setReceiver(_tmpReceiver);
    }
    // The boxed Long lets a NULL time be stored as null; the isNull check decides this before
    // getLong is ever called.
    if (_cursorIndexOfSendTime != -1) {
      final Long _tmpSendTime;
      if (_cursor.isNull(_cursorIndexOfSendTime)) {
        _tmpSendTime = null;
      } else {
        _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
      }
      _entity.setSendTime(_tmpSendTime);
    }
    if (_cursorIndexOfReceiverTime != -1) {
      final Long _tmpReceiverTime;
      if (_cursor.isNull(_cursorIndexOfReceiverTime)) {
        _tmpReceiverTime = null;
      } else {
        _tmpReceiverTime = _cursor.getLong(_cursorIndexOfReceiverTime);
      }
      _entity.setReceiverTime(_tmpReceiverTime);
    }
    // States and direction are read as ints into boxed Integer, so a NULL column stays distinct
    // from 0.
    if (_cursorIndexOfStates != -1) {
      final Integer _tmpStates;
      if (_cursor.isNull(_cursorIndexOfStates)) {
        _tmpStates = null;
      } else {
        _tmpStates = _cursor.getInt(_cursorIndexOfStates);
      }
      _entity.setStates(_tmpStates);
    }
    if (_cursorIndexOfDirect != -1) {
      final Integer _tmpDirect;
      if (_cursor.isNull(_cursorIndexOfDirect)) {
        _tmpDirect = null;
      } else {
        _tmpDirect = _cursor.getInt(_cursorIndexOfDirect);
      }
      _entity.setDirect(_tmpDirect);
    }
    if (_cursorIndexOfAnchor != -1) {
      final String _tmpAnchor;
      if (_cursor.isNull(_cursorIndexOfAnchor)) {
        _tmpAnchor = null;
      } else {
        _tmpAnchor = _cursor.getString(_cursorIndexOfAnchor);
      }
      _entity.setAnchor(_tmpAnchor);
    }
    // The _extension_props column goes to setProps, whose name differs from the column name.
    if (_cursorIndexOfExtensionProps != -1) {
      final String _tmpExtensionProps;
      if (_cursor.isNull(_cursorIndexOfExtensionProps)) {
        _tmpExtensionProps = null;
      } else {
        _tmpExtensionProps = _cursor.getString(_cursorIndexOfExtensionProps);
      }
      _entity.setProps(_tmpExtensionProps);
    }
    if (_cursorIndexOfMediaPath != -1) {
      final String _tmpMediaPath;
      if (_cursor.isNull(_cursorIndexOfMediaPath)) {
        _tmpMediaPath = null;
      } else {
        _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
      }
      _entity.setMediaPath(_tmpMediaPath);
    }
    if (_cursorIndexOfMediaUrl != -1) {
      final String _tmpMediaUrl;
      if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
        _tmpMediaUrl = null;
      } else {
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
      }
      _entity.setMediaUrl(_tmpMediaUrl);
    }
    if (_cursorIndexOfMediaThumb != -1) {
      final String _tmpMediaThumb;
      if (_cursor.isNull(_cursorIndexOfMediaThumb)) {
        _tmpMediaThumb = null;
      } else {
        _tmpMediaThumb = _cursor.getString(_cursorIndexOfMediaThumb);
      }
      _entity.setMediaThumb(_tmpMediaThumb);
    }
    // Media length is read as a long, while width and height below are read as ints.
    if (_cursorIndexOfMediaLength != -1) {
      final Long _tmpMediaLength;
      if (_cursor.isNull(_cursorIndexOfMediaLength)) {
        _tmpMediaLength = null;
      } else {
        _tmpMediaLength = _cursor.getLong(_cursorIndexOfMediaLength);
      }
      _entity.setMediaLength(_tmpMediaLength);
    }
    if (_cursorIndexOfMediaWidth != -1) {
      final Integer _tmpMediaWidth;
      if (_cursor.isNull(_cursorIndexOfMediaWidth)) {
        _tmpMediaWidth = null;
      } else {
        _tmpMediaWidth = _cursor.getInt(_cursorIndexOfMediaWidth);
      }
      _entity.setMediaWidth(_tmpMediaWidth);
    }
    if (_cursorIndexOfMediaHeight != -1) {
      final Integer _tmpMediaHeight;
      if (_cursor.isNull(_cursorIndexOfMediaHeight)) {
        _tmpMediaHeight = null;
      } else {
        _tmpMediaHeight = _cursor.getInt(_cursorIndexOfMediaHeight);
      }
      _entity.setMediaHeight(_tmpMediaHeight);
    }
    // _extras and _ext_type are both stored as raw strings; nothing here parses them.
    if (_cursorIndexOfExtrasJson != -1) {
      final String _tmpExtrasJson;
      if (_cursor.isNull(_cursorIndexOfExtrasJson)) {
        _tmpExtrasJson = null;
      } else {
        _tmpExtrasJson = _cursor.getString(_cursorIndexOfExtrasJson);
      }
      _entity.setExtras(_tmpExtrasJson);
    }
    if (_cursorIndexOfExtrasType != -1) {
      final String _tmpExtrasType;
      if (_cursor.isNull(_cursorIndexOfExtrasType)) {
        _tmpExtrasType = null;
      } else {
        _tmpExtrasType = _cursor.getString(_cursorIndexOfExtrasType);
      }
      _entity.setExtrasType(_tmpExtrasType);
    }
    return _entity;
  }

  @Override
  public MessageEntity[] queryMessagesBySQL(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The array is sized from getCount before any row is read, so each row fills exactly one
      // slot; a query with no rows returns a zero-length array.
      final MessageEntity[] _result = new MessageEntity[_cursor.getCount()];
      int _index = 0;
      // The cursor starts before the first row, so the first moveToNext lands on row 0; with 3
      // rows, _index fills slots 0, 1 and 2.
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        _item = readEntity(_cursor);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even if mapping a row throws.
      _cursor.close();
    }
  }
}
