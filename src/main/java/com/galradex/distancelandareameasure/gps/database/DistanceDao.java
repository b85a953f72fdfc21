/*
 * Declares the Room operations on DistanceData rows: a replace-on-conflict insert returning the
 * row id, whole-entity delete and update, partial updates of the image path or of name and
 * description by id, deletion by id or of all rows, and lookups by id or of every row.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DistanceDao {

    /**
     * REPLACE means an entity whose id already exists overwrites that row; the returned long is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDistanceData(DistanceData distanceData);

    @Delete
    void delete(DistanceData distanceData);

    @Update
    void update(DistanceData distanceData);

    @Query("UPDATE DistanceData SET path=:imgPath WHERE id=:id")
    void update(List<ImageModel> imgPath, long id);

    @Query("UPDATE DistanceData SET measure_name=:area_name , measure_desc=:area_desc WHERE id=:id ")
    void update(String area_name, String area_desc, long id);

    @Query("DELETE FROM DistanceData WHERE id=:id")
    void delete(long id);

    @Query("DELETE FROM DistanceData")
    void deleteTable();

    /**
     * Gives null when no row has this id.
     */
    @Query("SELECT * FROM DistanceData WHERE id = :id LIMIT 1")
    DistanceData getById(long id);

    @Query("SELECT * from DistanceData")
    List<DistanceData> getAllDistance();
}
