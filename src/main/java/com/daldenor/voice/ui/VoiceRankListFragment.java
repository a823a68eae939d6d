/*
 * Shows a room's gift-consumption ranking inside a swipe-to-refresh list with paging, plus an
 * optional bottom bar holding the current user's own rank. initView builds the top header, initSet
 * wires the list, adapter and listeners, and initDate loads page 1. Refresh, load-more and the
 * first load all call requestMoneyData, which reads the shared page counter. The reply fills the
 * header and the list. roomId and isShow must be set through setRoomId before the lifecycle
 * callbacks run, since the request and the bottom-bar visibility read them.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.RecyclerVoiceRankingAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.SendGiftEvent;
import com.daldenor.voice.json.JsonRequestVoiceRank;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.view.VocieRankingNewHeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VoiceRankListFragment extends BaseFragment {

    private SwipeRefreshLayout rankingFresh;
    private RecyclerView rankingRecycler;
    /**
     * Backing list handed to the adapter. Page 1 rebuilds it in place, and later pages append to
     * it, so item clicks index into the same rows the adapter shows.
     */
    private List<VocieRankModel> mRankListData = new ArrayList<>();
    private RecyclerVoiceRankingAdapter recyclerRankingAdapter;

    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.bt_icon)
    ImageView bt_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.user_rank)
    TextView user_rank;
    @BindView(R.id.bt_cb)
    TextView bt_cb;
    /**
     * Set only through the two-argument setRoomId. When false, initSet hides the bottom bar with
     * the user's own rank and the send-gift button.
     */
    private boolean isShow;

    private VocieRankingNewHeaderView headView;
    private String rankType;
    private String isWeek;
     private String roomId;
    /**
     * Page number sent with the next request. It starts at 1, goes up on load-more, and is stepped
     * back when a later page fails.
     */
    private int page = 1;
    @Override
    public void fetchData() {

    }


    //控件初始化
    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_voice_ranking_list_new_layout, container, false);
    }

    @Override
    protected void initView(View root) {
        rankingFresh = root.findViewById(R.id.ranking_fresh);
        rankingRecycler = root.findViewById(R.id.ranking_recyclerview);
        RelativeLayout head_view = root.findViewById(R.id.head_view);

        RelativeLayout.LayoutParams headLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headLayoutPrams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        headView = new VocieRankingNewHeaderView(getContext(), isWeek);
        head_view.addView(headView,headLayoutPrams);
     }

    //数据初始化
    @Override
    protected void initDate(View root) {
        page = 1;
        requestMoneyData();
    }

    @Override
    protected void initDisplayData(View root) {
    }


    //设置监听,设置适配器
    @Override
    protected void initSet(View root) {
        LinearLayoutManager rankingLayoutManager = new LinearLayoutManager(getContext());
        rankingRecycler.setHasFixedSize(true);
        rankingRecycler.setLayoutManager(rankingLayoutManager);
        rankingFresh.setOnRefreshListener(this);

        // When initSet runs again, the old adapter's header and footer views are dropped before a
        // new adapter replaces it.
        if (recyclerRankingAdapter != null) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }

        recyclerRankingAdapter = new RecyclerVoiceRankingAdapter(mRankListData, getContext(), true, false);
        headView.setIsRoom(true);
        recyclerRankingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 进入个人信息页面
            Common.jumpUserPage(getContext(), mRankListData.get(position).getId());
        });
        // The fragment itself serves as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        recyclerRankingAdapter.setOnLoadMoreListener(this, rankingRecycler);
        recyclerRankingAdapter.setEmptyView(R.layout.empty_layout);
        rankingRecycler.setAdapter(recyclerRankingAdapter);
        // Stops load-more from firing on its own when the first page does not fill the screen.
        recyclerRankingAdapter.disableLoadMoreIfNotFullPage();
        if (isShow) {
            bottom.setVisibility(View.VISIBLE);
        }else {
            bottom.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.bt_cb})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cb:
                SendGiftEvent sendGiftEvent=new SendGiftEvent();
                EventBus.getDefault().post(sendGiftEvent);
                // Posts a send-gift event for any subscriber and then closes the host activity.
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestMoneyData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it. A failed reply moves it back.
        page = page + 1;
        requestMoneyData();
    }

    private void requestMoneyData() {
        // Room-scoped ranking request with a fixed "all" range. The page sent is whatever the
        // counter holds when the call is made.
        Api.getConsumptionListData(uId, uToken, roomId,"all", page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return VoiceRankListFragment.this.getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVoiceRank jsonRequestVoiceRank = JsonRequestVoiceRank.getJsonObj(s);
                if (jsonRequestVoiceRank.getCode() == 1) {

                    // Drops the reply when the fragment is no longer attached, because the view
                    // updates and getString below need a live fragment.
                    if (!isAdded()) return;
                    List<VocieRankModel> dataList = jsonRequestVoiceRank.getList();
                    if (jsonRequestVoiceRank.getUser() != null) {
                        BGViewUtil.loadUserIcon(jsonRequestVoiceRank.getUser().getAvatar(), bt_icon);
                        tv_name.setText(jsonRequestVoiceRank.getUser().getUser_nickname());
                        // A ranking of 0 or less means the user is not ranked. For example,
                        // ranking 5 shows the prefix string, then 5, then the rank title string.
                        if (jsonRequestVoiceRank.getUser().getRanking() > 0) {
                            user_rank.setText(getString(R.string.prefix_before_number) + jsonRequestVoiceRank.getUser().getRanking() + getString(R.string.rank_title));
                        } else {
                            user_rank.setText(getString(R.string.not_in_rank));
                        }
                    }
                    // On page 1 the header receives the full list and the scrolling list keeps
                    // only indices 3 and up. With 10 entries, the header is given all 10 and the
                    // list holds the last 7.
                    if (page == 1) {
                        headView.setMl(false);
                        headView.setIsRoom(true);
                        headView.setData(jsonRequestVoiceRank.getList());
                        mRankListData.clear();
                        for (int i=0;i<dataList.size();i++){
                            if (i>2){
                                mRankListData.add(dataList.get(i));
                            }
                        }
                    } else {
                        mRankListData.addAll(dataList);
                    }
                    // An empty first page shows the empty layout. An empty later page tells the
                    // adapter there is nothing more to load.
                    if (dataList.size() == 0) {
                        if (page == 1) {
                            recyclerRankingAdapter.setEmptyView(R.layout.empty_layout);
                        } else {
                            recyclerRankingAdapter.loadMoreEnd();
                        }
                    } else {
                        recyclerRankingAdapter.loadMoreComplete();
                    }
                    // Page 1 swaps the whole data set and checks the fill again. Later pages rely
                    // on the notify below.
                    if (page == 1) {
                        recyclerRankingAdapter.setNewData(mRankListData);
                        recyclerRankingAdapter.disableLoadMoreIfNotFullPage();
                    }
                    recyclerRankingAdapter.notifyDataSetChanged();

                } else {
                    // Undoes the load-more increment so a retry asks for the same page. For
                    // example, a failed page 3 resets the counter to 2, and the next load-more
                    // requests 3 again.
                    if (page > 1) page = page - 1;
                    recyclerRankingAdapter.loadMoreFail();
                }
                // Always stops the refresh spinner, whether the reply code was success or not.
                rankingFresh.setRefreshing(false);
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
                if (page > 1) page = page - 1;
                recyclerRankingAdapter.loadMoreFail();
                rankingFresh.setRefreshing(false);
            }
        });

    }


    /**
     * Returns this so the fragment can be created and configured in one expression. isShow keeps
     * its default of false.
     */
    public VoiceRankListFragment setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public VoiceRankListFragment setRoomId(String roomId,boolean isShow) {
        this.roomId = roomId;
        this.isShow = isShow;
        return this;
    }

}
