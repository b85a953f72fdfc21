/*
 * Stores AreaData rows in a Room database and reads them back, mapping each entity field to one
 * column of the AreaData table. The constructor builds every statement once per instance: three
 * entity adapters for whole-row insert, delete and update, and four shared statements for partial
 * updates and deletes that are reused across calls. Each write method binds its arguments, runs
 * inside its own transaction and marks it successful before ending it, so an exception rolls the
 * write back. The image list crosses the boundary as JSON text through Converter in both
 * directions.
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

public final class AreaDao_Impl implements AreaDao {
  /**
   * Database that owns every statement and transaction used here, shared by all the adapters built
   * in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AreaData> __insertionAdapterOfAreaData;

  private final EntityDeletionOrUpdateAdapter<AreaData> __deletionAdapterOfAreaData;

  private final EntityDeletionOrUpdateAdapter<AreaData> __updateAdapterOfAreaData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImages;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all eight columns in the order of the column list; a null field becomes SQL NULL
    // rather than being skipped, so later positions never shift.
    this.__insertionAdapterOfAreaData = new EntityInsertionAdapter<AreaData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which lets SQLite assign a fresh key: an unsaved
        // entity with id 0 gets the next rowid, while one with id 5 replaces the existing row 5
        // because of OR REPLACE. The backticks are needed because group is an SQL keyword.
        return "INSERT OR REPLACE INTO `AreaData` (`id`,`measure_name`,`measure_desc`,`group`,`value`,`cam_position`,`path`,`lat_lng_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaData value) {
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
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.position);
        }
        final String _tmp;
        // The image list is written as Converter's JSON text in a single column.
        _tmp = Converter.someObjectListToString(value.imgPath);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.latLngList == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.latLngList);
        }
      }
    };
    this.__deletionAdapterOfAreaData = new EntityDeletionOrUpdateAdapter<AreaData>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only, so the other fields of the passed entity do not affect
        // which row is removed.
        return "DELETE FROM `AreaData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaData value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfAreaData = new EntityDeletionOrUpdateAdapter<AreaData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing another
        // row; an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `AreaData` SET `id` = ?,`measure_name` = ?,`measure_desc` = ?,`group` = ?,`value` = ?,`cam_position` = ?,`path` = ?,`lat_lng_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaData value) {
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
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.position);
        }
        final String _tmp;
        _tmp = Converter.someObjectListToString(value.imgPath);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.latLngList == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.latLngList);
        }
        // The id is bound twice: position 1 writes it back unchanged and position 9 picks the row,
        // so an update never moves a row to a new key.
        stmt.bindLong(9, value.id);
      }
    };
    // Shared statements are compiled on first use and handed out by acquire; each caller must
    // release the same statement afterward so the next call can reuse it.
    this.__preparedStmtOfUpdateImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AreaData SET path=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AreaData SET measure_name=? , measure_desc=? WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AreaData WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AreaData";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid of the inserted or replaced row, which is the new key when areaData.id was
   * 0; nothing here writes it back into areaData.id, so callers must use the returned value to
   * refer to the new row.
   */
  @Override
  public long insertAreaData(final AreaData areaData) {
    // Room's check against running this blocking call inside a suspending transaction; every
    // method here runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAreaData.insertAndReturnId(areaData);
      // Without this mark endTransaction rolls back, so an exception from the insert leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AreaData areaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE bound with areaData.id; the affected-row count it returns is not
      // passed on, so deleting a missing row is silent.
      __deletionAdapterOfAreaData.handle(areaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AreaData areaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaData.handle(areaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces only the path column of row id with the JSON of imgPath, leaving the measurement
   * fields untouched.
   */
  @Override
  public void updateImages(final List<ImageModel> imgPath, final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; release sits in the
    // finally block so the shared statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImages.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = Converter.someObjectListToString(imgPath);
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

  /**
   * Only measure_name and measure_desc change, and either can be cleared to NULL by passing null.
   */
  @Override
  public void update(final String area_name, final String area_desc, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (area_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, area_name);
    }
    _argIndex = 2;
    if (area_desc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, area_desc);
    }
    _argIndex = 3;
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

  /**
   * Deletes by key alone, unlike delete(AreaData), so the caller needs no loaded entity.
   */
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

  /**
   * Removes every AreaData row in one statement; the table itself remains.
   */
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

  /**
   * Returns the row with this key or null when none exists; LIMIT 1 together with moveToFirst
   * means at most one entity is built.
   */
  @Override
  public AreaData getById(final long id) {
    final String _sql = "SELECT * FROM AreaData WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading, and getColumnIndexOrThrow fails
      // at once if the table lacks a column the entity expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMeasureName = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_name");
      final int _cursorIndexOfMeasureDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_desc");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cam_position");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfLatLngList = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_lng_list");
      final AreaData _result;
      if(_cursor.moveToFirst()) {
        _result = new AreaData();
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImgPath);
        }
        // Converter turns a NULL path column into an empty list, so rows whose path was NULL still
        // get a usable imgPath.
        _result.imgPath = Converter.stringToSomeObjectList(_tmp);
        if (_cursor.isNull(_cursorIndexOfLatLngList)) {
          _result.latLngList = null;
        } else {
          _result.latLngList = _cursor.getString(_cursorIndexOfLatLngList);
        }
      } else {
        // A missing id gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are released in finally so the pooled RoomSQLiteQuery is reusable even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row with the same field mapping as getById; an empty table gives an empty list,
   * never null.
   */
  @Override
  public List<AreaData> getAllArea() {
    final String _sql = "SELECT * from AreaData";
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
      // Capacity comes from the row count so the list does not grow while filling.
      final List<AreaData> _result = new ArrayList<AreaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaData _item;
        _item = new AreaData();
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

  /**
   * Empty because Converter is called here only through static methods, so no converter instance
   * has to be supplied to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
