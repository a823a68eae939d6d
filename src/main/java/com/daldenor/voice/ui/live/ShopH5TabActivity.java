/*
 * Supplies a two-tab web screen to H5TabActivity: a shop page and a backpack page, both loaded
 * from configured URLs with the launch type appended. The start page and type come from the
 * launching Intent, and leaving the screen posts an update event.
 */
package com.daldenor.voice.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.event.EUpdateShopMessages;
import com.daldenor.voice.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopH5TabActivity extends H5TabActivity {

    private int pagePos = 0; // 商城、背包页面
    private int type = 1;

    @Override
    public int getPagePos() {
        return pagePos;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Missing extras default to page 0 and type 1.
        pagePos = intent.getIntExtra("pagePos", 0);
        type = intent.getIntExtra("type", 1);
    }

    @Override
    public List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Each URL gets the suffix &type= plus the type, for example &type=1 when no type extra
        // was given; the titles below follow the same order as these two pages.
        list.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getShop_url(), true, "&type=" + type));
        list.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getShop_backpack(), true, "&type=" + type));
        return list;
    }

    @Override
    public List<String> getFragmentTitleList() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.special_effects_mall));
        list.add(getString(R.string.special_effects_bag));
        return list;
    }

    public static void start(Context context, int pagePos, int type) {
        Intent intent = new Intent(context, ShopH5TabActivity.class);
        intent.putExtra("pagePos", pagePos);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, not only on finish, so EventBus subscribers for
        // EUpdateShopMessages hear of it whenever this screen leaves view.
        EUpdateShopMessages message = new EUpdateShopMessages();
        EventBus.getDefault().post(message);
    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
