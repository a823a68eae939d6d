// Stand-in for AMap location (com.amap.api.location.AMapLocationClient). A device stand-in: each
// startLocation() reports one fix, on the main thread after the call returns, taken from the
// location setting (standin.location.* in stubs/resources/standin.properties or system properties;
// see standin.StandInSettings). Without a location permission the fix carries error code 12.
// stopLocation()/onDestroy() drop a fix not yet reported.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import standin.StandInSettings;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean destroyed;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            started = false;
            if (!destroyed && listener != null) {
                listener.onLocationChanged(currentLocation(context));
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * Each call reports one fix and the stored option is never read, unlike the AMap client, which
     * with a non-once option keeps reporting at its interval until stopLocation.
     */
    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        destroyed = true;
        stopLocation();
    }

    /** The fix the device gives now (also used by the map's my-location layer). */
    public static AMapLocation currentLocation(Context context) {
        AMapLocation location = new AMapLocation("lbs");
        boolean allowed = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (!allowed) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no location permission");
            return location;
        }
        // The fix comes from the location settings, not from positioning: missing settings give
        // latitude and longitude 0 and empty address parts.
        location.setLatitude(StandInSettings.getDouble("standin.location.lat", 0));
        location.setLongitude(StandInSettings.getDouble("standin.location.lng", 0));
        location.setAccuracy(30f);
        location.setCountry(StandInSettings.get("standin.location.country", ""));
        location.setProvince(StandInSettings.get("standin.location.province", ""));
        location.setCity(StandInSettings.get("standin.location.city", ""));
        location.setDistrict(StandInSettings.get("standin.location.district", ""));
        location.setStreet(StandInSettings.get("standin.location.street", ""));
        location.setAddress(StandInSettings.get("standin.location.address", ""));
        location.setAoiName(StandInSettings.get("standin.location.aoi", ""));
        location.setPoiName(StandInSettings.get("standin.location.aoi", ""));
        location.setCityCode(StandInSettings.get("standin.location.citycode", ""));
        location.setAdCode(StandInSettings.get("standin.location.adcode", ""));
        return location;
    }
}
