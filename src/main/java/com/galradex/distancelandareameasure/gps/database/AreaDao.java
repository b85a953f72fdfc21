/*
 * Room data access interface for the AreaData table: it reads all rows or one by id, inserts,
 * updates a whole row or only its name and description, rewrites the path column, and deletes by
 * entity, by id or all rows.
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
public interface AreaDao {

    @Query("SELECT * from AreaData")
    List<AreaData> getAllArea();

    /**
     * Room returns null here when no row has this id.
     */
    @Query("SELECT * FROM AreaData WHERE id = :id LIMIT 1")
    AreaData getById(long id);

    /**
     * REPLACE overwrites a row with the same primary key, and the returned long is the inserted
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAreaData(AreaData areaData);

    @Update
    void update(AreaData areaData);

    @Query("UPDATE AreaData SET measure_name=:name , measure_desc=:description WHERE id=:id ")
    void update(String name, String description, long id);

    @Delete
    void delete(AreaData areaData);

    @Query("DELETE FROM AreaData WHERE id=:id")
    void delete(long id);

    @Query("DELETE FROM AreaData")
    void deleteTable();

    /**
     * Room stores the image list in the path column only through a type converter for
     * List<ImageModel>.
     */
    @Query("UPDATE AreaData SET path=:images WHERE id=:id")
    void updateImages(List<ImageModel> images, long id);

}
