/*
 * Single access point to the app's Room database, which holds four entity tables, each reached
 * through its own DAO getter. getInstance builds one shared instance on first use with
 * double-checked locking and returns that same object on every later call.
 */
package com.galradex.distancelandareameasure.gps.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {DistanceData.class, AreaData.class, GroupData.class, PovData.class}, exportSchema = false, version = 30)
@TypeConverters({Converter.class})
public abstract class MeasureDatabase extends RoomDatabase {

    public abstract DistanceDao distanceDao();
    public abstract AreaDao areaDao();
    public abstract GroupDao groupDao();
    public abstract PovDao povDao();


    // Declared volatile so that a thread reading a non-null value also sees a fully built
    // database.
    private static volatile MeasureDatabase INSTANCE;


    public static MeasureDatabase getInstance(Context context) {

        if (INSTANCE == null) {
            synchronized (MeasureDatabase.class) {
                // This second check, made under the lock, stops two threads that both saw null
                // from each building a database.
                if (INSTANCE == null) INSTANCE = create(context);
            }
        }
        return INSTANCE;
    }

    private static MeasureDatabase create(final Context context) {
        return Room.databaseBuilder(
                context,
                MeasureDatabase.class,
                DB_NAME).build();
    }

    private static final String DB_NAME = "measure_database";
}
