/*
 * Lets the user pick a room background from a server list and hands the chosen id back to the
 * screen that opened it. initData fetches the list for the saved user id, Gson parses it, and a
 * code of 1 shows it in a two-column grid through showList. The selection lives in two places that
 * the code keeps in step: each item's select flag, which drives the check mark, and the selectId
 * field, which is what gets returned. The confirm view returns selectId with RESULT_OK, and the
 * top-bar back button finishes with no result.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.BackGroudList;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class RoomBackgroundActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.recy)
    RecyclerView mListViewRoomBgImg;

    /**
     * Null until showList preselects an item or the user taps one; the confirm branch of onClick
     * will not return while it is null or empty.
     */
    private String selectId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_background;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button gets id all_backbtn and this activity as its listener, so its taps reach
        // the all_backbtn case in onClick.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.room_background_select));
    }

    @Override
    protected void initPlayerDisplayData() {

    }


    @Override
    protected void initData() {
        getBackGroundData();
    }

    private void getBackGroundData() {
        // Only onSuccess is overridden, so a failed request leaves the grid empty and selectId
        // null.
        Api.getBackGroundList(SaveData.getInstance().id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("背景", "onSuccess: " + s);
                BackGroudList backGroudList = new Gson().fromJson(s, BackGroudList.class);
                // Any code other than 1 skips showList, so confirming afterwards only shows the
                // toast.
                if (backGroudList.getCode() == 1) {
                    showList(backGroudList);
                }
            }
        });
    }

    private void showList(BackGroudList bean) {
        // Two columns fill rows in pairs, so for example 5 backgrounds take 3 rows.
        mListViewRoomBgImg.setLayoutManager(new GridLayoutManager(getNowContext(), 2));
        // The adapter renders the same list object that the click handler and the preselect step
        // change, so their flag changes appear after notifyDataSetChanged.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<BackGroudList.VoiceBgListBean, BaseViewHolder>(R.layout.set_backgroud_item, bean.getVoice_bg_list()) {
            @Override
            protected void convert(BaseViewHolder helper, BackGroudList.VoiceBgListBean item) {
                BGViewUtil.loadImg(item.getImage(), (ImageView) helper.getView(R.id.img));
                // GONE rather than INVISIBLE, so the mark takes no space on rows that are not
                // selected.
                if (item.isSelect()) {
                    helper.getView(R.id.sel).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.sel).setVisibility(View.GONE);
                }
            }
        };
        mListViewRoomBgImg.setAdapter(baseQuickAdapter);

        // Single selection: mark only the tapped background as selected
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop sets one flag and clears all the others, so only one item is ever
                // marked; tapping position 2 of 4 leaves item 2 true, items 0, 1 and 3 false, and
                // selectId set to item 2's id.
                for (int i = 0; i < bean.getVoice_bg_list().size(); i++) {
                    if (i == position) {
                        selectId = bean.getVoice_bg_list().get(i).getId();
                        bean.getVoice_bg_list().get(i).setSelect(true);
                    } else {
                        bean.getVoice_bg_list().get(i).setSelect(false);
                    }
                }
                // A full refresh is needed because the row that was marked before may be anywhere
                // in the grid.
                adapter.notifyDataSetChanged();
            }
        });
        // Preselect the first background
        if (bean.getVoice_bg_list().size() > 0) {
            selectId = bean.getVoice_bg_list().get(0).getId();
            bean.getVoice_bg_list().get(0).setSelect(true);
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.room_setting_creat_room_ll)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.room_setting_creat_room_ll:
                // isEmpty is true for both null and an empty string.
                if (TextUtils.isEmpty(selectId)) {
                    ToastUtils.showShort("请先选择背景");
                } else {
                    Intent intent = new Intent();
                    // The caller reads the chosen id under the key "bacground".
                    intent.putExtra("bacground",selectId);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String leaveUid) {

    }
}
