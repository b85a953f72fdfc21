/*
 * Value pair of path and description that Android can pass in a Parcel. The parcel constructor
 * reads the two strings in the order writeToParcel writes them, so both must change together.
 */
package com.galradex.distancelandareameasure.gps.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a saved measurement: a local file path or an uploaded URL, with a description.
 * Stored as JSON through Converter.
 */
public class ImageModel implements Parcelable {

    private String path;
    private String description;

    public ImageModel(String path, String description) {
        this.path = path;
        this.description = description;
    }

    protected ImageModel(Parcel in) {
        path = in.readString();
        description = in.readString();
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getPath() {
        return path;
    }

    /**
     * The path is the only field that can change after construction, so a local path can be
     * swapped for another value such as an uploaded URL while the description stays.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(description);
    }
}
