/*
 * Room entity for one stored measurement: each public field is a column of the DistanceData table,
 * and the image list is kept in the path column in Converter's string form. equals and hashCode
 * cover all eight fields, id included, so they agree with each other.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Objects;

@Entity(tableName = "DistanceData")
public class DistanceData {

    /**
     * A value of 0 means the row is not yet stored; on insert, the DAO turns 0 into NULL so SQLite
     * assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "measure_name")
    public String measureName;

    @ColumnInfo(name = "measure_desc")
    public String measureDesc;

    /**
     * The column name is an SQL keyword; the insert and update statements in DistanceDao_Impl
     * quote it with backticks.
     */
    @ColumnInfo(name = "group")
    public String group;

    @ColumnInfo(name = "value")
    public String value;

    @ColumnInfo(name = "cam_position")
    public String position;

    @ColumnInfo(name = "path")
    public List<ImageModel> imgPath;

    @ColumnInfo(name = "lat_lng_list")
    public String latLngList;

    @Override
    public String toString() {
        return "DistanceData{" +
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

    /**
     * Two objects with identical content but different ids are unequal, and imgPath is compared
     * through the list's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DistanceData that = (DistanceData) o;
        return id == that.id && Objects.equals(measureName, that.measureName)
                && Objects.equals(measureDesc, that.measureDesc)
                && Objects.equals(group, that.group)
                && Objects.equals(value, that.value)
                && Objects.equals(position, that.position)
                && Objects.equals(imgPath, that.imgPath)
                && Objects.equals(latLngList, that.latLngList)
                ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, measureName, measureDesc, group, value, position, imgPath,latLngList);
    }
}
