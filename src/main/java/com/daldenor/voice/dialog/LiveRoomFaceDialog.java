/*
 * Bottom panel with two pages, faces and games, switched by a TabLayout whose tabs each show an
 * icon and a word. Each page is a LiveRoomFaceFragment given a type and the callback passed to the
 * constructor.
 */
package com.daldenor.voice.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.base.FragAdapter;
import com.ixnenor.common.blur.RealtimeBlurView;
import com.ixnenor.common.utils.CommonTabLayoutUtil;
import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.widget.LiveRoomFaceFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间表情
 */
public class LiveRoomFaceDialog extends DialogFragment {
    /**
     * Null only when the no-argument constructor is used; onCreate checks it before any view is
     * made.
     */
    private RoomCallBack callback;

    /** The system makes the panel again with its room, without the room's callback: it closes. */
    public LiveRoomFaceDialog() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            dismissAllowingStateLoss();
        }
    }

    public LiveRoomFaceDialog(RoomCallBack callback) {
        this.callback = callback;
    }

    private TabLayout magicIndicator;
    private QMUIViewPager faceViewPager;
    private RealtimeBlurView blurView;
    private ArrayList<Integer> mTitleDataList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_face_layout, container, false);
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is used as an embedded view, so the window setup
        // is skipped then.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The panel is pinned to the bottom at full screen width, with its height following
            // the content.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ScreenUtils.getScreenWidth();
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        magicIndicator = view.findViewById(R.id.gift_indicator);
        faceViewPager = view.findViewById(R.id.content_vp);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Both lists are cleared first, so a view that is made again does not add a third and
        // fourth page.
        mTitleDataList.clear();
        mTitleDataList.add(R.mipmap.emojy_face_icon);
        mTitleDataList.add(R.mipmap.emojy_game_icon);
        mFragmentList.clear();
        // Type 1 is the faces page and type 2 the games page, matching the icons at index 0 and 1.
        LiveRoomFaceFragment liveRoomFaceFragment = new LiveRoomFaceFragment().setType(1,callback);
        mFragmentList.add(liveRoomFaceFragment);
        LiveRoomFaceFragment liveRoomGameFragment = new LiveRoomFaceFragment().setType(2,callback);
        mFragmentList.add(liveRoomGameFragment);
        // The child fragment manager ties the page fragments to this panel's lifetime.
        FragAdapter fragAdapter = new FragAdapter(getChildFragmentManager(), mFragmentList);
        faceViewPager.setAdapter(fragAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the icon and text setup must
        // come after it or it is lost.
        magicIndicator.setupWithViewPager(faceViewPager);
        CommonTabLayoutUtil.emojyTab(magicIndicator, mTitleDataList);
        // getTabAt(0) and getTabAt(1) are non-null only because the adapter holds exactly two
        // pages.
        magicIndicator.getTabAt(0).setText(R.string.emoji_tab_faces); // each icon tab's word (the tab shows it in text1)
        magicIndicator.getTabAt(1).setText(R.string.emoji_tab_games);
        // With two pages, a limit of 1 keeps both alive whichever page is shown.
        faceViewPager.setOffscreenPageLimit(1);// 设置viewpager保留界面不被销毁的数量
        faceViewPager.setCurrentItem(0, true);
        faceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
