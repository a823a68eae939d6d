/*
 * Lets the user pick labels in two grids, game types and co-host user labels, then submits the
 * chosen ids and moves on to MainActivity. initData fetches both lists in one request into
 * mLabelList and mUserLabelList. These lists back the adapters built in initView. Each tap flips
 * an item's select flag in place and redraws that cell, so selection state lives only in the model
 * objects. clickConfirm reads those same flags to build comma-joined id strings. The fetch
 * callback calls getAdapter on both RecyclerViews, so it relies on initView having already set the
 * adapters.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.request.BaseRequest;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonListDataReturn;
import com.daldenor.voice.json.JsonObjDataReturn;
import com.daldenor.voice.modle.LinkPlayLableModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LinkPlayLabelSelectActivity extends BaseActivity {

    /**
     * Four-column grid of game-type labels, backed by mLabelList.
     */
    @BindView(R.id.view_rv_link_play)
    RecyclerView mRVLinkPlayLabelList;
    @BindView(R.id.view_rv_link)
    RecyclerView mRVLinkUserLabelList;

    /**
     * Shared by the adapters, click handlers, clickConfirm and the request callback. Contents are
     * replaced in place with clear and addAll, so each adapter keeps the same list reference.
     */
    private final List<LinkPlayLableModel> mLabelList = new ArrayList<>();
    private final List<LinkPlayLableModel> mUserLabelList = new ArrayList<>();


    // ---------------------
    // UI
    // ---------------------

    @Override
    protected void initView() {
        // 陪玩游戏类型
        mRVLinkPlayLabelList.setLayoutManager(new GridLayoutManager(getNowContext(), 4) {
            // Turns off the grid's own vertical scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        BaseQuickAdapter<LinkPlayLableModel, BaseViewHolder> mLinkPlayLabelAdapter = new BaseQuickAdapter<LinkPlayLableModel, BaseViewHolder>(R.layout.item_link_label, mLabelList) {
            @Override
            protected void convert(BaseViewHolder helper, LinkPlayLableModel item) {
                // Every bind sets size, colour and background for both states, because a recycled
                // cell still carries the previous item's styling.
                helper.setText(R.id.tv_label, item.getName());
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                if (item.isSelect()) {
                    tvLabel.setTextColor(Color.parseColor("#FFFFFF"));
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.item_link_play_label_select);
                } else {
                    tvLabel.setTextColor(Color.parseColor("#808080"));
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.item_link_play_label_unselect);
                }
            }
        };
        mRVLinkPlayLabelList.setAdapter(mLinkPlayLabelAdapter);
        // Flips the model's flag and redraws only that position. For example, tapping position 2
        // twice leaves it unselected. No limit is placed on how many labels can be selected.
        mLinkPlayLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 切换选中状态
            mLabelList.get(position).setSelect(!mLabelList.get(position).isSelect());
            mLinkPlayLabelAdapter.notifyItemChanged(position);
        });


        // 连麦用户标签
        mRVLinkUserLabelList.setLayoutManager(new GridLayoutManager(getNowContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Same cell styling as the game-type grid, applied to mUserLabelList.
        BaseQuickAdapter<LinkPlayLableModel, BaseViewHolder> mLinkUserLabelAdapter = new BaseQuickAdapter<LinkPlayLableModel, BaseViewHolder>(R.layout.item_link_label, mUserLabelList) {
            @Override
            protected void convert(BaseViewHolder helper, LinkPlayLableModel item) {
                helper.setText(R.id.tv_label, item.getName());
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                if (item.isSelect()) {
                    tvLabel.setTextColor(Color.parseColor("#FFFFFF"));
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.item_link_play_label_select);
                } else {
                    tvLabel.setTextColor(Color.parseColor("#808080"));
                    helper.setBackgroundRes(R.id.tv_label, R.drawable.item_link_play_label_unselect);
                }
            }
        };
        mRVLinkUserLabelList.setAdapter(mLinkUserLabelAdapter);
        // Same toggle as the game-type grid, applied to the user-label list.
        mLinkUserLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 切换选中状态
            mUserLabelList.get(position).setSelect(!mUserLabelList.get(position).isSelect());
            mLinkUserLabelAdapter.notifyItemChanged(position);
        });
    }

    @Override
    protected void initData() {
        // get data
        requestGetLabelList();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.act_link_play_label_select;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(java.lang.String roomId) {

    }


    // ---------------------
    // click
    // ---------------------

    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        // 提交
        StringBuilder playBuilder = new StringBuilder();
        // Joins selected ids with a trailing comma: selected ids 3 and 7 give "3,7,". With nothing
        // selected the string is empty and is still sent.
        for (LinkPlayLableModel item : mLabelList) {
            if (item.isSelect()) {
                playBuilder.append(item.getId()).append(",");
            }
        }
        StringBuilder talkerBuilder = new StringBuilder();
        for (LinkPlayLableModel item : mUserLabelList) {
            if (item.isSelect()) {
                talkerBuilder.append(item.getId()).append(",");
            }
        }
        // Both id strings go in one save call. The loading dialog is shown in onBefore and hidden
        // in onAfter.
        Api.requestSaveLikePlayTag(playBuilder.toString(), talkerBuilder.toString(), new JsonCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                showLoadingDialog("正在提交...");
            }

            @Override
            public void onAfter(String s, Exception e) {
                hideLoadingDialog();
            }

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only code 1 counts as success. Any other code shows the server message and
                // leaves the user on this screen with their selections intact.
                JsonListDataReturn jldr = JSON.parseObject(s, JsonListDataReturn.class);
                if (jldr.getCode() == 1) {
                    // 成功; 到首页
                    ToastUtils.showLong("提交成功");
                    Intent intent = new Intent(getNowContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack once MainActivity is
                    // opened.
                    finish();
                } else {
                    ToastUtils.showLong(jldr.getMsg());
                }
            }
        });
    }

    /**
     * 进入首页
     */
    @OnClick(R.id.tv_jump)
    public void clickJump() {
        // Unlike confirm, skipping does not call finish, so this screen stays in the back stack
        // beneath MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    // ---------------------
    // request
    // ---------------------
    private void requestGetLabelList() {
        // No loading dialog and no failure branch here. If the code is not 1, both lists keep
        // their old contents, which are empty on first load.
        Api.requestGetLabelList(new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonObjDataReturn jodr = JSON.parseObject(s, JsonObjDataReturn.class);
                if (jodr.getCode() == 1) {
                    // 陪玩游戏
                    mLabelList.clear();
                    // Both lists come from one response's data object, under the "play_game" and
                    // "talker_label" keys.
                    mLabelList.addAll(jodr.getFromList("play_game", LinkPlayLableModel.class));
                    // Full refresh, because the whole list was replaced.
                    mRVLinkPlayLabelList.getAdapter().notifyDataSetChanged();
                    // 连麦用户
                    mUserLabelList.clear();
                    mUserLabelList.addAll(jodr.getFromList("talker_label", LinkPlayLableModel.class));
                    mRVLinkUserLabelList.getAdapter().notifyDataSetChanged();
                }
            }

        });
    }
}
