// Stand-in for the Google Maps SDK (a renderer): a marker on the stand-in map. It keeps what the
// code sets; changes call the map back (redraw) and remove() takes it off the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final Runnable redraw;
    private final Runnable onRemove;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private Object tag;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(MarkerOptions options, Runnable redraw, Runnable onRemove) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position");
        }
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon != null ? options.icon : BitmapDescriptorFactory.defaultMarker();
        this.redraw = redraw;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null");
        }
        this.position = latLng;
        redraw.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker();
        redraw.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        redraw.run();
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
