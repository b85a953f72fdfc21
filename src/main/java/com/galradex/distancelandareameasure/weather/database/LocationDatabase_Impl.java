/*
 * Room's concrete database. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops,
 * opens and validates the LocationModel table, and the invalidation tracker watches that table so
 * that observed queries refresh after writes. locationDao lazily builds one LocationDao_Impl per
 * database, and clearAllTables empties the table inside a transaction.
 */
package com.galradex.distancelandareameasure.weather.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDatabase_Impl extends LocationDatabase {
  private volatile LocationDao _locationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed after this delegate must equal the one inserted into
    // room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created; id autoincrements, name is the only
        // nullable column, and the boolean status is stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper checks on each open; a different
        // stored hash makes Room refuse the file rather than read a mismatched schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7efa150be1db82414ddb7feb7c0ba145')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocationModel`");
        // Runs when Room falls back to a destructive migration, so registered callbacks learn that
        // the table was dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and the callbacks run, so they can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The columns and NOT NULL flags here must stay in step with the CREATE TABLE above.
        final HashMap<String, TableInfo.Column> _columnsLocationModel = new HashMap<String, TableInfo.Column>(5);
        // Arguments: column name, type affinity, NOT NULL, position in the primary key (1 only for
        // id, 0 elsewhere), default value and origin.
        _columnsLocationModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationModel.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationModel.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationModel = new TableInfo("LocationModel", _columnsLocationModel, _foreignKeysLocationModel, _indicesLocationModel);
        // Reads the columns, keys and indices the file actually has, to compare them with the
        // expected description.
        final TableInfo _existingLocationModel = TableInfo.read(_db, "LocationModel");
        if (! _infoLocationModel.equals(_existingLocationModel)) {
          // A mismatch fails the open with both descriptions in the message, rather than letting
          // queries run against a differing table.
          return new RoomOpenHelper.ValidationResult(false, "LocationModel(com.galradex.distancelandareameasure.weather.model.LocationModel).\n"
                  + " Expected:\n" + _infoLocationModel + "\n"
                  + " Found:\n" + _existingLocationModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7efa150be1db82414ddb7feb7c0ba145", "08fb6e5eebf911fda554241e084f62bb");
    // Opens the file under configuration.name, the name given to the builder, with the callback
    // above handling create, open and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; LocationModel is the only table whose writes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed, because the
    // delete, checkpoint and VACUUM can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocationModel`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when the delete throws; without setTransactionSuccessful the
      // delete is rolled back.
      super.endTransaction();
      // Moves the write-ahead log into the main file so that the VACUUM below can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter LocationDao_Impl lists was supplied to the builder.
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so that concurrent first calls share one DAO; the volatile
        // field makes the unlocked read see a fully built object.
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
