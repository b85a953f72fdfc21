/*
 * Declares the Room database for the four measurement DAOs and hands out one shared instance per
 * process, built lazily on first request under the name measure_database.
 */
package com.galradex.distancelandareameasure.activities.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.AreaDao;
import dao.DistanceDao;
import dao.GroupDao;
import dao.PovDao;

public abstract class MeasureDatabase extends RoomDatabase {


    // DAO accessors
    public abstract DistanceDao distanceDao();
    public abstract GroupDao groupDao();
    public abstract AreaDao areaDao();
    public abstract PovDao povDao();

    // Singleton instance
    private static volatile MeasureDatabase instance;

    // Build the database
    private static MeasureDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context, MeasureDatabase.class, "measure_database")
                .d();
    }

    // Get instance of the database (singleton pattern)
    public static synchronized MeasureDatabase getInstance(Context context) {
        // The first call builds the database from the context it is given; every later call
        // returns that same object and ignores its context argument.
        if (instance == null) {
            synchronized (MeasureDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }
}
