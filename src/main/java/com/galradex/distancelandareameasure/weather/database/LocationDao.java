/*
 * Room data-access interface for the saved weather cities: one observable read and three
 * single-row writes.
 */
package com.galradex.distancelandareameasure.weather.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.galradex.distancelandareameasure.weather.model.LocationModel;

import java.util.List;

/**
 * The saved weather cities, in the order they were added.
 */
@Dao
public interface LocationDao {

    /**
     * Observed rather than read once; the LiveData delivers the full list again whenever the table
     * changes.
     */
    @Query("SELECT * FROM LocationModel ORDER BY id")
    LiveData<List<LocationModel>> getAllData();

    @Insert
    void insert(LocationModel locationModel);

    /**
     * Rows are matched by the model's id, so the object must carry the id it was read with.
     */
    @Update
    void updateTwo(LocationModel locationModel);

    @Delete
    void delete(LocationModel locationModel);
}
