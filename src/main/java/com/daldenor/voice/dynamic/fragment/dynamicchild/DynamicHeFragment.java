/*
 * Fetches the "he" dynamic feed page through Api.getDynamicList, sending the saved id, token,
 * latitude and longitude with the inherited page value; the response reaches the inherited
 * stringCallback.
 */
package com.daldenor.voice.dynamic.fragment.dynamicchild;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.dynamic.fragment.DynamicChildFragment;

public class DynamicHeFragment extends DynamicChildFragment {

    private String type = "he";//she 她,he 他,att 关注,nearby 附近,news 最新,heart 最热

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, type, SaveData.getInstance().getLat(), SaveData.getInstance().getLng(), stringCallback);
    }
}
