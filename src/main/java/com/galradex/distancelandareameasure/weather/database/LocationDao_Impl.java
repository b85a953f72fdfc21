/*
 * Implements LocationDao on top of a RoomDatabase. The constructor builds one statement adapter
 * for each write; each adapter holds an SQL string and a bind method that copies a LocationModel's
 * fields into the placeholders. insert, delete and updateTwo pass the model to the matching
 * adapter inside a transaction. getAllData wraps a pooled query in LiveData whose callable maps
 * each cursor row back into a LocationModel.
 */
package com.galradex.distancelandareameasure.weather.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galradex.distancelandareameasure.weather.model.LocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the LocationModel table. Every write runs in its own transaction; getAllData is
 * re-run by the invalidation tracker after each write to the table.
 */
public final class LocationDao_Impl implements LocationDao {
  /**
   * The one database that every adapter and query in this class goes through.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationModel> __insertionAdapterOfLocationModel;

  private final EntityDeletionOrUpdateAdapter<LocationModel> __deletionAdapterOfLocationModel;

  private final EntityDeletionOrUpdateAdapter<LocationModel> __updateAdapterOfLocationModel;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationModel = new EntityInsertionAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new row id.
        return "INSERT OR ABORT INTO `LocationModel` (`id`,`name`,`lat`,`lon`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        // Placeholder indexes follow the column list: 1 id, 2 name, 3 lat, 4 lon, 5 status.
        stmt.bindLong(1, value.id);
        // A null name is stored as SQL NULL and needs its own bind call.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindDouble(3, value.lat);
        stmt.bindDouble(4, value.lon);
        final int _tmp;
        // status is stored as 1 for true and 0 for false; getAllData reads any nonzero value back
        // as true.
        _tmp = value.status ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfLocationModel = new EntityDeletionOrUpdateAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only. The other fields are ignored, and an id with no row deletes
        // nothing.
        return "DELETE FROM `LocationModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfLocationModel = new EntityDeletionOrUpdateAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same field, so this update never changes a row's
        // id. OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `LocationModel` SET `id` = ?,`name` = ?,`lat` = ?,`lon` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindDouble(3, value.lat);
        stmt.bindDouble(4, value.lon);
        final int _tmp;
        _tmp = value.status ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth placeholder is the WHERE id, so a model whose id has no row updates nothing.
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public void insert(final LocationModel locationModel) {
    // Rejects calls made from inside a suspending coroutine transaction, which this blocking
    // method cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationModel.insert(locationModel);
      // Marked successful only after the write returns. If the write throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocationModel locationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one model and runs the DELETE.
      __deletionAdapterOfLocationModel.handle(locationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTwo(final LocationModel locationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationModel.handle(locationModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LocationModel>> getAllData() {
    final String _sql = "SELECT * FROM LocationModel ORDER BY id";
    // Taken from Room's statement pool with 0 arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocationModel"}, false, new Callable<List<LocationModel>>() {
      @Override
      public List<LocationModel> call() throws Exception {
        // false means the cursor is read directly, not copied first, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so the mapping does not depend on the
          // column order of SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized to the row count, so the list does not need to grow.
          final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationModel _item;
            final String _tmpName;
            // Keeps a NULL name as null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            _item = new LocationModel(_tmpName,_tmpLat,_tmpLon,_tmpStatus);
            // The constructor takes no id, so the row id is set afterwards; without it, updateTwo
            // and delete on this object would target id 0.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's pool once the LiveData is gone.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps straight to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
