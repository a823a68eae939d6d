/*
 * A two-tab H5TabActivity whose tabs are web pages loaded from the same visitors URL in the app's
 * init config, each with a different type query fragment. getFragmentList and getFragmentTitleList
 * return new lists on every call, and their entries pair up by index, so the first title goes with
 * the type=2 page. start opens the screen with a plain Intent that carries no extras.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class WatchCountH5TabActivity extends H5TabActivity {

    @Override
    public int getPagePos() {
        // 0 is the index of the type=2 entry, the first in both lists.
        return 0;
    }

    /**
     * 获取Fragment列表
     *
     * @return List<Fragment>
     */
    @Override
    public List<Fragment> getFragmentList() {
        // Both fragments share the configured URL and differ only in the appended text, so
        // reordering these adds would swap the pages against their titles.
        List<Fragment> list = new ArrayList<>();
        //type = 2(看过我)
        list.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getVisitors_url(), true, "&type=2"));
        //type = 1(看过谁)
        list.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getVisitors_url(), true, "&type=1"));
        return list;
    }

    /**
     * 获取标题
     *
     * @return List<String>
     */
    @Override
    public List<String> getFragmentTitleList() {
        List<String> list = new ArrayList<>();
        // The order must match getFragmentList, since the two lists pair by position.
        list.add(getString(R.string.who_look_me));
        list.add(getString(R.string.who_ihave_see));
        return list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WatchCountH5TabActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Context getNowContext() {

        // Returns the activity itself as the context.
        return WatchCountH5TabActivity.this;
    }

}
