/*
 * Lets the user pick a place. Once the fine-location permission is granted, it takes a
 * high-accuracy fix from the AMap location client and shows that spot as the only list entry. It
 * then replaces the list with up to 20 points of interest within 10 km of the stored coordinates,
 * and searches again each time the search text changes. The latitude and longitude fields, set by
 * the location callback, centre every search; mList is the adapter's backing list, cleared and
 * refilled by both the location and search callbacks. Picking a row returns its name and
 * coordinates with RESULT_OK, while the header's no-location entry returns an empty name.
 */
package com.daldenor.voice.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixnenor.common.dialog.PremissionDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.LocationAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.LocationInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the location, POI search and item-click callbacks itself, so every asynchronous
 * result lands back in this activity's methods.
 */
public class LoacationActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.near_location_rv)
    RecyclerView nearLocationRv;
    @BindView(R.id.et_key_word)
    EditText searchPoiEt;

    private LocationAdapter locationAdapter;
    /**
     * Handed to the adapter by reference; callers change it in place and then call
     * notifyDataSetChanged, so assigning a new list object would leave the adapter showing the old
     * one.
     */
    List<LocationInfo> mList = new ArrayList<>();
    /**
     * Last fixed coordinates, still 0.0 before the first successful fix, so a search typed before
     * then is centred on 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * Shared by both dialog helpers; their isShowing checks stop a second dialog opening over one
     * already on screen.
     */
    private PremissionDialog premissionDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_loacation;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn)
                .setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.in_location));

        nearLocationRv.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent, and its no-location view sends clicks to
        // onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.location_head_layout, null);
        view.findViewById(R.id.item_no_location_tv).setOnClickListener(this);
        locationAdapter = new LocationAdapter(mList);
        locationAdapter.addHeaderView(view);
        nearLocationRv.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(this);
        searchPoiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a new asynchronous POI search with the current text as
                // keyword, bounded around the stored coordinates.
                toSearchPoi(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // Locating starts only from the permission-granted callback, so nothing is located until
        // the user allows access.
        checkPermissionStatus();
    }

    private void checkPermissionStatus() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        initLocate();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showNoPermissionDialog(permissions);
                    }
                });
    }

    private void showNoPermissionDialog(List<String> permissions) {
        // Returns early if a dialog is already open, so repeated denials show only one.
        if (premissionDialog != null && premissionDialog.isShowing()) {
            return;
        }
        premissionDialog = new PremissionDialog(this, getString(R.string.please_open_location_permission));
        premissionDialog.show();
        // The confirm button closes the dialog and opens the permission settings page for the
        // denied permissions.
        premissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                premissionDialog.dismiss();
                XXPermissions.startPermissionActivity(LoacationActivity.this, permissions);
            }
        });
    }

    /**
     * Reached when a fix comes back with a nonzero error code; confirming opens the system
     * location settings, cancelling closes this screen without setting a result.
     */
    private void showNoLocationInfoDialog() {
        if (premissionDialog != null && premissionDialog.isShowing()) {
            return;
        }
        premissionDialog = new PremissionDialog(this, getString(R.string.please_open_location_permission));
        premissionDialog.show();
        premissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                premissionDialog.dismiss();
                startLocationSettingAct(LoacationActivity.this);
            }
        });

        premissionDialog.setCancelClickListener(new PremissionDialog.CancelClickListener() {
            @Override
            public void onCancelClickListener() {
                premissionDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Tries the location-source settings screen first and falls back to the general settings
     * screen; if that also fails, the exception is swallowed and nothing opens.
     */
    public void startLocationSettingAct(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fall back to the general settings screen
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
            }

        }
    }

    /**
     * Builds and starts the location client and keeps it in mlocationClient, so onPoiSearched and
     * onDestroy can release it later.
     */
    private void initLocate() {
        //初始化定位
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored; error code 0 means success, and any other code opens the
        // location-settings dialog.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位成功回调信息，设置相关消息
                int locationType = amapLocation.getLocationType();
//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = amapLocation.getLatitude();
//获取纬度
                longitude = amapLocation.getLongitude();
//获取经度
                float accuracy = amapLocation.getAccuracy();
//获取精度信息
                Log.d("haha", amapLocation.getAddress());
                // The fix becomes the single list entry, labelled with its AOI name and full
                // address, until the nearby search that follows replaces it.
                LocationInfo locationInfo = new LocationInfo(amapLocation.getAoiName(), amapLocation.getAddress(), latitude, longitude);
                mList.clear();
                mList.add(locationInfo);
                locationAdapter.notifyDataSetChanged();

                // An empty keyword searches all POI types around the newly stored coordinates to
                // fill the list.
                toSearchPoi("");
            } else {
                showNoLocationInfoDialog();
            }
        }
    }

    private AMapLocationClient mlocationClient;

    /**
     * 设置搜索条件
     */
    private void toSearchPoi(String key) {
        // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型
        // 第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Limits the search to a 10000 m radius around the stored coordinates; results arrive in
        // onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Failed or null results return early, leaving the current list as it was.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        // Clearing first drops the located spot added in onLocationChanged, so only POIs remain.
        mList.clear();
        for (PoiItem poiItem : pois) {
            String title = poiItem.getTitle();
            // The address is the province, city, district and snippet joined with no separators.
            String adress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            // POIs with empty titles are skipped, so the list can hold fewer entries than the page
            // size of 20.
            if (!TextUtils.isEmpty(title)) {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                LocationInfo info = new LocationInfo(title, adress, latLonPoint.getLatitude(), latLonPoint.getLongitude());
                mList.add(info);
            }
        }
        locationAdapter.notifyDataSetChanged();
        // After the first result set the client is released and set to null, so later keyword
        // searches reuse the last stored coordinates.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String msg) {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because onPoiSearched may already have destroyed and cleared the
        // client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; only the two ids below are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_no_location_tv:
                Intent intentNo = new Intent();
                // An empty name with RESULT_OK means no location was chosen; no coordinate extras
                // are sent.
                intentNo.putExtra("addressName", "");
                setResult(RESULT_OK, intentNo);
                this.finish();
                break;
            case R.id.all_backbtn:
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Coordinates are sent as strings built by appending "", so 30.5 becomes "30.5"; the
        // longitude key is spelled "addressLot".
        intent.putExtra("addressName", mList.get(position).getAddressName());
        intent.putExtra("addressLat", mList.get(position).getLatitude() + "");
        intent.putExtra("addressLot", mList.get(position).getLonTitude() + "");
        setResult(RESULT_OK, intent);
        this.finish();
    }
}
