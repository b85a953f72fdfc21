/*
 * Room database implementation that opens the SQLite file, creates the four tables when needed,
 * describes the layout Room checks the file against, and hands out lazily built DAOs.
 * createOpenHelper wires a delegate whose callbacks Room runs at create, open and migration time.
 * DAO getters share this object's monitor for their one-time construction, and clearAllTables
 * empties every table in one transaction.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.annotation.NonNull;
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

/**
 * Room's implementation of MeasureDatabase (schema version 30): it creates and checks the four
 * entity tables and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasureDatabase_Impl extends MeasureDatabase {
  // volatile lets the unlocked null check in each getter see a DAO fully built by another thread;
  // each field is written only inside synchronized(this).
  private volatile DistanceDao _distanceDao;

  private volatile AreaDao _areaDao;

  private volatile GroupDao _groupDao;

  private volatile PovDao _povDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash written into room_master_table must equal the first hash given after the
    // delegate; a database holding another hash fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Builds every table from scratch; IF NOT EXISTS makes a repeat run skip tables that are
      // already there instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `group` is quoted because GROUP is an SQL keyword and the statement would fail without
        // the backticks. AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DistanceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measure_name` TEXT, `measure_desc` TEXT, `group` TEXT, `value` TEXT, `cam_position` TEXT, `path` TEXT, `lat_lng_list` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measure_name` TEXT, `measure_desc` TEXT, `group` TEXT, `value` TEXT, `cam_position` TEXT, `path` TEXT, `lat_lng_list` TEXT)");
        // group_color is NOT NULL because the entity field is a primitive int, while name may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `group_color` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PovData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measure_name` TEXT, `measure_desc` TEXT, `group` TEXT, `location` TEXT, `images` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at a fixed id, so running this again overwrites the
        // hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc088f166432d395bc8113d59d8c291b')");
      }

      // Drops the four entity tables but not room_master_table, then tells each registered
      // callback that a destructive migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DistanceData`");
        _db.execSQL("DROP TABLE IF EXISTS `AreaData`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupData`");
        _db.execSQL("DROP TABLE IF EXISTS `PovData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to the callbacks registered on the builder, and skips them when the list
      // is null.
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
        // The open database is stored first and the invalidation tracker is set up on it before
        // the callbacks are told, so a callback that queries finds both ready.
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
        // Runs before migrations and removes Room's full-text-search sync triggers; the tables
        // created here have none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // There is nothing to restore after migrating, as no such triggers are defined.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Tables are checked in the order DistanceData, AreaData, GroupData, PovData. The first
      // mismatch ends the check with a message holding the expected and found layouts; for
      // example, a DistanceData without lat_lng_list fails there and the other three are never
      // read.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Only id and group_color are NOT NULL; id is the primary key (position 1).
        final HashMap<String, TableInfo.Column> _columnsDistanceData = new HashMap<String, TableInfo.Column>(8);
        _columnsDistanceData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("measure_name", new TableInfo.Column("measure_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("measure_desc", new TableInfo.Column("measure_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("cam_position", new TableInfo.Column("cam_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistanceData.put("lat_lng_list", new TableInfo.Column("lat_lng_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistanceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistanceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistanceData = new TableInfo("DistanceData", _columnsDistanceData, _foreignKeysDistanceData, _indicesDistanceData);
        // TableInfo.read takes the live layout from the file, so an extra, missing or retyped
        // column makes equals false.
        final TableInfo _existingDistanceData = TableInfo.read(_db, "DistanceData");
        if (! _infoDistanceData.equals(_existingDistanceData)) {
          return new RoomOpenHelper.ValidationResult(false, "DistanceData(com.galradex.distancelandareameasure.gps.database.DistanceData).\n"
                  + " Expected:\n" + _infoDistanceData + "\n"
                  + " Found:\n" + _existingDistanceData);
        }
        // AreaData has the same eight columns as DistanceData and is checked the same way.
        final HashMap<String, TableInfo.Column> _columnsAreaData = new HashMap<String, TableInfo.Column>(8);
        _columnsAreaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("measure_name", new TableInfo.Column("measure_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("measure_desc", new TableInfo.Column("measure_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("cam_position", new TableInfo.Column("cam_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaData.put("lat_lng_list", new TableInfo.Column("lat_lng_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaData = new TableInfo("AreaData", _columnsAreaData, _foreignKeysAreaData, _indicesAreaData);
        final TableInfo _existingAreaData = TableInfo.read(_db, "AreaData");
        if (! _infoAreaData.equals(_existingAreaData)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaData(com.galradex.distancelandareameasure.gps.database.AreaData).\n"
                  + " Expected:\n" + _infoAreaData + "\n"
                  + " Found:\n" + _existingAreaData);
        }
        // Capacity 3 matches the three GroupData columns; group_color is the only non-key column
        // marked not null.
        final HashMap<String, TableInfo.Column> _columnsGroupData = new HashMap<String, TableInfo.Column>(3);
        _columnsGroupData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupData.put("group_color", new TableInfo.Column("group_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupData = new TableInfo("GroupData", _columnsGroupData, _foreignKeysGroupData, _indicesGroupData);
        final TableInfo _existingGroupData = TableInfo.read(_db, "GroupData");
        if (! _infoGroupData.equals(_existingGroupData)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupData(com.galradex.distancelandareameasure.gps.database.GroupData).\n"
                  + " Expected:\n" + _infoGroupData + "\n"
                  + " Found:\n" + _existingGroupData);
        }
        // PovData has no value, cam_position, path or lat_lng_list columns; location and images
        // take their place.
        final HashMap<String, TableInfo.Column> _columnsPovData = new HashMap<String, TableInfo.Column>(6);
        _columnsPovData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPovData.put("measure_name", new TableInfo.Column("measure_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPovData.put("measure_desc", new TableInfo.Column("measure_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPovData.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPovData.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPovData.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPovData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPovData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPovData = new TableInfo("PovData", _columnsPovData, _foreignKeysPovData, _indicesPovData);
        final TableInfo _existingPovData = TableInfo.read(_db, "PovData");
        if (! _infoPovData.equals(_existingPovData)) {
          return new RoomOpenHelper.ValidationResult(false, "PovData(com.galradex.distancelandareameasure.gps.database.PovData).\n"
                  + " Expected:\n" + _infoPovData + "\n"
                  + " Found:\n" + _existingPovData);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc088f166432d395bc8113d59d8c291b");
    // The file name comes from the builder's configuration, and the callback above makes opening
    // through this helper run the create, open and migration hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is taken from the configuration, so the builder decides which SQLite helper
    // actually opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the four tables for writes so Room can refresh observed queries on them; there are no
  // shadow tables or views to map.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DistanceData","AreaData","GroupData","PovData");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either all tables are emptied or, if one fails,
      // none are.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters, so rows added after clearing get ids above the
      // old highest ones.
      _db.execSQL("DELETE FROM `DistanceData`");
      _db.execSQL("DELETE FROM `AreaData`");
      _db.execSQL("DELETE FROM `GroupData`");
      _db.execSQL("DELETE FROM `PovData`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a delete throws, and the cleanup after it runs either
      // way.
      super.endTransaction();
      // The checkpoint copies the write-ahead log back into the main file; the cursor is closed at
      // once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO; each *_Impl calls Converter directly, so every list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DistanceDao.class, DistanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaDao.class, AreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PovDao.class, PovDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the second
  // check under the lock stops two threads from each building one. areaDao, groupDao and povDao
  // follow the same pattern.
  @Override
  public DistanceDao distanceDao() {
    if (_distanceDao != null) {
      return _distanceDao;
    } else {
      synchronized(this) {
        if(_distanceDao == null) {
          _distanceDao = new DistanceDao_Impl(this);
        }
        return _distanceDao;
      }
    }
  }

  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public PovDao povDao() {
    if (_povDao != null) {
      return _povDao;
    } else {
      synchronized(this) {
        if(_povDao == null) {
          _povDao = new PovDao_Impl(this);
        }
        return _povDao;
      }
    }
  }
}
