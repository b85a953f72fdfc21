// Stand-in for the Google Maps SDK (a renderer): a polyline on the stand-in map. It keeps what the
// code sets; changes call the map back (redraw) and remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable redraw;
    private final Runnable onRemove;
    private List<LatLng> points;
    private float width;
    private int color;
    private boolean clickable;
    private boolean visible = true;
    private Cap startCap;
    private Object tag;

    /** Made by the stand-in GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options, Runnable redraw, Runnable onRemove) {
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.clickable = options.clickable;
        this.startCap = options.startCap;
        this.redraw = redraw;
        this.onRemove = onRemove;
    }

    /** A copy of the points. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        redraw.run();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        redraw.run();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        redraw.run();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        onRemove.run();
    }
}
