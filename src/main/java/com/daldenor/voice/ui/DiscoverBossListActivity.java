/*
 * Shows a paged, pull-to-refresh list of users fetched from the server one page at a time. The
 * page counter and mBossList are shared by the refresh listener, the load-more listener and the
 * response handler: refresh resets the counter to 1, load-more increments it, and requestGetBoss
 * reads it both when sending the request and when the reply arrives. mBossList is the same list
 * the adapter renders, so each reply edits it in place and then notifies the adapter. Tapping a
 * row opens the user's page, and tapping its chat view opens a private chat.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonListDataReturn;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发现老板列表页
 */
public class DiscoverBossListActivity extends BaseActivity {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.rv_content_list)
    RecyclerView mRVContentList;

    /**
     * The backing list is shared with the adapter, and positions in click callbacks index straight
     * into it.
     */
    private List<UserModel> mBossList = new ArrayList<>();
    private DiscoverBossAdapter mDiscoverBossAdapter;
    /**
     * Holds the 1-based number of the page most recently requested.
     */
    private int page = 1;

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        mRVContentList.setLayoutManager(new LinearLayoutManager(getNowContext()));
        mDiscoverBossAdapter = new DiscoverBossAdapter(mBossList);
        mDiscoverBossAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so the reply for page 2 is appended rather
                // than replacing the list.
                page++;
                requestGetBoss();
            }
        }, mRVContentList);
        mDiscoverBossAdapter.disableLoadMoreIfNotFullPage();
        mDiscoverBossAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //消息
                if (view.getId() == R.id.item_view_chat) {
                    // Only the chat view registered in convert reaches this listener, and its id
                    // is checked so any other child view is ignored.
                    Common.startPrivatePage(getNowContext(), mBossList.get(position).getId());
                }
            }
        });

        mRVContentList.setAdapter(mDiscoverBossAdapter);
        mDiscoverBossAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Common.jumpUserPage(getNowContext(), mBossList.get(position).getId());
            }
        });

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response handler clear the old rows before adding the
                // fresh first page.
                page = 1;
                requestGetBoss();
            }
        });
    }

    @Override
    protected void initSet() {
        getTopBar().setTitle("发现老板");
    }

    @Override
    protected void initData() {
        // The first load uses page 1 from the field's initial value.
        requestGetBoss();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * 请求老板列表数据
     */
    private void requestGetBoss() {
        Api.requestGetFindBoss(page, new JsonCallback() {
            @Override
            public void onAfter(String s, Exception e) {
                // Stops the pull-to-refresh spinner once the request has finished.
                mRefreshView.setRefreshing(false);
            }

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonListDataReturn jldr = JSON.parseObject(s, JsonListDataReturn.class);
                // A reply with any code other than 1 leaves the list and the load-more state
                // untouched.
                if (jldr.getCode() == 1) {
                    if (page == 1) {
                        mBossList.clear();
                    }
                    List<UserModel> userModels = jldr.getListFormatData(UserModel.class);
                    mBossList.addAll(userModels);
                    // For example, page 1 returns 10 users, so the list holds 10 and load-more is
                    // marked complete. Scrolling to the end then asks for page 2, and if that
                    // returns 0 users the adapter is told there is nothing more to load.
                    if (userModels.size() == 0) {
                        //没有更多数据
                        mDiscoverBossAdapter.loadMoreEnd();
                    } else {
                        mDiscoverBossAdapter.loadMoreComplete();
                    }
                    //刷新数据
                    mDiscoverBossAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    /**
     * 老板列表item显示
     */
    private static class DiscoverBossAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
        public DiscoverBossAdapter(List<UserModel> data) {
            super(R.layout.item_discover_boss, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserModel item) {
            GlideUtils.loadImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_user_iv_head));
            helper.setText(R.id.item_tv_name, item.getUser_nickname()).setText(R.id.item_tv_constellation, item.getConstellation());
            UserInfoLabelView txt_usersexage = (UserInfoLabelView) helper.getView(R.id.sex_age_usa);
            // String concatenation turns the age into text for the label.
            txt_usersexage.setDatas("sex", item.getSex(), item.getAge() + "");
            ImageView pagemsg_view_dian = (ImageView) helper.getView(R.id.pagemsg_view_dian);
            TextView pagemsg_view_isonline = (TextView) helper.getView(R.id.pagemsg_view_isonline);
            // An is_online value of 1 shows the online text, and any other value shows offline.
            pagemsg_view_isonline.setText(item.getIs_online() == 1 ? mContext.getResources().getString(R.string.online) :
                    mContext.getResources().getString(R.string.offline));
            // The dot follows the same test: green when online, gray otherwise.
            pagemsg_view_dian.setImageResource(item.getIs_online() == 1 ? R.drawable.bg_green_num : R.drawable.bg_gray_num);
            // Registers the chat view so taps on it reach the activity's child-click listener.
            helper.addOnClickListener(R.id.item_view_chat);

            RecyclerView mrvContentList = helper.getView(R.id.id_flow_layout);
            // A new horizontal layout manager and tag adapter are built every time a row is bound,
            // so a recycled row does not keep the previous user's tags.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mrvContentList.setLayoutManager(mLinearLayoutManager);
            //加载标签数据
            List<String> stringList = new ArrayList<>();
            // For example, two tags A and B become two label cells, A then B.
            for (UserModel.UserTagModel userTagModel : item.getUser_tag()) {
                stringList.add(userTagModel.getName());
            }
            mrvContentList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dashen_label, stringList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tv_label, item);
                }
            });
        }
    }
}
