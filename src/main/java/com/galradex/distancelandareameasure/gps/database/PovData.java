package com.galradex.distancelandareameasure.gps.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One row of the PovData table; latLng maps to the location column.
 */
@Entity(tableName = "PovData")
public class PovData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "measure_name")
    public String measureName;
    @ColumnInfo(name = "measure_desc")
    public String measureDesc;
    @ColumnInfo(name = "group")
    public String group;
    @ColumnInfo(name = "location")
    public String latLng;
    @ColumnInfo(name = "images")
    public List<ImageModel> images;
}
