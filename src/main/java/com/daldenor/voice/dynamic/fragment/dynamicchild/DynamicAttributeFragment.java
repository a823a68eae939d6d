/*
 * Fetches the "att" dynamic feed through Api.getDynamicList, sending the saved user id, token and
 * coordinates along with the inherited page counter; the response goes to the inherited
 * stringCallback.
 */
package com.daldenor.voice.dynamic.fragment.dynamicchild;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.dynamic.fragment.DynamicChildFragment;

public class DynamicAttributeFragment extends DynamicChildFragment {

    private String type = "att";//she 她,he 他,att 关注,nearby 附近,news 最新,heart 最热

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getDynamicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, type, SaveData.getInstance().getLat(), SaveData.getInstance().getLng(), stringCallback);
    }
}
