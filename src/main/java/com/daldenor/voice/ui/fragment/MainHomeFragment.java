package com.daldenor.voice.ui.fragment;

import android.os.Bundle;

import com.daldenor.voice.modle.HallTypeBean;

import java.util.List;

/**
 * The home "meet" page (first tab of CommunityNewFragment, and MeetActivity's content): the meet
 * hall of LiveHomeOnePeopleFragment (banner, boss entry, recommendations, user-list tabs). The
 * optional argument "current" picks the tab it opens on.
 */
public class MainHomeFragment extends LiveHomeOnePeopleFragment {

    @Override
    protected void initPagers(List<HallTypeBean.DataBean> data) {
        super.initPagers(data);
        if (!isAdded() || vp == null || vp.getAdapter() == null) {
            return;
        }
        Bundle args = getArguments();
        int current = args == null ? 0 : args.getInt("current", 0);
        if (current > 0 && current < vp.getAdapter().getCount()) {
            vp.setCurrentItem(current, false);
        }
    }
}
