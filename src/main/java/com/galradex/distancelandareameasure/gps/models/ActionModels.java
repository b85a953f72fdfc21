/*
 * Holds one immutable record that pairs a MapsActivity.Action with a position, a single LatLng, an
 * array of LatLng values, a multi-change flag and a distance string. The constructor sets each
 * field once, and the getters only return them.
 */
package com.galradex.distancelandareameasure.gps.models;

import com.galradex.distancelandareameasure.gps.activities.MapsActivity;
import com.google.android.gms.maps.model.LatLng;

public class ActionModels {
    private final MapsActivity.Action action;
    private final int actionPosition;
    private final LatLng latLng;
    /**
     * The constructor stores the caller's array reference as is, so later changes to that array
     * show through getLastUpdatedCentLatLng.
     */
    private final LatLng[] lastUpdatedCentLatLng;
    private final boolean multiChange;
    private final String distance;

    public ActionModels(MapsActivity.Action action, int actionPosition, LatLng lastUpdatedMarkLatLng, LatLng[] lastUpdatedCentMarkLatLng, boolean multipleLastCentreUpdated, String distance) {
        this.action = action;
        this.actionPosition = actionPosition;
        this.latLng = lastUpdatedMarkLatLng;
        this.lastUpdatedCentLatLng = lastUpdatedCentMarkLatLng;
        this.multiChange = multipleLastCentreUpdated;
        this.distance = distance;
    }

    public MapsActivity.Action getAction() {
        return action;
    }

    public int getActionPosition() {
        return actionPosition;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean isMultiChange() {
        return multiChange;
    }

    public LatLng[] getLastUpdatedCentLatLng() {
        return lastUpdatedCentLatLng;
    }

    public String getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        // Only action and position appear in the text; the coordinates, flag and distance are left
        // out.
        return "ActionModels{" +
                "action=" + action +
                ", actionPosition=" + actionPosition +
                '}';
    }
}
