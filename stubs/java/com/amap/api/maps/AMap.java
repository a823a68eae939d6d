// Stand-in for AMap 3D map (com.amap.api.maps.AMap). A renderer stand-in: no tiles are drawn, but
// the map keeps its camera and markers. Camera moves are reported to the OnCameraChangeListener
// (change, then finish) on the main thread; the my-location layer, once enabled, reports the device
// location (the location setting, as com.amap.api.location gives it) to the
// OnMyLocationChangeListener and, for type LOCATE, moves the camera there; a screenshot is a blank
// bitmap of the view's size.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import standin.StandInSettings;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.camera = new CameraPosition(new LatLng(
                StandInSettings.getDouble("standin.location.lat", 0),
                StandInSettings.getDouble("standin.location.lng", 0)), 10, 0, 0);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            camera = update.position;
        } else if (update.zoom != null) {
            camera = new CameraPosition(camera.target, update.zoom, camera.tilt, camera.bearing);
        }
        final CameraPosition position = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** Moves the camera; the stand-in does not animate, so this is moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The marker is only kept in a list and nothing is drawn, unlike AMap, which shows it on the
     * map.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(mapView, camera);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            this.myLocationStyle = style;
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        boolean was = myLocationEnabled;
        myLocationEnabled = enabled;
        // Only a switch from off to on posts anything, and it reports one fix, unlike the AMap
        // layer, which keeps locating; the listener hears again only after disabling and
        // re-enabling.
        if (enabled && !was) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!myLocationEnabled || mapView.isDestroyed()) {
                        return;
                    }
                    AMapLocation fix = AMapLocationClient.currentLocation(mapView.getContext());
                    if (fix.getErrorCode() != 0) {
                        return;
                    }
                    myLocation = fix;
                    if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE) {
                        moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(fix.getLatitude(), fix.getLongitude()), camera.zoom, camera.tilt, camera.bearing)));
                    }
                    if (myLocationChangeListener != null) {
                        myLocationChangeListener.onMyLocationChange(fix);
                    }
                }
            });
        }
    }

    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                int w = Math.max(1, mapView.getWidth());
                int h = Math.max(1, mapView.getHeight());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.rgb(0xE8, 0xE8, 0xE0));
                if (listener != null) {
                    listener.onMapScreenShot(bitmap, 1);
                }
            }
        });
    }
}
