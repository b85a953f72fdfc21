/*
 * Room database over the LocationModel table at schema version 1; getInstance builds it lazily on
 * the first call and reuses it afterwards, and locationDao reaches the table.
 */
package com.galradex.distancelandareameasure.weather.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galradex.distancelandareameasure.weather.model.LocationModel;

/**
 * The weather cities' database, one instance per process.
 */
@Database(entities = {LocationModel.class}, exportSchema = false, version = 1)
public abstract class LocationDatabase extends RoomDatabase {

    public abstract LocationDao locationDao();

    private static volatile LocationDatabase INSTANCE;

    public static LocationDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LocationDatabase.class) {
                // Rechecked under the lock so that threads racing past the outer check build only
                // one database; the application context keeps the database from holding an
                // Activity.
                if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.getApplicationContext(),
                        LocationDatabase.class,
                        DB_NAME).build();
            }
        }
        return INSTANCE;
    }

    // A compile-time constant, so declaring it after getInstance changes nothing.
    private static final String DB_NAME = "location_database";
}
