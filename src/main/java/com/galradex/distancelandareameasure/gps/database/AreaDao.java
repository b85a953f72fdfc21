package com.galradex.distancelandareameasure.gps.database;

import java.util.List;

/**
 * Both update and delete have two forms, one taking a whole AreaData and one taking an id.
 */
public interface AreaDao {

    List<AreaData> getAllArea();

    AreaData getById(long id);

    long insertAreaData(AreaData areaData);

    void update(AreaData areaData);

    void update(String name, String description, long id);

    void delete(AreaData areaData);

    void delete(long id);

    void deleteTable();

    void updateImages(List<ImageModel> images, long id);

}
