/*
 * Lets the user pick a nearby place on a map and send it. When the intent's canEdit extra is
 * false, it instead shows a pinned point taken from the intent's lat and long extras. In picker
 * mode, location permission is requested first, and only then does initMapApi set up the map, the
 * result list and the search box. The first location fix, and each finished camera move, store
 * latitude and longitude and start an asynchronous POI search within 10 km of that point.
 * onPoiSearched refills the shared mList and selects its first entry, and list taps change
 * selectInfo. Confirm screenshots the map, uploads it and posts a MapPoiMsgEvent before finishing.
 */
package com.daldenor.voice.map;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.dialog.PremissionDialog;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.utils.StringUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.bean.MapPoiBean;
import com.buguniaokj.tencent.qcloud.tim.uikit.event.MapPoiMsgEvent;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.MapPoiAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.LocationInfo;
import com.daldenor.voice.utils.FileUtils;
import com.daldenor.voice.utils.RecyclerViewUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapPoiActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_key_word)
    EditText searchPoiEt;
    @BindView(R.id.map_poi_rv)
    RecyclerView nearLocationRv;
    private MapView mapView;
    private MapPoiAdapter locationAdapter;
    /**
     * Backing list shared with locationAdapter; onPoiSearched clears and refills it in place, so
     * the adapter keeps seeing the same reference.
     */
    List<LocationInfo> mList = new ArrayList<>();
    @BindView(R.id.bottom_poi_ll)
    LinearLayout poiLl;
    @BindView(R.id.map_poi_edit_ll)
    RelativeLayout editLl;
    @BindView(R.id.map_view_rl)
    RelativeLayout mapViewRl;
    @BindView(R.id.map_poi_back_ll)
    RelativeLayout backRl;
    /**
     * Centre of the current nearby search, set by the first location fix and by every finished
     * camera move; these coordinates are also what confirm sends.
     */
    private double longitude;
    private double latitude;
    /**
     * Holds only the first fix; once it is non-null, later fixes are ignored.
     */
    private Location location;
    private FileUploadUtils fileUploadUtils;
    /**
     * Place chosen in the list; null until a search returns at least one titled result, and
     * confirm refuses to send while it is null.
     */
    private LocationInfo selectInfo;
    private boolean canEdit = true;//是否能编辑  过来显示 或其他
    /**
     * Taken from mapView inside initMapApi, so it stays null until that has run; onClick and
     * onItemClick use it directly.
     */
    AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Kept so a repeated denial does not stack dialogs, and so onActivityResult can dismiss it.
     */
    private PremissionDialog premissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        mapView = findViewById(R.id.map_poi_view);
        // MapView needs its lifecycle calls forwarded; onDestroy forwards the matching destroy.
        mapView.onCreate(savedInstanceState);
        // Defaults to true, so an intent without the extra opens the picker.
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        
        // Picker mode builds the map only after the permission result; view-only mode builds it at
        // once.
        if (canEdit){
            checkLocationPermission();
        }else {
            initMapApi();
        }
    }

    /**
     * Builds one of two modes: view-only hides the search bar and list, stretches the map to
     * screen height and pins the intent's point; picker mode wires the list, tracks location and
     * searches around the camera centre.
     */
    private void initMapApi() {

        if (!canEdit){
            poiLl.setVisibility(View.GONE);
            editLl.setVisibility(View.GONE);
            backRl.setVisibility(View.VISIBLE);
            //修改 map 的高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapViewRl.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenHeight(this);

            String latitudeStr = getIntent().getStringExtra("lat");
            String longitudeStr = getIntent().getStringExtra("long");
            // With either extra missing or empty, the map stays unpositioned and no pin is added.
            if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
               aMap = mapView.getMap();

                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                LatLng latLng = new LatLng(StringUtils.toDouble(latitudeStr), StringUtils.toDouble(longitudeStr));
                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.purple_pin))));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                // This final camera position overrides the earlier zooms: zoom 18, tilt 30
                // degrees, bearing 0, centred on the pin.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(StringUtils.toDouble(latitudeStr),StringUtils.toDouble(longitudeStr)), 18, 30, 0)));

                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);
            }
        }else{
            // Needed only in picker mode, where confirm uploads the map screenshot.
            fileUploadUtils = new FileUploadUtils(getNowContext());
            initRvAndHeghtAnim();

            if (aMap == null) {
                aMap = mapView.getMap();
            }

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            // Sets how often fixes are requested, in milliseconds; the change listener below acts
            // only on the first one.
            myLocationStyle.interval(2000);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);

            aMap.getUiSettings().setZoomControlsEnabled(false);
            // Every finished pan or zoom re-runs the nearby search around the new map centre.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    //获取中间点的经纬度
                    LatLng latLng = getMapCenterPoint();
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    // The empty keyword replaces whatever is typed in the search box for this
                    // search.
                    toSearchPoi("");
                }
            });
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                // The first fix moves the search centre to the device position and runs the nearby
                // search. Later fixes keep the point the user panned to or picked.
                @Override
                public void onMyLocationChange(Location location) {
                    if (MapPoiActivity.this.location != null) {
                        return;
                    }
                    MapPoiActivity.this.location = location;
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    toSearchPoi("");
                    LatLng latLng = new LatLng(latitude, longitude);
                    Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.purple_pin))));

                    // Uses the same centre formula as getMapCenterPoint, so the pin marks the
                    // point that later searches use.
                    int left = mapView.getLeft();
                    int top =  mapView.getTop();
                    int right =  mapView.getRight();
                    int bottom =  mapView.getBottom();

                    // 大头针固定在地图控件中心
                    marker.setPositionByPixels( (int) (mapView.getX()+(right-left)/2) , (int) (mapView.getY()+(bottom-top)/2));
                }
            });
        }
    }


    /**
     * 计算mapView 的View中心 对应的 屏幕centre
     */
    public LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 获得View中心坐标
        int centerX = (int) (mapView.getX()+(right - left) / 2);
        int centerY = (int) (mapView.getY()+(bottom - top) / 2);
        // The projection reflects the camera at call time, so calling this from
        // onCameraChangeFinish gives the settled centre.
        Projection projection = aMap.getProjection();
        return projection.fromScreenLocation(new Point(centerX, centerY));
    }

    /**
     * Starts an asynchronous search for the keyword within 10,000 m of the stored latitude and
     * longitude, 20 results per page, with results arriving in onPoiSearched. Each call builds its
     * own PoiSearch, so overlapping calls (one per typed character) each deliver a result, and the
     * last to arrive fills the list.
     */
    private void toSearchPoi(String name) {
        PoiSearch.Query query = new PoiSearch.Query(name, "", "");
        query.setPageSize(20);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //10公里内
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000)); //设置周边搜索的中心点以及半径

        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn(); //异步搜索

    }

    /**
     * ButterKnife binds this to the back area, cancel and confirm views; back and cancel only
     * close the screen.
     */
    @Override
    @OnClick({R.id.map_poi_back_ll, R.id.cancel_tv, R.id.cinfim_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.map_poi_back_ll:
                finish();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.cinfim_tv:
                if (selectInfo == null) {
                    ToastUtils.showShort(getResources().getString(R.string.cant_no_location_info));
                    return;
                }
                showLoadingDialog(getResources().getString(R.string.sending)+"...");
                // Screenshot, upload and event post run as a chain of callbacks; the loading
                // dialog stays up until the upload reports success or error.
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int status) {
                        File file = FileUtils.getFile(bitmap);
                        List<File> lstpaths = new ArrayList<>();
                        lstpaths.add(file);
                        // Uploads to LiveConstant.IMG_DIR; the first returned path becomes the map
                        // image in the message.
                        fileUploadUtils.uploadFile(LiveConstant.IMG_DIR, lstpaths, new FileUploadUtils.FileCallBacks() {
                            @Override
                            public void onUploadFileError() {
                                hideLoadingDialog();
                            }

                            @Override
                            public void onSuccess(List<String> paths) {
                                hideLoadingDialog();
                                MapPoiBean mapPoiBean = new MapPoiBean();
                                mapPoiBean.setPath(paths.get(0));
                                // These are the search-centre coordinates, not the selected
                                // place's own latitude and longitude; the name and address come
                                // from selectInfo.
                                mapPoiBean.setLatitude(latitude+"");
                                mapPoiBean.setLongitude(longitude+"");
                                mapPoiBean.setRegionname(selectInfo.getAddressName());
                                mapPoiBean.setAddress(selectInfo.getAddress());
                                mapPoiBean.setIsMap("map");
                                Log.e("cinfim_tv", mapPoiBean.toString());
                                MapPoiMsgEvent mapPoiMsgEvent = new MapPoiMsgEvent();
                                mapPoiMsgEvent.setMapPoiBean(mapPoiBean);
                                // Delivered to whatever subscribes to MapPoiMsgEvent; this screen
                                // only posts it and closes.
                                EventBus.getDefault().post(mapPoiMsgEvent);
                                finish();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * These base-class hooks stay empty here; setup happens in onCreate and initMapApi instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        // onCreate looks up map_poi_view right after super.onCreate, so this layout must contain
        // it.
        return R.layout.activity_map_poi_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Releases the MapView before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Rebuilds mList from the result. Each POI with a non-empty title becomes a LocationInfo whose
     * subtitle joins province, city, district and snippet with no separators, so "A", "B", "C" and
     * "D" give "ABCD".
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search brings no result; the list stays as it was.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        // Cleared in place because the adapter holds this same list.
        mList.clear();
        Log.e("onPoiSearched", pois.size() + "=1=" + mList.size());
        for (PoiItem item : pois) {
            String mTitle;
            String mSubTitle;
            String province = item.getProvinceName();
            String city = item.getCityName();
            String district = item.getAdName();
            String doorplate = item.getSnippet();
            mSubTitle = province + city + district + doorplate;
            mTitle = item.getTitle();
            // Untitled POIs are dropped, so the list can hold fewer entries than the returned
            // count; both counts are logged.
            if (!TextUtils.isEmpty(mTitle)) {
                LatLonPoint latLonPoint = item.getLatLonPoint();
                LocationInfo info = new LocationInfo(mTitle, mSubTitle, latLonPoint.getLatitude(), latLonPoint.getLongitude());
                mList.add(info);
            }
        }
        Log.e("onPoiSearched", pois.size() + "=2=" + mList.size());
        //第一项默认选中
        if (mList.size() > 0) {
            mList.get(0).setSelect(true);
            selectInfo = mList.get(0);
        } else {
            // An empty result clears the selection, so confirm then shows the no-location toast.
            selectInfo = null;
        }
        locationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Selects the tapped row: animates the camera to it (zoom 18, tilt 30), marks only that row as
     * selected, and stores it in selectInfo.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the end of mList are ignored rather than indexed.
        if (position >= mList.size()) {
            return;
        }
        LocationInfo locationInfo = mList.get(position);
        CameraUpdate mCameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(locationInfo.getLatitude(),
                        locationInfo.getLonTitude()), 18, 30, 0));
        aMap.animateCamera(mCameraUpdate);

        // Clears every other row, so exactly one row ends up selected.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }
        selectInfo = mList.get(position);
        locationAdapter.notifyDataSetChanged();
    }


    /**
     * Sets up the result list and its adapter, and the gesture callbacks that resize the bottom
     * panel between 40% and 70% of screen height. Also sets the panel's starting 40% height and a
     * text watcher that searches on every edit.
     */
    private void initRvAndHeghtAnim() {
        nearLocationRv.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new MapPoiAdapter(mList);
        nearLocationRv.setAdapter(locationAdapter);

        locationAdapter.setOnItemClickListener(this);

        RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil(this, nearLocationRv);

        // Of the callbacks registered here, only top and bottom resize the panel; left only shows
        // a toast.
        recyclerViewUtil.setOnLeftTouchClickListener(new RecyclerViewUtil.OnLeftTouchClickListener() {
            @Override
            public void onLeftTouchClick() {
                ToastUtils.showShort("left");
            }

            @Override
            public void onTopTouchClick() {
                ViewGroup.LayoutParams layoutParams = poiLl.getLayoutParams();
                Log.e("onTopTouchClick", layoutParams.height + "==" + ((int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.7)));
                // Already expanded: on a 2000 px screen the panel is (int)(2000*0.7) = 1400 px, so
                // no animation runs.
                if (layoutParams.height == (int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.7)) {
                    return;
                }
                anim((int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.4), (int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.7));
            }

            @Override
            public void onBottomTouchClick() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) nearLocationRv.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Shrinks only when the first row is fully visible, so a list scrolled down keeps
                // its height.
                if (firstCompletelyVisibleItemPosition == 0) {
                    ViewGroup.LayoutParams layoutParams = poiLl.getLayoutParams();
                    if (layoutParams.height == (int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.4)) {
                        return;
                    }
                    // Collapses from 1400 to 800 px on a 2000 px screen.
                    anim((int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.7), (int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.4));
                }
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) poiLl.getLayoutParams();
        // Starts collapsed at 40%; anim always starts from the fixed 40% or 70% value, not from
        // the current height.
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(MapPoiActivity.this) * 0.4);

        searchPoiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit, down to a single character, triggers a new search around the current
                // centre with no delay.
                toSearchPoi(s.toString());
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Animates poiLl's height from oldStatus to newStatus pixels over 300 ms through its
     * layoutParams property; the two LayoutParams objects only carry the start and end heights.
     */
    public void anim(int oldStatus, int newStatus) {
        HeightEvaluator heightEvaluator = new HeightEvaluator();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, oldStatus);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newStatus);

        ObjectAnimator animator = ObjectAnimator.ofObject(poiLl, "layoutParams", heightEvaluator, layoutParams, layoutParams1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Interpolates only the height and writes it into poiLl's existing params, which the animator
     * then sets back on the view. At fraction 0.5 from 800 to 1400, the height is 800 + 0.5 * 600
     * = 1100.
     */
    class HeightEvaluator implements TypeEvaluator<ViewGroup.LayoutParams> {

        @Override
        public ViewGroup.LayoutParams evaluate(float fraction,
                                               final ViewGroup.LayoutParams view1,
                                               final ViewGroup.LayoutParams view2) {
            ViewGroup.LayoutParams currP = poiLl.getLayoutParams();

            currP.height = (int) (view1.height + fraction * (view2.height - view1.height));
            return currP;
        }
    }


    /**
     * Asks for fine location and the storage group together; the map is built only when all are
     * granted, and otherwise the settings dialog is shown.
     */
    private void checkLocationPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            initMapApi();
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            showNoPermissionDialog(permissions);
                        } else {
                            showNoPermissionDialog(permissions);
                        }
                    }
                });
    }

    /**
     * 没有权限
     */
    private void showNoPermissionDialog(List<String> permissions) {
        // Keeps the dialog already showing, so repeated callbacks do not open several.
        if (premissionDialog != null && premissionDialog.isShowing()) {
            return;
        }
        premissionDialog = new PremissionDialog(getNowContext(), getString(R.string.send_location_permission));
        premissionDialog.show();
        premissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                // Opens the permission settings; returning from there lands in onActivityResult
                // with XXPermissions.REQUEST_CODE.
                XXPermissions.startPermissionActivity(MapPoiActivity.this, permissions);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回
        if (requestCode == XXPermissions.REQUEST_CODE) {
            // Re-checks both permissions after returning, and builds the map only if both are
            // granted.
            if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION) && XXPermissions.isGranted(this, Permission.Group.STORAGE)) {
                //如果弹出了
                if (premissionDialog != null && premissionDialog.isShowing()) {
                    premissionDialog.dismiss();
                }
                initMapApi();
            } else {
                ToastUtils.showShort(getString(R.string.no_send_location_permission));
            }
        }
    }
}
