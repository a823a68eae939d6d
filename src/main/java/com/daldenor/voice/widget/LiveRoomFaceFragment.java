/*
 * A fragment that shows emoji entries on the pages of a ViewPager, with a row of dots that marks
 * the current page. setType must run before the view is created, because initView reads type and
 * callback only once. Type 1 loads the list from the server through requestEmojiData, and type 2
 * fills it locally with two game entries. Both paths copy the entries into mEmojiList and push it
 * into the adapter through showEmojiPages. They then rebuild the dots from the adapter's page
 * count, and the page listener highlights the dot whose index matches the selected page.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.EmojListPageAdapter;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.EmojBean;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 礼品的fragment
 */
public class LiveRoomFaceFragment extends Fragment {
    private LinearLayout bagEmptyView;
    private EmojListPageAdapter mEmojiAdapter;
    private QMUIViewPager vpg_content;
    private LinearLayout ll_point;
    private boolean isDarkModel = true; // 礼品是否配置的深色模式
    /**
     * Chooses the data source in initView: 1 fetches from the server, 2 builds the local game
     * entries, and any other value leaves the pager unfilled.
     */
    private int type;
    /**
     * 当前选中的礼物id
     */
    private String mNowSelectGiftId;
    /**
     * Read only when initView builds the adapter, so a value set after the view exists never
     * reaches the adapter.
     */
    private RoomCallBack callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_emojy_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        vpg_content = rootView.findViewById(R.id.vpg_content);
        bagEmptyView = rootView.findViewById(R.id.bag_empty_view);
        ll_point = rootView.findViewById(R.id.ll_point);
        mEmojiAdapter = new EmojListPageAdapter(getContext(), callback);
        vpg_content.setAdapter(mEmojiAdapter);
        vpg_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each dot is switched to the current or normal drawable by comparing its index to
                // the selected page, which relies on refreshPointViewUI having built one dot per
                // page.
                for (int j = 0; j < ll_point.getChildCount(); j++) {
                    if (position == j) {
                        ll_point.getChildAt(j).setBackgroundResource(R.drawable.bg_points_current);
                    } else {
                        ll_point.getChildAt(j).setBackgroundResource(R.drawable.bg_points_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (type == 1) {
            requestEmojiData();
        } else if (type == 2) {
            EmojBean.ListBean moraEntry = new EmojBean.ListBean();
            // The two game entries take their image from a local resource and carry negative ids,
            // set here rather than taken from server data.
            moraEntry.setId(-1);
            moraEntry.setImgRes(R.mipmap.quantou);
            moraEntry.setName(getResources().getString(R.string.game_mora));

            EmojBean.ListBean diceEntry = new EmojBean.ListBean();
            diceEntry.setId(-2);
            diceEntry.setImgRes(R.mipmap.mora_3_icon);
            diceEntry.setName(getResources().getString(R.string.game_dice));

            // mEmojiList is a field and outlives the view, so clearing it first keeps a recreated
            // view from showing the two entries twice.
            mEmojiList.clear();
            mEmojiList.add(moraEntry);
            mEmojiList.add(diceEntry);

            showEmojiPages();
            // Dots are counted from the adapter, so they must be rebuilt after showEmojiPages has
            // updated it.
            refreshPointViewUI();
        }
    }

    //礼物的
    private List<EmojBean.ListBean> mEmojiList = new ArrayList<>();

    /**
     * 请求礼品数据
     */
    public void requestEmojiData() {
        // A request is sent only while the adapter reports zero pages; otherwise the existing data
        // is just redrawn.
        if (mEmojiAdapter.getCount() <= 0) {
            Api.getEmoj(new JsonCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    EmojBean model = new Gson().fromJson(s, EmojBean.class);
                    // When the response arrives after the fragment has left its activity, isAdded
                    // is false and the else branch runs, so the message is toasted instead of the
                    // views being touched.
                    if (model.getCode() == 1 && isAdded()) {
                        mEmojiList.clear();
                        mEmojiList.addAll(model.getList());
                        showEmojiPages();
                        refreshPointViewUI();
                    } else {
                        ToastUtils.showLong(model.getMsg());
                    }
                }

                @Override
                public Context getContextToJson() {
                    return LiveRoomFaceFragment.this.getContext();
                }
            });
        } else {
            mEmojiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化背包中的数据
     */
    public void initBagDataGift() {
        // Pushes the current list into the adapter; when the list is empty the pager's child views
        // are removed and the empty view is shown in their place.
        mEmojiAdapter.updateData(mEmojiList);
        vpg_content.getAdapter().notifyDataSetChanged();
        if (mEmojiList.size() <= 0) {
            vpg_content.removeAllViews();
            bagEmptyView.setVisibility(View.VISIBLE);
        } else {
            bagEmptyView.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新页码指示器的UI
     */
    private void refreshPointViewUI() {
        // Dots are rebuilt from scratch on every call. For example, 3 pages give three 4dp dots:
        // the first uses the current drawable, and the second and third use the normal one with a
        // 20 pixel left margin.
        ll_point.removeAllViews();
        for (int i = 0; i < mEmojiAdapter.getCount(); i++) {
            View pointView = new View(getContext());
            pointView.setBackgroundResource(R.drawable.bg_points_current);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(4), ConvertUtils.dp2px(4));
            if (i != 0) {
                //从第二个开始设置左边边距
                layoutParams.leftMargin = 20;
                pointView.setBackgroundResource(R.drawable.bg_points_normal);
            }
            pointView.setEnabled(false);
            ll_point.addView(pointView, layoutParams);
        }
    }

    /**
     * 初始化其他礼品
     */
    public void showEmojiPages() {
        // Hands mEmojiList to the adapter and asks the pager to re-read its page count; the dots
        // are not touched here.
        mEmojiAdapter.updateData(mEmojiList);
        vpg_content.getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns this so it can be chained on a new instance before the fragment is added.
     */
    public LiveRoomFaceFragment setType(int type, RoomCallBack callBack) {
        this.type = type;
        this.callback = callBack;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void unSelectGift() {
    }


}
