/*
 * Shows the skill entries of one user in a two-column grid with pull-to-refresh. The target user
 * ID arrives through the arguments bundle built by getInstance and is read in initDate. Both
 * fetchData and onRefresh call requestSkillData, which replaces the whole list with the server's
 * result and then clears the refresh spinner. A permission button opens a dialog that either
 * starts a private chat with that user or opens an H5 explanation page. The chat option is refused
 * when the target is the logged-in user.
 */
package com.daldenor.voice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.RecyclerSkillAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.peiwan.activity.AccompanySkillDetailActivity;
import com.daldenor.voice.peiwan.json.AccompanyUserInfoBean;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeSkillRecyclerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Bundle key under which getInstance stores the target user ID and initDate reads it back.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    private SwipeRefreshLayout waveSwipeRefresh;
    private RecyclerView recommendRecycler;
    /**
     * Backing list shared with skillAdapter; it is cleared and refilled in place so the adapter
     * keeps the same list reference.
     */
    private List<AccompanyUserInfoBean.DataBean> skillList = new ArrayList<AccompanyUserInfoBean.DataBean>();
    private RecyclerSkillAdapter skillAdapter;
    @BindView(R.id.permission_ll)
    LinearLayout permissionLl;
    @BindView(R.id.permission_hint)
    TextView permissionHintTv;
    private GridLayoutManager mLayoutManager;
    private String toUserId;


    /**
     * Use this factory rather than the constructor; without the bundle, initDate has no TO_USER_ID
     * to read.
     */
    public static HomeSkillRecyclerFragment getInstance(String toUserId) {
        HomeSkillRecyclerFragment fragment = new HomeSkillRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HomeSkillRecyclerFragment.TO_USER_ID, toUserId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        return inflater.inflate(R.layout.fragment_home_skill_layout, null);
    }

    @Override
    protected void initView(View view) {
        waveSwipeRefresh = view.findViewById(R.id.wave_swipe_refresh);
        recommendRecycler = view.findViewById(R.id.recommend_recycler);
        // The span count of 2 gives two skill cards per row.
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        recommendRecycler.setLayoutManager(mLayoutManager);
        // The fragment itself is the refresh listener; a pull calls onRefresh below.
        waveSwipeRefresh.setOnRefreshListener(this);
        waveSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.admin_color));
        skillAdapter = new RecyclerSkillAdapter(skillList);
        recommendRecycler.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener(this);
        skillAdapter.bindToRecyclerView(recommendRecycler);
        // The empty layout is set after bindToRecyclerView, which attaches the adapter to the
        // RecyclerView the empty view is shown in.
        skillAdapter.setEmptyView(R.layout.layout_empty);

    }

    @Override
    protected void initDate(View view) {
        // toUserId is used by every skill request and by the permission dialog.
        toUserId = getArguments().getString(TO_USER_ID);

    }

    @Override
    public void fetchData() {
        requestSkillData();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }


    @Override
    public void onRefresh() {
        requestSkillData();
        // Jumps back to the top at once, while the new data is still loading.
        recommendRecycler.scrollToPosition(0);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intents = new Intent(getContext(), AccompanySkillDetailActivity.class);
        // The skill's id is passed as a string extra named "rid"; for example id 15 becomes "15".
        intents.putExtra("rid", "" + skillList.get(position).getId());
        startActivity(intents);
    }

    @OnClick({R.id.permission_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.permission_tv) {
            BestFriendDialog dialog = new BestFriendDialog(getContext(), 2);
            dialog.showCenter();
            dialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                @Override
                public void onConfimClickListener() {
                    // Compares the stored logged-in ID with the target and stops before opening a
                    // chat with oneself.
                    if (SaveData.getInstance().id.equals(toUserId)) {
                        ToastUtils.showShort(getString(R.string.cant_reward_self));
                        return;
                    }
                    Common.startPrivatePage(getContext(), toUserId, true);

                }


                @Override
                public void onReacMoreClickListener() {
                    // The H5 URL comes from the app's init config, so that config must already be
                    // loaded here.
                    WebViewActivity.openH5Activity(getContext(), true, getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());
                }
            });
        }
    }


    private void requestSkillData() {
        Api.getSkillListData(toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response is parsed straight with Gson; only code 1 replaces the list, and
                // any other code shows the message and keeps the old rows.
                AccompanyUserInfoBean result = new Gson().fromJson(s, AccompanyUserInfoBean.class);
                if (result.getCode() == 1) {
                    // Clear then addAll makes each load a full replacement, so a refresh never
                    // adds duplicate rows.
                    skillList.clear();
                    skillList.addAll(result.getData());
                    skillAdapter.notifyDataSetChanged();
                } else
                    ToastUtils.showShort(result.getMsg());
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The spinner is cleared in onAfter, after the request has finished, rather than
                // only in onSuccess.
                waveSwipeRefresh.setRefreshing(false);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
