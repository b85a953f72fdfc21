package com.galradex.distancelandareameasure.gps.database;

import java.util.List;

/**
 * One row of the PovData table; latLng maps to the location column.
 */
public class PovData {
    public long id;
    public String measureName;
    public String measureDesc;
    public String group;
    public String latLng;
    public List<ImageModel> images;
}
