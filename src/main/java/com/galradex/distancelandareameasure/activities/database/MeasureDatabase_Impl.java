/*
 * Supplies the concrete database behind MeasureDatabase for the tables DistanceData, GroupData,
 * AreaData and PovData. Method h builds the open helper, whose delegate holds the CREATE and DROP
 * statements, stores the identity hash and checks on open that each table matches the expected
 * columns. Method g hands the same four table names to the InvalidationTracker, o lists the
 * converters each DAO needs, and n and j report no auto-migration specs or migrations. The DAO
 * getters each create their DAO once, lazily, around this shared database object.
 */
package com.galradex.distancelandareameasure.activities.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dao.AreaDao;
import dao.AreaDao_Impl;
import dao.DistanceDao;
import dao.DistanceDao_Impl;
import dao.GroupDao;
import dao.GroupDao_Impl;
import dao.PovDao;
import dao.PovDao_Impl;

import j1.g_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasureDatabase_Impl extends MeasureDatabase {
  // Each DAO field is volatile so the unlocked null check in its getter sees a fully built
  // instance; it stays null until that getter's first call.
  private volatile DistanceDao _distanceDao;

  private volatile GroupDao _groupDao;

  private volatile AreaDao _areaDao;

  private volatile PovDao _povDao;

  @Override
  protected j1.h_2 h(DatabaseConfiguration config) {
    // The delegate carries schema version 1; the two strings after it are the identity hash and
    // the legacy hash, and the identity hash must equal the value that method a writes into
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(g_2 _db) {
        // Every table gets an autoincrementing integer id; DistanceData and AreaData share the
        // same eight-column layout, and their TEXT columns accept null.
        _db.t("CREATE TABLE IF NOT EXISTS `DistanceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measure_name` TEXT, `measure_desc` TEXT, `group` TEXT, `value` TEXT, `cam_position` TEXT, `path` TEXT, `lat_lng_list` TEXT)");
        // group_color is the only non-key column declared NOT NULL, which the true flag for that
        // column in g mirrors.
        _db.t("CREATE TABLE IF NOT EXISTS `GroupData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `group_color` INTEGER NOT NULL)");
        _db.t("CREATE TABLE IF NOT EXISTS `AreaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measure_name` TEXT, `measure_desc` TEXT, `group` TEXT, `value` TEXT, `cam_position` TEXT, `path` TEXT, `lat_lng_list` TEXT)");
        _db.t("CREATE TABLE IF NOT EXISTS `PovData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `measure_name` TEXT, `measure_desc` TEXT, `group` TEXT, `location` TEXT, `images` TEXT)");
        _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so running this again still leaves
        // the stored hash equal to the constructor's.
        _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '546dbb3cbf882af421d3356f124f8417')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops all four tables, then calls b on each element of h with the same _db, in list
        // order; a null h skips that loop.
        _db.t("DROP TABLE IF EXISTS `DistanceData`");
        _db.t("DROP TABLE IF EXISTS `GroupData`");
        _db.t("DROP TABLE IF EXISTS `AreaData`");
        _db.t("DROP TABLE IF EXISTS `PovData`");
        if (MeasureDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MeasureDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MeasureDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        // Only forwards _db to the a method of each element of h, skipping the loop when h is
        // null.
        if (MeasureDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MeasureDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MeasureDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // Field a is assigned before t and the list callbacks run, so both already see this _db.
        MeasureDatabase_Impl.this.a = _db;
        MeasureDatabase_Impl.this.t(_db);
        if (MeasureDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MeasureDatabase_Impl.this.h.size(); _i < _size; _i++) {
            MeasureDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        h1.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(g_2 _db) {
        // Each expected column records name, type, not-null flag and primary-key position, which
        // is 1 for id and 0 for every other column; the map capacity of 8 equals the column count.
        final HashMap<String, h1.g_2.a_2> _columnsDistanceData = new HashMap<String, h1.g_2.a_2>(8);
        _columnsDistanceData.put("id", new h1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDistanceData.put("measure_name", new h1.g_2.a_2("measure_name", "TEXT", false, 0, null, 1));
        _columnsDistanceData.put("measure_desc", new h1.g_2.a_2("measure_desc", "TEXT", false, 0, null, 1));
        _columnsDistanceData.put("group", new h1.g_2.a_2("group", "TEXT", false, 0, null, 1));
        _columnsDistanceData.put("value", new h1.g_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsDistanceData.put("cam_position", new h1.g_2.a_2("cam_position", "TEXT", false, 0, null, 1));
        _columnsDistanceData.put("path", new h1.g_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsDistanceData.put("lat_lng_list", new h1.g_2.a_2("lat_lng_list", "TEXT", false, 0, null, 1));
        final HashSet<h1.g_2.b_2> _foreignKeysDistanceData = new HashSet<h1.g_2.b_2>(0);
        final HashSet<h1.g_2.d_2> _indicesDistanceData = new HashSet<h1.g_2.d_2>(0);
        final h1.g_2 _infoDistanceData = new h1.g_2("DistanceData", _columnsDistanceData, _foreignKeysDistanceData, _indicesDistanceData);
        // The existing layout is read back for the table and compared with equals, with empty
        // foreign-key and index sets expected, so any differing column, type, nullability or key
        // position fails.
        final h1.g_2 _existingDistanceData = h1.g_2.a(_db, "DistanceData");
        // The first mismatching table returns at once with an Expected/Found message, so later
        // tables are not checked in that run.
        if (! _infoDistanceData.equals(_existingDistanceData)) {
          return new RoomOpenHelper.ValidationResult(false, "DistanceData(com.galradex.distancelandareameasure.activities.database.DistanceData).\n"
                  + " Expected:\n" + _infoDistanceData + "\n"
                  + " Found:\n" + _existingDistanceData);
        }
        final HashMap<String, h1.g_2.a_2> _columnsGroupData = new HashMap<String, h1.g_2.a_2>(3);
        _columnsGroupData.put("id", new h1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGroupData.put("name", new h1.g_2.a_2("name", "TEXT", false, 0, null, 1));
        // This true must match the NOT NULL in the CREATE statement; changing one without the
        // other makes validation fail on every open.
        _columnsGroupData.put("group_color", new h1.g_2.a_2("group_color", "INTEGER", true, 0, null, 1));
        final HashSet<h1.g_2.b_2> _foreignKeysGroupData = new HashSet<h1.g_2.b_2>(0);
        final HashSet<h1.g_2.d_2> _indicesGroupData = new HashSet<h1.g_2.d_2>(0);
        final h1.g_2 _infoGroupData = new h1.g_2("GroupData", _columnsGroupData, _foreignKeysGroupData, _indicesGroupData);
        final h1.g_2 _existingGroupData = h1.g_2.a(_db, "GroupData");
        if (! _infoGroupData.equals(_existingGroupData)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupData(com.galradex.distancelandareameasure.activities.database.GroupData).\n"
                  + " Expected:\n" + _infoGroupData + "\n"
                  + " Found:\n" + _existingGroupData);
        }
        final HashMap<String, h1.g_2.a_2> _columnsAreaData = new HashMap<String, h1.g_2.a_2>(8);
        _columnsAreaData.put("id", new h1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAreaData.put("measure_name", new h1.g_2.a_2("measure_name", "TEXT", false, 0, null, 1));
        _columnsAreaData.put("measure_desc", new h1.g_2.a_2("measure_desc", "TEXT", false, 0, null, 1));
        _columnsAreaData.put("group", new h1.g_2.a_2("group", "TEXT", false, 0, null, 1));
        _columnsAreaData.put("value", new h1.g_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsAreaData.put("cam_position", new h1.g_2.a_2("cam_position", "TEXT", false, 0, null, 1));
        _columnsAreaData.put("path", new h1.g_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsAreaData.put("lat_lng_list", new h1.g_2.a_2("lat_lng_list", "TEXT", false, 0, null, 1));
        final HashSet<h1.g_2.b_2> _foreignKeysAreaData = new HashSet<h1.g_2.b_2>(0);
        final HashSet<h1.g_2.d_2> _indicesAreaData = new HashSet<h1.g_2.d_2>(0);
        final h1.g_2 _infoAreaData = new h1.g_2("AreaData", _columnsAreaData, _foreignKeysAreaData, _indicesAreaData);
        final h1.g_2 _existingAreaData = h1.g_2.a(_db, "AreaData");
        if (! _infoAreaData.equals(_existingAreaData)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaData(com.galradex.distancelandareameasure.activities.database.AreaData).\n"
                  + " Expected:\n" + _infoAreaData + "\n"
                  + " Found:\n" + _existingAreaData);
        }
        // PovData has six columns: location and images take the place of value, cam_position, path
        // and lat_lng_list.
        final HashMap<String, h1.g_2.a_2> _columnsPovData = new HashMap<String, h1.g_2.a_2>(6);
        _columnsPovData.put("id", new h1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPovData.put("measure_name", new h1.g_2.a_2("measure_name", "TEXT", false, 0, null, 1));
        _columnsPovData.put("measure_desc", new h1.g_2.a_2("measure_desc", "TEXT", false, 0, null, 1));
        _columnsPovData.put("group", new h1.g_2.a_2("group", "TEXT", false, 0, null, 1));
        _columnsPovData.put("location", new h1.g_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsPovData.put("images", new h1.g_2.a_2("images", "TEXT", false, 0, null, 1));
        final HashSet<h1.g_2.b_2> _foreignKeysPovData = new HashSet<h1.g_2.b_2>(0);
        final HashSet<h1.g_2.d_2> _indicesPovData = new HashSet<h1.g_2.d_2>(0);
        final h1.g_2 _infoPovData = new h1.g_2("PovData", _columnsPovData, _foreignKeysPovData, _indicesPovData);
        final h1.g_2 _existingPovData = h1.g_2.a(_db, "PovData");
        if (! _infoPovData.equals(_existingPovData)) {
          return new RoomOpenHelper.ValidationResult(false, "PovData(com.galradex.distancelandareameasure.activities.database.PovData).\n"
                  + " Expected:\n" + _infoPovData + "\n"
                  + " Found:\n" + _existingPovData);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "546dbb3cbf882af421d3356f124f8417", "1d41a2d4c6bb415aa4a75fe8bf1b3b33");
    // The open callback is attached to a configuration built from config.b and config.c, and
    // config.a turns that configuration into the helper that h returns.
    final j1.h_2.b_2 _sqliteConfig = j1.h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final j1.h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    // With no shadow tables or views, the tracker watches exactly the four listed names; a new
    // table has to be added here as well as in the statements and validation above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DistanceData","GroupData","AreaData","PovData");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    // Maps each DAO interface to the converter classes its implementation reports, one entry per
    // DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DistanceDao.class, DistanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaDao.class, AreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PovDao.class, PovDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends g1.a_2>> n() {
    // An empty set: this schema has no auto-migration spec classes.
    final HashSet<Class<? extends g1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<g1.b_2> j(
      Map<Class<? extends g1.a_2>, g1.a_2> autoMigrationSpecsMap) {
    // An empty list, so no auto migrations are supplied.
    return Arrays.asList();
  }

  @Override
  public DistanceDao distanceDao() {
    // Once set, the field is returned without locking; under the lock it is checked again so two
    // racing first callers still share a single DistanceDao_Impl.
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
  public GroupDao groupDao() {
    // Same lazy, double-checked creation as distanceDao, locking on this database object.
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
  public AreaDao areaDao() {
    // Same lazy pattern, yielding one AreaDao_Impl per database object.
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
  public PovDao povDao() {
    // Same lazy pattern, yielding one PovDao_Impl per database object.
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
