/*
 * Feeds a ViewPager one player fragment per video bean. getItem puts the bean at a position into a
 * Bundle under the key "VIDEO_DATA" and gives it to a new fragment as its arguments, and getCount
 * reports the list size.
 */
package com.daldenor.voice.homevideo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldenor.voice.json.VideoModelBean;

import java.util.List;

public class VideoPlayerAdapter extends FragmentPagerAdapter {


    private List<CuckooVideoPlayerFragment> mViewSparseArray;

    private List<VideoModelBean> list;
    /**
     * Keeps the caller's list itself, so it must not be null and any later change to it shows up
     * in getCount.
     */
    public VideoPlayerAdapter(FragmentManager fm, List<VideoModelBean> list) {
              super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIDEO_DATA",list.get(position));
        CuckooVideoPlayerFragment cuckooVideoPlayerFragment = new CuckooVideoPlayerFragment();
        cuckooVideoPlayerFragment.setArguments(bundle);


        return cuckooVideoPlayerFragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }


}
