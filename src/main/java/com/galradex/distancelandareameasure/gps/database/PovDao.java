/*
 * Declares the reads and writes on the PovData table; Room generates the implementation from the
 * annotations.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * DAO for PovData, the saved points.
 */
@Dao
public interface PovDao {

    /**
     * A row whose id already exists is replaced, and the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertPov(PovData povData);

    @Delete
    void delete(PovData povData);

    @Update
    void update(PovData povData);

    @Query("UPDATE PovData SET images=:images WHERE id=:id")
    void updateImages(List<ImageModel> images, long id);

    /**
     * Changes only the name and description, leaving location and images untouched.
     */
    @Query("UPDATE PovData SET measure_name=:measureName , measure_desc=:measureDesc WHERE id=:id ")
    void update(String measureName, String measureDesc, long id);

    @Query("DELETE FROM PovData")
    void deleteTable();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM PovData WHERE id = :id LIMIT 1")
    PovData getById(long id);

    @Query("SELECT * FROM PovData")
    List<PovData> getAllPov();
}
