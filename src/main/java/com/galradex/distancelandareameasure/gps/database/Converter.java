/*
 * Turns an ImageModel list into Gson JSON text and back, so Room can keep the list in one text
 * column.
 */
package com.galradex.distancelandareameasure.gps.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Converter {

    @TypeConverter
    public static List<ImageModel> stringToSomeObjectList(String data) {
        // A NULL column yields an empty list instead of null, so readers can iterate without a
        // check.
        if (data == null) {
            return new ArrayList<>();
        }

        Type listType = new TypeToken<List<ImageModel>>() {
        }.getType();

        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String someObjectListToString(List<ImageModel> images) {
        return new Gson().toJson(images);
    }
}
