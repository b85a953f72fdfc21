/*
 * Implements DistanceDao on a RoomDatabase by mapping DistanceData objects to and from rows of the
 * DistanceData table. The constructor builds every write statement once. Each write method then
 * runs its statement inside its own transaction, which is marked successful only after the
 * statement returns and is ended in a finally block, so a thrown error rolls the change back.
 * Reads build a one-off RoomSQLiteQuery, copy each cursor row column by column into a new
 * DistanceData, and close the cursor and release the query whatever happens. The image list is the
 * one field that passes through Converter in both directions; every other column holds the field's
 * string or id unchanged.
 */
package com.galradex.distancelandareameasure.gps.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistanceDao_Impl implements DistanceDao {
  // Database that every statement compiles against and every transaction runs on; all methods of
  // this instance share it.
  private final RoomDatabase __db;

  // Binds all eight columns in declaration order, so the placeholder positions in its query and in
  // bind must stay in step.
  private final EntityInsertionAdapter<DistanceData> __insertionAdapterOfDistanceData;

  private final EntityDeletionOrUpdateAdapter<DistanceData> __deletionAdapterOfDistanceData;

  private final EntityDeletionOrUpdateAdapter<DistanceData> __updateAdapterOfDistanceData;

  // Rewrites only the path column of one row; the _1 statement below rewrites only the name and
  // description columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DistanceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistanceData = new EntityInsertionAdapter<DistanceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0): an entity whose id is still 0 binds NULL
        // and SQLite assigns the next row id, while a nonzero id is written as given. With OR
        // REPLACE, inserting an entity with id 7 over an existing row 7 removes that row and
        // writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `DistanceData` (`id`,`measure_name`,`measure_desc`,`group`,`value`,`cam_position`,`path`,`lat_lng_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DistanceData entity) {
        statement.bindLong(1, entity.id);
        if (entity.measureName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.measureName);
        }
        if (entity.measureDesc == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.measureDesc);
        }
        if (entity.group == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.group);
        }
        if (entity.value == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.value);
        }
        if (entity.position == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.position);
        }
        final String _tmp;
        // The image list is serialized before binding; if Converter returns null, the column is
        // stored as NULL.
        _tmp = Converter.someObjectListToString(entity.imgPath);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.latLngList == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.latLngList);
        }
      }
    };
    this.__deletionAdapterOfDistanceData = new EntityDeletionOrUpdateAdapter<DistanceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so the other fields of the entity passed in have no effect on what
        // is deleted.
        return "DELETE FROM `DistanceData` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DistanceData entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfDistanceData = new EntityDeletionOrUpdateAdapter<DistanceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is both set and matched with the same value, bound at positions 1 and 9, so the
        // key never changes. OR ABORT makes a constraint failure throw instead of skipping the
        // row. An id with no stored row matches nothing and changes nothing.
        return "UPDATE OR ABORT `DistanceData` SET `id` = ?,`measure_name` = ?,`measure_desc` = ?,`group` = ?,`value` = ?,`cam_position` = ?,`path` = ?,`lat_lng_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DistanceData entity) {
        statement.bindLong(1, entity.id);
        if (entity.measureName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.measureName);
        }
        if (entity.measureDesc == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.measureDesc);
        }
        if (entity.group == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.group);
        }
        if (entity.value == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.value);
        }
        if (entity.position == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.position);
        }
        final String _tmp;
        _tmp = Converter.someObjectListToString(entity.imgPath);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.latLngList == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.latLngList);
        }
        statement.bindLong(9, entity.id);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE DistanceData SET path=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE DistanceData SET measure_name=? , measure_desc=? WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DistanceData WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row is removed while the table itself remains.
        final String _query = "DELETE FROM DistanceData";
        return _query;
      }
    };
  }

  @Override
  public long insertDistanceData(final DistanceData distanceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert; for an entity with id 0 this is the
      // newly assigned id, and nothing here writes it back into distanceData.id.
      final long _result = __insertionAdapterOfDistanceData.insertAndReturnId(distanceData);
      // Must run before endTransaction; if the insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DistanceData distanceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is dropped, so deleting an entity whose id is not stored passes
      // silently.
      __deletionAdapterOfDistanceData.handle(distanceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DistanceData distanceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an entity whose id matches no row changes nothing and raises nothing.
      __updateAdapterOfDistanceData.handle(distanceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ImageModel> imgPath, final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out a compiled statement that is reused across calls, so every parameter is
    // bound again below before it runs; release in the finally block returns it for the next
    // caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Serialized the same way as in the insert and update adapters, so the stored string matches
    // what getById and getAllDistance decode.
    _tmp = Converter.someObjectListToString(imgPath);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // An id with no stored row changes nothing and raises nothing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void update(final String matchedName, final String matchedDesc, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    int _argIndex = 1;
    // A null name or description is stored as NULL rather than skipped, so both columns are always
    // overwritten together.
    if (matchedName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchedName);
    }
    _argIndex = 2;
    if (matchedDesc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchedDesc);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate_1.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // This statement has no parameters, so it goes straight to execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public DistanceData getById(final long id) {
    // The id is the primary key, so at most one row can match; LIMIT 1 only stops the scan after
    // it.
    final String _sql = "SELECT * FROM DistanceData WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, so the code does not
      // depend on the column order of SELECT *; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_name");
      final int _cursorIndexOfMeasureDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_desc");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_position");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfLatLngList = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng_list");
      final DistanceData _result;
      // When no row matches, the method returns null rather than an empty object, so callers must
      // check for it.
      if (_cursor.moveToFirst()) {
        _result = new DistanceData();
        // The id is read as a long, matching the bindLong calls that write it.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMeasureName)) {
          _result.measureName = null;
        } else {
          _result.measureName = _cursor.getString(_cursorIndexOfMeasureName);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureDesc)) {
          _result.measureDesc = null;
        } else {
          _result.measureDesc = _cursor.getString(_cursorIndexOfMeasureDesc);
        }
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _result.group = null;
        } else {
          _result.group = _cursor.getString(_cursorIndexOfGroup);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.value = null;
        } else {
          _result.value = _cursor.getString(_cursorIndexOfValue);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getString(_cursorIndexOfPosition);
        }
        // The stored string, or null for a NULL column, goes through Converter to rebuild the
        // list; what a null input yields is up to Converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.imgPath = Converter.stringToSomeObjectList(_tmp);
        if (_cursor.isNull(_cursorIndexOfLatLngList)) {
          _result.latLngList = null;
        } else {
          _result.latLngList = _cursor.getString(_cursorIndexOfLatLngList);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return and exception; releasing hands the query object back to Room's shared
      // pool, so it must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DistanceData> getAllDistance() {
    final String _sql = "SELECT * from DistanceData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_name");
      final int _cursorIndexOfMeasureDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_desc");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_position");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfLatLngList = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng_list");
      // Capacity comes from the row count; an empty table gives an empty list, never null.
      final List<DistanceData> _result = new ArrayList<DistanceData>(_cursor.getCount());
      // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them.
      while (_cursor.moveToNext()) {
        final DistanceData _item;
        _item = new DistanceData();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMeasureName)) {
          _item.measureName = null;
        } else {
          _item.measureName = _cursor.getString(_cursorIndexOfMeasureName);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureDesc)) {
          _item.measureDesc = null;
        } else {
          _item.measureDesc = _cursor.getString(_cursorIndexOfMeasureDesc);
        }
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _item.group = null;
        } else {
          _item.group = _cursor.getString(_cursorIndexOfGroup);
        }
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item.value = null;
        } else {
          _item.value = _cursor.getString(_cursorIndexOfValue);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getString(_cursorIndexOfPosition);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.imgPath = Converter.stringToSomeObjectList(_tmp);
        if (_cursor.isNull(_cursorIndexOfLatLngList)) {
          _item.latLngList = null;
        } else {
          _item.latLngList = _cursor.getString(_cursorIndexOfLatLngList);
        }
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
    // This class calls Converter's static methods directly, so it declares no converter that must
    // be supplied when the database is built.
    return Collections.emptyList();
  }
}
