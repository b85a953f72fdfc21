/*
 * Implements GroupDao on the GroupData table with two pieces: an insert adapter built once in the
 * constructor and run inside its own transaction, and a full-table read that copies each cursor
 * row into a new GroupData. The transaction is marked successful only after the insert returns and
 * is ended in a finally block, so a failed insert is rolled back.
 */
package com.galradex.distancelandareameasure.gps.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupData> __insertionAdapterOfGroupData;

  public GroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupData = new EntityInsertionAdapter<GroupData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite picks a new one. Unlike the DistanceData insert, OR
        // ABORT makes a duplicate nonzero id throw a constraint exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `GroupData` (`id`,`name`,`group_color`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupData entity) {
        statement.bindLong(1, entity.id);
        if (entity.groupName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.groupName);
        }
        // The colour is bound as an integer column value.
        statement.bindLong(3, entity.color);
      }
    };
  }

  @Override
  public long insertGroupData(final GroupData groupData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a conflict throws out of this line before
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfGroupData.insertAndReturnId(groupData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GroupData> getAllGroups() {
    final String _sql = "SELECT * from GroupData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "group_color");
      // An empty table gives an empty list; with no ORDER BY, rows keep the order SQLite returns.
      final List<GroupData> _result = new ArrayList<GroupData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupData _item;
        _item = new GroupData();
        // Both id and colour are read back with getInt.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
