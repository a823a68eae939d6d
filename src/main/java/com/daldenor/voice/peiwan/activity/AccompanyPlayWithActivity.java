/*
 * Lists the skills of the user named by the "toUid" intent extra and opens further screens from
 * that list. initView sets up the top bar, a vertical RecyclerView and an AccompanyHomeSkillAdaper
 * over skillList, and it stores toUid. initData sends toUid to Api.getSkillListData, parses the
 * JSON reply with Gson and, when the code is 1, refills skillList and refreshes the adapter; any
 * other code shows the server message. A row tap opens AccompanySkillDetailActivity, a tap on the
 * row's attribute view opens ConfimOrderActivity, and the back button finishes the screen.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.adaper.AccompanyHomeSkillAdaper;
import com.daldenor.voice.peiwan.json.AccompanyUserInfoBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccompanyPlayWithActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.skill_list_rv)
    RecyclerView skillListRv;

    /**
     * The adapter is built over this list, and initData refills it in place before notifying the
     * adapter, so the rows track whatever it holds.
     */
    List<AccompanyUserInfoBean.DataBean> skillList = new ArrayList<>();
    private AccompanyHomeSkillAdaper accompanyHomeSkillAdaper;
    /**
     * Read from the intent with no check; if the extra is missing it is null and is passed to the
     * API as is.
     */
    private String toUid;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        //初始化顶部数据
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.his_skill));
        skillListRv.setLayoutManager(new LinearLayoutManager(this));

        toUid = getIntent().getStringExtra("toUid");
        accompanyHomeSkillAdaper = new AccompanyHomeSkillAdaper(this, skillList);
        skillListRv.setAdapter(accompanyHomeSkillAdaper);
        accompanyHomeSkillAdaper.setOnItemChildClickListener(this);
        accompanyHomeSkillAdaper.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Api.getSkillListData(toUid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AccompanyUserInfoBean bean = new Gson().fromJson(s, AccompanyUserInfoBean.class);
                // Only code 1 counts as success; any other code toasts the server's msg and leaves
                // the current list unchanged.
                if (bean.getCode() == 1) {
                    // Clearing before addAll makes a reload replace the rows instead of adding
                    // them after the old ones.
                    skillList.clear();
                    skillList.addAll(bean.getData());
                    accompanyHomeSkillAdaper.notifyDataSetChanged();
                } else
                    ToastUtils.showShort(bean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; after that, only the back button is acted on
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // position indexes skillList directly, so it has to match the adapter's row order.
            case R.id.accompany_home_top_attribute_iv:
                Intent gameInfo = new Intent(this, ConfimOrderActivity.class);
                // rid and toUid are put with the types that getId and getUid return, while
                // onItemClick sends rid as a String, so each receiving screen has to read its own
                // type.
                gameInfo.putExtra("rid", skillList.get(position).getId());
                gameInfo.putExtra("toUid", skillList.get(position).getUid());
                startActivity(gameInfo);
                break;
        }
    }

    /**
     * Left empty: this screen has no extra setup, no chat-room exit and no player data to show.
     */
    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_play_with_layout;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent accompanySkillDetail = new Intent(getNowContext(), AccompanySkillDetailActivity.class);
        // Appending "" turns the id into a String, so an id of 7 is sent as "7".
        accompanySkillDetail.putExtra("rid", skillList.get(position).getId() + "");
        startActivity(accompanySkillDetail);
    }
}
