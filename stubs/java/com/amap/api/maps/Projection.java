// Stand-in for AMap 3D map (com.amap.api.maps.Projection): turns a screen pixel of the map view into
// a map point (Web-Mercator scale at the camera's zoom, the view's centre being the camera target).
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public LatLng fromScreenLocation(Point point) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        double cx = loc[0] + view.getWidth() / 2.0;
        double cy = loc[1] + view.getHeight() / 2.0;
        // The app passes view-relative pixels (its getX/getLeft based centre): measure from the
        // view's own centre when the point lies inside the view's box.
        if (point.x <= view.getWidth() && point.y <= view.getHeight()) {
            cx = view.getX() + view.getWidth() / 2.0;
            cy = view.getY() + view.getHeight() / 2.0;
        }
        double lat = camera.target.latitude;
        double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(lat)) / Math.pow(2, camera.zoom)
                / Math.max(1f, view.getResources().getDisplayMetrics().density);
        double dxMeters = (point.x - cx) * metersPerPixel;
        double dyMeters = (point.y - cy) * metersPerPixel;
        double newLat = lat - dyMeters / 111320.0;
        double newLng = camera.target.longitude + dxMeters / (111320.0 * Math.max(0.01, Math.cos(Math.toRadians(lat))));
        return new LatLng(newLat, newLng);
    }
}
