/*
 * Room entity for one saved area measurement: its key, name, description, group, value, camera
 * position, attached images and a coordinate list kept as one text value, with a toString that
 * prints every field.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
public class AreaData {
    /**
     * An id of 0 marks an unsaved row; on insert the database assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "measure_name")
    public String measureName;
    @ColumnInfo(name = "measure_desc")
    public String measureDesc;
    @ColumnInfo(name = "group")
    public String group;
    @ColumnInfo(name = "value")
    public String value;
    @ColumnInfo(name = "cam_position")
    public String position;
    /**
     * Kept in the path column as JSON text produced by Converter.
     */
    @ColumnInfo(name = "path")
    public List<ImageModel> imgPath;
    @ColumnInfo(name = "lat_lng_list")
    public String latLngList;

    @Override
    public String toString() {
        return "AreaData{" +
                "id=" + id +
                ", measureName='" + measureName + '\'' +
                ", measureDesc='" + measureDesc + '\'' +
                ", group='" + group + '\'' +
                ", value='" + value + '\'' +
                ", position='" + position + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", latLngList='" + latLngList + '\'' +
                '}';
    }
}
