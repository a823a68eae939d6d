package com.daldenor.voice.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;

/**
 * One location fix through AMap: initAmap makes the client, startLocation asks for the location
 * permission (the tip says why, shown when it is refused) and locates once. The last fix is kept
 * (getLocation / getLat / getLng) and handed to the callback.
 */
public class BogoLocalUtils implements AMapLocationListener {
    private static final String TAG = "BogoLocalUtils";

    private AMapLocationClient locationClient;
    private BogoLocalUtilsCallback callback;
    private final HashMap<String, String> location = new HashMap<>();

    public void initAmap(Context context) {
        try {
            locationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            Log.w(TAG, "no location client", e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocationLatest(true);
        option.setInterval(2000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    public void setCallback(BogoLocalUtilsCallback callback) {
        this.callback = callback;
    }

    public void startLocation(Context context, final String permissionTip) {
        if (locationClient == null) {
            initAmap(context);
            if (locationClient == null) {
                return;
            }
        }
        XXPermissions.with(context)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        locationClient.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.showLong(permissionTip);
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        location.put("lat", String.valueOf(aMapLocation.getLatitude()));
        location.put("lng", String.valueOf(aMapLocation.getLongitude()));
        location.put("province", aMapLocation.getProvince());
        location.put("city", aMapLocation.getCity());
        location.put("address", aMapLocation.getAddress());
        if (callback != null) {
            callback.onLocationChanged(aMapLocation);
        }
    }

    /** The last fix: "lat", "lng", "province", "city", "address" (empty before the first fix). */
    public HashMap<String, String> getLocation() {
        return location;
    }

    /** Latitude of the last fix, "" before the first one. */
    public String getLat() {
        String lat = location.get("lat");
        return lat == null ? "" : lat;
    }

    /** Longitude of the last fix, "" before the first one. */
    public String getLng() {
        String lng = location.get("lng");
        return lng == null ? "" : lng;
    }

    public interface BogoLocalUtilsCallback {
        void onLocationChanged(AMapLocation aMapLocation);
    }
}
