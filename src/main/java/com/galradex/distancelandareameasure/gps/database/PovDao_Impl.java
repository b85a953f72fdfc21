/*
 * Stores and reads PovData rows in the PovData table through Room. The constructor builds three
 * entity adapters (insert, delete by id and full update) and three reusable statements (images
 * update, name and description update, and clear table). Each write method runs one of these
 * inside its own transaction. Reads map each cursor row onto a new PovData and turn the images
 * text column back into a list through Converter. Every write of images goes through the same
 * Converter, so both directions must stay in step.
 */
package com.galradex.distancelandareameasure.gps.database;

import android.database.Cursor;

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

public final class PovDao_Impl implements PovDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PovData> __insertionAdapterOfPovData;

  private final EntityDeletionOrUpdateAdapter<PovData> __deletionAdapterOfPovData;

  private final EntityDeletionOrUpdateAdapter<PovData> __updateAdapterOfPovData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImages;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public PovDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPovData = new EntityInsertionAdapter<PovData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A nonzero id
        // that already exists makes OR REPLACE remove that row and write this one in its place.
        // Example: a new PovData with id 0 gets the next free id, say 7, while one with id 3
        // overwrites row 3.
        return "INSERT OR REPLACE INTO `PovData` (`id`,`measure_name`,`measure_desc`,`group`,`location`,`images`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PovData value) {
        // Bind positions follow the column order in the query: 1 id, 2 measure_name, 3
        // measure_desc, 4 group, 5 location, 6 images. Null strings are bound as SQL NULL because
        // bindString does not accept null.
        stmt.bindLong(1, value.id);
        if (value.measureName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.measureName);
        }
        if (value.measureDesc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.measureDesc);
        }
        if (value.group == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.group);
        }
        if (value.latLng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.latLng);
        }
        // images is stored as one text column, and a null result from Converter is written as
        // NULL.
        final String _tmp = Converter.someObjectListToString(value.images);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPovData = new EntityDeletionOrUpdateAdapter<PovData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed object do not affect
        // which row is removed.
        return "DELETE FROM `PovData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PovData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPovData = new EntityDeletionOrUpdateAdapter<PovData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes. The id is
        // bound both as the new value and as the match key, so a row's id stays the same.
        return "UPDATE OR ABORT `PovData` SET `id` = ?,`measure_name` = ?,`measure_desc` = ?,`group` = ?,`location` = ?,`images` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PovData value) {
        stmt.bindLong(1, value.id);
        if (value.measureName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.measureName);
        }
        if (value.measureDesc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.measureDesc);
        }
        if (value.group == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.group);
        }
        if (value.latLng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.latLng);
        }
        final String _tmp = Converter.someObjectListToString(value.images);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The seventh placeholder is the WHERE id, and an id with no matching row updates nothing.
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfUpdateImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // These statements are compiled once and lent out through acquire and release, so their
        // parameters are bound again on each call.
        final String _query = "UPDATE PovData SET images=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PovData SET measure_name=? , measure_desc=? WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema.
        final String _query = "DELETE FROM PovData";
        return _query;
      }
    };
  }

  @Override
  public long insertPov(final PovData povData) {
    // This is Room's check that the blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id SQLite used, so a caller that passes id 0 learns the
      // new key here.
      final long _result = __insertionAdapterOfPovData.insertAndReturnId(povData);
      // Without this call, the endTransaction in finally rolls the insert back, which is also what
      // happens when insertion throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PovData povData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this object's id. Its affected-row count is ignored, so
      // deleting a missing id does nothing and reports nothing.
      __deletionAdapterOfPovData.handle(povData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PovData povData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row whose id matches povData.id.
      __updateAdapterOfPovData.handle(povData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateImages(final List<ImageModel> images, final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released in finally, so it
    // goes back for reuse even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImages.acquire();
    int _argIndex = 1;
    // This is the same Converter call the entity adapters use, so rows written here read back
    // through stringToSomeObjectList like any other.
    final String _tmp = Converter.someObjectListToString(images);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImages.release(_stmt);
    }
  }

  @Override
  public void update(final String measureName, final String measureDesc, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (measureName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, measureName);
    }
    _argIndex = 2;
    if (measureDesc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, measureDesc);
    }
    _argIndex = 3;
    // Only measure_name and measure_desc change, while group, location and images keep their
    // stored values.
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
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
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
  public PovData getById(final long id) {
    final String _sql = "SELECT * FROM PovData WHERE id = ? LIMIT 1";
    // acquire takes a pooled query with room for one argument, and release in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the column order of SELECT * does not matter, and
      // a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_name");
      final int _cursorIndexOfMeasureDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_desc");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final PovData _result;
      // With LIMIT 1 and moveToFirst, at most one row is mapped, and no match returns null rather
      // than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new PovData();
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
        if (_cursor.isNull(_cursorIndexOfLatLng)) {
          _result.latLng = null;
        } else {
          _result.latLng = _cursor.getString(_cursorIndexOfLatLng);
        }
        final String _tmp;
        // The images text is passed on even when the column is NULL, which leaves Converter to
        // decide what a null column becomes.
        _tmp = _cursor.isNull(_cursorIndexOfImages) ? null : _cursor.getString(_cursorIndexOfImages);
        _result.images = Converter.stringToSomeObjectList(_tmp);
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
  public List<PovData> getAllPov() {
    final String _sql = "SELECT * FROM PovData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_name");
      final int _cursorIndexOfMeasureDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_desc");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<PovData> _result = new ArrayList<PovData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PovData _item;
        _item = new PovData();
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
        if (_cursor.isNull(_cursorIndexOfLatLng)) {
          _item.latLng = null;
        } else {
          _item.latLng = _cursor.getString(_cursorIndexOfLatLng);
        }
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfImages) ? null : _cursor.getString(_cursorIndexOfImages);
        _item.images = Converter.stringToSomeObjectList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for Room to supply, because Converter is called statically in the
   * methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
