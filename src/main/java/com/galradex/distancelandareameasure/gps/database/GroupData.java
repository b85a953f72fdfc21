/*
 * Room entity for the GroupData table that can also be passed between components as a Parcelable.
 * The parcel constructor and writeToParcel must read and write id, name and colour in the same
 * order.
 */
package com.galradex.distancelandareameasure.gps.database;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * One saved group. color holds a colour resource id. toString gives the name, which the group
 * spinner shows.
 */
@Entity(tableName = "GroupData")
public class GroupData implements Parcelable {

    /**
     * When left at 0 for a new group, Room lets SQLite assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "name")
    public String groupName;

    /**
     * Being a primitive int, the column is NOT NULL, and the field reads 0 when never set.
     */
    @ColumnInfo(name = "group_color")
    public int color;

    public GroupData() {
    }

    protected GroupData(Parcel in) {
        id = in.readInt();
        groupName = in.readString();
        color = in.readInt();
    }

    public static final Creator<GroupData> CREATOR = new Creator<GroupData>() {
        @Override
        public GroupData createFromParcel(Parcel in) {
            return new GroupData(in);
        }

        @Override
        public GroupData[] newArray(int size) {
            return new GroupData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(groupName);
        dest.writeInt(color);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupData that = (GroupData) o;
        // All three fields count, so two groups with the same name but different ids are not
        // equal.
        return id == that.id && color == that.color && Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, groupName, color);
    }

    @Override
    public String toString() {
        // Returns null when no name was set.
        return groupName;
    }
}
