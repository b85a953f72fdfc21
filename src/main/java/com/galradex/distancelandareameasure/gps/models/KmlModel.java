/*
 * Carries a named list of LatLng points with type and group strings and a selection flag, and can
 * be passed through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order. equals and hashCode compare all five fields.
 */
package com.galradex.distancelandareameasure.gps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

public class KmlModel implements Parcelable {

    private String name, type, group;

    private List<LatLng> latLngList;

    /**
     * Starts false in both constructors and is part of equals and hashCode, so toggling it changes
     * equality and the hash of an instance already held in a hash-based set.
     */
    private boolean isSelected;

    // Constructor
    public KmlModel() {
    }


    public KmlModel(String name, String type, String group, List<LatLng> list) {
        this.name = name;
        this.type = type;
        this.group = group;
        // Stores the caller's list reference, so later edits to that list are seen through
        // getLatLngList.
        this.latLngList = list;
        this.isSelected = false;
    }


    /**
     * Reads in the exact order writeToParcel writes: three strings, the typed LatLng list, then
     * one byte where any nonzero value means selected.
     */
    protected KmlModel(Parcel in) {
        name = in.readString();
        type = in.readString();
        group = in.readString();
        latLngList = in.createTypedArrayList(LatLng.CREATOR);
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(group);
        dest.writeTypedList(latLngList);
        // The boolean goes out as one byte, 1 for selected and 0 otherwise, which the Parcel
        // constructor turns back into a boolean.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KmlModel> CREATOR = new Creator<KmlModel>() {
        @Override
        public KmlModel createFromParcel(Parcel in) {
            return new KmlModel(in);
        }

        @Override
        public KmlModel[] newArray(int size) {
            return new KmlModel[size];
        }
    };

    // Getters and Setters
    public String getName() {
        return name;
    }

    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getType() {
        return type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String toString() {
        return "KmlModel{" +
                "name='" + name + '\'' +
                "list='" + latLngList + '\'' +
                ", isSelected=" + isSelected +
                ", type=" + type +
                ", group=" + group +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KmlModel model = (KmlModel) o;
        // Two models with the same name, type, group and points but different selection state are
        // not equal, because isSelected is compared first.
        return isSelected == model.isSelected && Objects.equals(name, model.name) && Objects.equals(type, model.type) && Objects.equals(group, model.group) && Objects.equals(latLngList, model.latLngList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, group, latLngList, isSelected);
    }
}
