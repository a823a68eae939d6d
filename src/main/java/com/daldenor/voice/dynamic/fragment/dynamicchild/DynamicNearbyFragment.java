/*
 * Loads the "nearby" feed using the device's current position instead of the saved coordinates.
 * initDate builds an AMap location helper and starts locating. Each reported location then calls
 * requestGetData, which sends the helper's latitude and longitude with the inherited page and
 * callback.
 */
package com.daldenor.voice.dynamic.fragment.dynamicchild;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.dynamic.fragment.DynamicChildFragment;
import com.daldenor.voice.utils.BogoLocalUtils;

public class DynamicNearbyFragment extends DynamicChildFragment {

    private String type = "nearby";//she 她,he 他,att 关注,nearby 附近,news 最新,heart 最热

    private BogoLocalUtils mLocalUtils;

    @Override
    protected void initDate(View rootView) {
        super.initDate(rootView);

        // Until this assignment runs, requestGetData returns without sending anything.
        mLocalUtils = new BogoLocalUtils();
        mLocalUtils.initAmap(getContext());
        mLocalUtils.setCallback(new BogoLocalUtils.BogoLocalUtilsCallback() {
            @Override
            public void onLocationChanged(AMapLocation bean) {
                // Fires on every location change, so each new fix fetches the list again.
                requestGetData(false);
            }
        });
        mLocalUtils.startLocation(getContext(), getString(R.string.near_by_user_premission));

    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showShort("type error ==" + type);
        }

        if (mLocalUtils == null) return;

        // Coordinates come from the helper's latest fix, not from SaveData.
        Api.getDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(),
                page, type, mLocalUtils.getLat(), mLocalUtils.getLng(), stringCallback);
    }
}
