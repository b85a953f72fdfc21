package com.galradex.distancelandareameasure.weather.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a saved weather city. An id of 0 marks an unsaved row, and insert assigns a new
 * id for it. status marks the city that the notification shows.
 */
@Entity
public class LocationModel {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "lat")
    public double lat;
    @ColumnInfo(name = "lon")
    public double lon;
    @ColumnInfo(name = "status")
    public boolean status;

    public LocationModel(String name, double lat, double lon, boolean status) {
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
