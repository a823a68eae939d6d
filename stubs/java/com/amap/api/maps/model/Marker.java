// Stand-in for AMap 3D map (com.amap.api.maps.model.Marker): a marker on the map, at a position or
// fixed at a screen pixel.
package com.amap.api.maps.model;

import android.graphics.Point;

public class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;
    private Point pixelPosition;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Keeps the marker at this screen pixel whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
