/*
 * Declares the two operations on the group table: an insert that throws on a conflicting row, and
 * a read of every stored group.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GroupDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertGroupData(GroupData groupData);

    @Query("SELECT * from GroupData")
    List<GroupData> getAllGroups();
}
