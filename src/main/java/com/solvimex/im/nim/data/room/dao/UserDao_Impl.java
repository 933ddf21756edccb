/*
 * Maps UserBean objects to rows of the users table and back through Room. The constructor builds
 * one insertion adapter and three shared statements, which later calls acquire, bind and release.
 * Batch deletes and lookups build their SQL at call time with one placeholder per list element,
 * bind through bindStrings, and finish in executeUpdateDelete or queryUsers. Every write runs
 * inside its own transaction, which commits only once setTransactionSuccessful is reached. Every
 * read turns its cursor into objects, then closes the cursor and releases the query.
 */
package com.solvimex.im.nim.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvimex.im.nim.data.room.entity.UserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of UserDao (the form room-compiler 2.6.1 generates), over the `users` table
 * of UserDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that all statements compile against; its transaction calls wrap each write.
  private final RoomDatabase __db;

  // Holds one compiled INSERT that is reused across calls; insert with a list binds and executes
  // it once per element.
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  // Each SharedSQLiteStatement compiles its SQL once and hands it out through acquire; release
  // returns it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  private final SharedSQLiteStatement __preparedStmtOfDelUserByConversationId;

  private final SharedSQLiteStatement __preparedStmtOfDelUserByUid;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row would break a unique or primary key constraint,
        // SQLite deletes the old row first, so storing the same user again overwrites it instead
        // of failing. The 18 listed columns match bind indexes 1 to 18 below, in order.
        return "INSERT OR REPLACE INTO `users` (`uid`,`conversationId`,`accId`,`name`,`birth`,`avatarUrl`,`isDynamicAvatar`,`remark`,`starSign`,`sex`,`pendantId`,`pendantImageUrl`,`pendantShowUrl`,`status`,`nameColor`,`timestamp`,`isBanned`,`label`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserBean entity) {
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getConversationId());
        statement.bindString(3, entity.getAccId());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getBirth());
        statement.bindString(6, entity.getAvatarUrl());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; queryUsers reads any
        // nonzero value back as true.
        final int _tmp = entity.isDynamicAvatar() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getRemark());
        statement.bindString(9, entity.getStarSign());
        statement.bindLong(10, entity.getSex());
        statement.bindLong(11, entity.getPendantId());
        statement.bindString(12, entity.getPendantImageUrl());
        statement.bindString(13, entity.getPendantShowUrl());
        statement.bindLong(14, entity.getStatus());
        statement.bindString(15, entity.getNameColor());
        statement.bindLong(16, entity.getTimestamp());
        // isBanned is a nullable Integer, and null is written as SQL NULL rather than 0, so a
        // missing value stays distinct from a stored 0 after a round trip.
        if (entity.isBanned() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isBanned());
        }
        // The label column is written from getLablel, binding NULL when it returns null.
        if (entity.getLablel() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getLablel());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the statement has no arguments, so it is reused without any binding.
        return "DELETE FROM Users";
      }
    };
    this.__preparedStmtOfDelUserByConversationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows and only sets conversationId to an empty string on each user that had the
        // given one, so those users no longer match conversation lookups.
        return "UPDATE Users SET conversationId = '' WHERE conversationId=?";
      }
    };
    this.__preparedStmtOfDelUserByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Users WHERE uid=?";
      }
    };
  }

  @Override
  public void insertUser(final UserBean user) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBean.insert(user);
      // Reached only if insert did not throw; endTransaction then commits, and otherwise it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUsers(final List<UserBean> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under this one transaction, so a failure on any element leaves none of the
      // list stored.
      __insertionAdapterOfUserBean.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNewerUsers(final List<UserBean> users) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body inside this transaction, so everything it writes is
      // committed together or rolled back together.
      UserDao.super.insertNewerUsers(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsers() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally gives it back even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public int delUserByConversationId(final String conversationId) {
    // Returns the number of rows changed, for example 2 when two users shared that conversation
    // id.
    return executeWithArg(__preparedStmtOfDelUserByConversationId, conversationId);
  }

  @Override
  public int delUserByUid(final String uid) {
    return executeWithArg(__preparedStmtOfDelUserByUid, uid);
  }

  // Binds the single argument at index 1, runs the shared statement in its own transaction and
  // returns executeUpdateDelete's count of affected rows. A null argument binds NULL, and since =
  // never matches NULL, the count is then 0.
  private int executeWithArg(final SharedSQLiteStatement statement, final String arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    int _argIndex = 1;
    if (arg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, arg);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its shared slot on every path, including when the update throws.
      statement.release(_stmt);
    }
  }

  @Override
  public int deleteStaleUsers(final List<String> uids, final long cutoff) {
    __db.assertNotSuspendingTransaction();
    // Builds the IN list at call time because its length depends on the input: for three uids the
    // SQL is DELETE FROM Users WHERE uid IN (?,?,?) AND timestamp < ?.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Users WHERE uid IN (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND timestamp < ?");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // In that example bindStrings fills indexes 1 to 3 and returns 4, the slot for cutoff. A row
    // is deleted only when its uid is listed and its timestamp is strictly below cutoff.
    int _argIndex = bindStrings(_stmt, 1, uids);
    _stmt.bindLong(_argIndex, cutoff);
    return executeUpdateDelete(_stmt);
  }

  @Override
  public int delUsersByConversationIds(final List<String> conversationIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Like the single-id form, this only clears conversationId for every listed id and deletes no
    // row.
    _stringBuilder.append("UPDATE Users SET conversationId = '' WHERE conversationId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, conversationIds.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    bindStrings(_stmt, 1, conversationIds);
    return executeUpdateDelete(_stmt);
  }

  @Override
  public int delUsersByUids(final List<String> uids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Users WHERE uid IN (");
    StringUtil.appendPlaceholders(_stringBuilder, uids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    bindStrings(_stmt, 1, uids);
    return executeUpdateDelete(_stmt);
  }

  // Shared tail of the list-based writes: runs the freshly compiled statement in a transaction and
  // returns the number of rows it changed.
  private int executeUpdateDelete(final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds values from index start upward, turning null elements into SQL NULL, and returns the
  // first index after them. With start 1 and a two-element list it binds 1 and 2 and returns 3.
  private static int bindStrings(final SupportSQLiteStatement statement, final int start, final List<String> values) {
    int _argIndex = start;
    for (String _item : values) {
      if (_item == null) {
        statement.bindNull(_argIndex);
      } else {
        statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return _argIndex;
  }

  // Same binding as the overload above, but for a RoomSQLiteQuery, which is a separate type and
  // needs its own copy.
  private static int bindStrings(final RoomSQLiteQuery statement, final int start, final List<String> values) {
    int _argIndex = start;
    for (String _item : values) {
      if (_item == null) {
        statement.bindNull(_argIndex);
      } else {
        statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return _argIndex;
  }

  @Override
  public List<UserBean> getUsersByIds(final List<String> uids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Users WHERE uid IN (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The pooled query is acquired with exactly as many arguments as placeholders; queryUsers
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    bindStrings(_statement, 1, uids);
    return queryUsers(_statement);
  }

  @Override
  public List<UserBean> getUsersByConversationIds(final List<String> conversationIds, final String uid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Users WHERE conversationId IN (");
    final int _inputSize = conversationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND uid!=?");
    // One slot per conversation id plus one for uid: with three ids the SQL ends IN (?,?,?) AND
    // uid!=?, and uid is bound at index 4, the value bindStrings returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 1);
    final int _argIndex = bindStrings(_statement, 1, conversationIds);
    // A null uid makes uid!=NULL unknown for every row, so the query then returns no users.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return queryUsers(_statement);
  }

  @Override
  public UserBean getUserById(final String uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Users WHERE uid= ?", 1);
    // The singleton list lets the shared binder turn a null uid into NULL, which matches no row,
    // so the method then returns null.
    bindStrings(_statement, 1, Collections.singletonList(uid));
    final List<UserBean> _result = queryUsers(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public UserBean getUserByConversationId(final String conversationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Users WHERE conversationId= ?", 1);
    bindStrings(_statement, 1, Collections.singletonList(conversationId));
    final List<UserBean> _result = queryUsers(_statement);
    // Only the first row is returned; the query has no ORDER BY, so when several users share the
    // conversation id, SQLite decides which one comes first.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public UserBean getUserByConversationId(final String conversationId, final String uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Users WHERE conversationId= ?  AND uid!=?", 2);
    // Both values go through bindStrings in order, conversationId at 1 and uid at 2, and each null
    // becomes NULL.
    final List<String> _args = new ArrayList<String>(2);
    _args.add(conversationId);
    _args.add(uid);
    bindStrings(_statement, 1, _args);
    final List<UserBean> _result = queryUsers(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UserRetentionKey> getRetentionKeysAfter(final String afterUid, final int limit) {
    // Keyset paging by uid: rows come in uid order after afterUid, at most limit of them, and the
    // caller passes the last uid of one page to get the next. With uids a, b, c and d, afterUid
    // "a" and limit 2 return b and c; the next call with "c" returns d.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uid, conversationId, timestamp FROM Users WHERE uid > ? ORDER BY uid LIMIT ?", 2);
    if (afterUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, afterUid);
    }
    _statement.bindLong(2, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserRetentionKey> _result = new ArrayList<UserRetentionKey>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Reads by positions 0, 1 and 2 because the SELECT names uid, conversationId and timestamp
        // in that order, so no lookup by name is needed.
        _result.add(new UserRetentionKey(_cursor.getString(0), _cursor.getString(1), _cursor.getLong(2)));
      }
      return _result;
    } finally {
      // Closes the cursor before handing the query back to Room's pool, whether reading succeeded
      // or failed.
      _cursor.close();
      _statement.release();
    }
  }

  // Turns every row of the cursor into a UserBean, in cursor order. Both the cursor and the pooled
  // query are freed in finally, so callers must not touch _statement afterwards.
  private List<UserBean> queryUsers(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and a missing column throws,
      // so a schema mismatch shows up at the first query.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfAccId = CursorUtil.getColumnIndexOrThrow(_cursor, "accId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfIsDynamicAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamicAvatar");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfStarSign = CursorUtil.getColumnIndexOrThrow(_cursor, "starSign");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfPendantId = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantId");
      final int _cursorIndexOfPendantImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantImageUrl");
      final int _cursorIndexOfPendantShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantShowUrl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nameColor");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanned");
      final int _cursorIndexOfLablel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final List<UserBean> _result = new ArrayList<UserBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // String columns check isNull first and map SQL NULL to Java null explicitly.
        final String _tmpUid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
        final String _tmpConversationId = _cursor.isNull(_cursorIndexOfConversationId) ? null : _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpAccId = _cursor.isNull(_cursorIndexOfAccId) ? null : _cursor.getString(_cursorIndexOfAccId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpBirth = _cursor.isNull(_cursorIndexOfBirth) ? null : _cursor.getString(_cursorIndexOfBirth);
        final String _tmpAvatarUrl = _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl);
        final boolean _tmpIsDynamicAvatar = _cursor.getInt(_cursorIndexOfIsDynamicAvatar) != 0;
        final String _tmpRemark = _cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark);
        final String _tmpStarSign = _cursor.isNull(_cursorIndexOfStarSign) ? null : _cursor.getString(_cursorIndexOfStarSign);
        // Primitive columns are read without a NULL check, unlike isBanned below, which keeps NULL
        // as a null Integer.
        final int _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final int _tmpPendantId = _cursor.getInt(_cursorIndexOfPendantId);
        final String _tmpPendantImageUrl = _cursor.isNull(_cursorIndexOfPendantImageUrl) ? null : _cursor.getString(_cursorIndexOfPendantImageUrl);
        final String _tmpPendantShowUrl = _cursor.isNull(_cursorIndexOfPendantShowUrl) ? null : _cursor.getString(_cursorIndexOfPendantShowUrl);
        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpNameColor = _cursor.isNull(_cursorIndexOfNameColor) ? null : _cursor.getString(_cursorIndexOfNameColor);
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final Integer _tmpIsBanned = _cursor.isNull(_cursorIndexOfIsBanned) ? null : _cursor.getInt(_cursorIndexOfIsBanned);
        final String _tmpLablel = _cursor.isNull(_cursorIndexOfLablel) ? null : _cursor.getString(_cursorIndexOfLablel);
        // Arguments must follow the UserBean constructor's order exactly; the label column feeds
        // the parameter read into _tmpLablel.
        _result.add(new UserBean(_tmpUid, _tmpConversationId, _tmpAccId, _tmpName, _tmpBirth, _tmpAvatarUrl, _tmpIsDynamicAvatar, _tmpRemark, _tmpStarSign, _tmpSex, _tmpPendantId, _tmpPendantImageUrl, _tmpPendantShowUrl, _tmpStatus, _tmpNameColor, _tmpTimestamp, _tmpIsBanned, _tmpLablel));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps directly to String, int, long, boolean
  // or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
