/*
 * Shows one paged ranking list, with the endpoint chosen from rankType, the top three entries
 * drawn in a separate header view and the rest in a RecyclerView. Callers configure it through the
 * chained setters before its view is built, because initView and initSet read isWeek, isShow and
 * rankType. fetchData and swipe-to-refresh reset page to 1, load-more advances it, and all three
 * go through requestMoneyData. Its callback fills mListRankData and drives the adapter's load-more
 * state. On any failure the page counter is stepped back, so the next load-more asks for the same
 * page again.
 */
package com.daldenor.voice.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.RecyclerVoiceRankingAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.json.JsonRequestVoiceRank;
import com.daldenor.voice.modle.VocieRankModel;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.view.VocieRankingNewHeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceMainAppRankListFragment extends BaseFragment{
    private SwipeRefreshLayout rankingFresh;
    private RecyclerView rankingRecycler;
    private LinearLayout userListRootLl;
    /**
     * Bound by the generated view binding rather than findViewById, then shown or hidden in
     * initSet according to isShow.
     */
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    private VocieRankingNewHeaderView headView;

    /**
     * Rows shown below the header: on the first page only the entries from index 3 on, then every
     * entry of each later page; item clicks index straight into it.
     */
    private List<VocieRankModel> mListRankData = new ArrayList<>();

    private RecyclerVoiceRankingAdapter recyclerRankingAdapter;

    /**
     * Compared against "pretty" and "room" to pick the endpoint; a value that is neither uses the
     * consumption list.
     */
    private String rankType;
    /**
     * Passed unchanged to the header view and to the request; initView reads it, so it must be set
     * before the view is created.
     */
    private String isWeek;
    /**
     * One-based number of the page last requested; incremented before a load-more request and
     * rolled back if that request fails.
     */
    private int page = 1;
    private boolean isShow;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.fragment_voice_ranking_list_new_layout, container,false);
    }

    @Override
    protected void initView(View view) {
        rankingFresh =  view.findViewById(R.id.ranking_fresh);
        rankingRecycler = view.findViewById(R.id.ranking_recyclerview);
        userListRootLl = view.findViewById(R.id.user_list_root_ll);
        RelativeLayout  head = view.findViewById(R.id.head_view);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The header is built here with the current isWeek, so a setRankType call made after this
        // point does not reach it.
        headView = new VocieRankingNewHeaderView(getContext(),isWeek);
        head.addView(headView,p);
        if (isShow){
            userListRootLl.setPadding(0,0,0,70);
        }else {
            userListRootLl.setPadding(0,0,0,0);

        }
    }

    @Override
    public void fetchData() {
        page = 1;
        requestMoneyData();
    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rankingRecycler.setHasFixedSize(true);
        rankingRecycler.setLayoutManager(mLayoutManager);
        rankingFresh.setOnRefreshListener(this);

        // 重新创建重新初始化Adapter
        if (recyclerRankingAdapter != null) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }
        recyclerRankingAdapter = new RecyclerVoiceRankingAdapter(mListRankData, getContext(),isRoom(),isPretty());
        // headView is created in initView, so this method relies on initView having already run.
        headView.setIsRoom(isRoom());
        recyclerRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into mListRankData, so the
                // clicked row opens the profile of the user at that index.
                Common.jumpUserPage(getContext(),mListRankData.get(position).getId());
            }
        });
        recyclerRankingAdapter.setOnLoadMoreListener(this, rankingRecycler);
        recyclerRankingAdapter.setEmptyView(R.layout.empty_layout);
        rankingRecycler.setAdapter(recyclerRankingAdapter);
        // Keeps load-more from triggering while the rows do not fill the screen, as with the
        // still-empty list at this point.
        recyclerRankingAdapter.disableLoadMoreIfNotFullPage();
        if (isShow){
            bottom.setVisibility(View.VISIBLE);
        }else {
            bottom.setVisibility(View.GONE);

        }


    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestMoneyData();
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        requestMoneyData();
    }
    /**
     * Loads the page held in page. The endpoint is the earnings list for "pretty" and the
     * consumption list otherwise, and the room list replaces both when rankType is "room".
     */
    private void requestMoneyData() {
        String url;
        if (isPretty()) {
            url = "/ranking_api/earnings_ranking_list";
        } else {
            url = "/ranking_api/consumption_ranking_list";
        }
        if (isRoom()){
            url = "/ranking_api/room_ranking_lists";
        }

        Api.getRankListData(url,uId, uToken, page,isWeek, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return VoiceMainAppRankListFragment.this.getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                final JsonRequestVoiceRank jsonObj = JsonRequestVoiceRank.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    List<VocieRankModel> list = jsonObj.getList();
                    // First page: the header receives the whole reply, while the rows skip indices
                    // 0 to 2, so a reply of 10 entries leaves 7 rows. Later pages are appended
                    // whole.
                    if (page == 1) {
                        headView.setMl(isPretty());
                        headView.setIsRoom(isRoom());
                        headView.setData(jsonObj.getList());

                        mListRankData.clear();
                        for (int i = 0; i < list.size(); i++) {
                            if (i > 2){
                                mListRankData.add(list.get(i));

                            }
                        }

                    } else {
                        mListRankData.addAll(list);
                    }


                    // An empty first page shows the empty layout; an empty later page tells the
                    // adapter there is nothing more to load.
                    if (list.size() == 0) {
                       if (page == 1){
                           recyclerRankingAdapter.setEmptyView(R.layout.empty_layout);

                       }else {
                           recyclerRankingAdapter.loadMoreEnd();
                       }
                    } else {
                        recyclerRankingAdapter.loadMoreComplete();
                    }


                    // Only the first page re-attaches the list through setNewData; appended pages
                    // rely on the notify call below.
                    if (page == 1) {
                        recyclerRankingAdapter.setNewData(mListRankData);
                    }

                    recyclerRankingAdapter.notifyDataSetChanged();
                } else {
                    // A non-success code undoes the increment from onLoadMoreRequested, so a retry
                    // asks for the same page; on page 1 it stays at 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                    recyclerRankingAdapter.loadMoreFail();
                }
                // Ends the swipe-refresh spinner whatever the reply contained.
                rankingFresh.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
                // Same rollback as for a non-success reply, so the failed page is requested again
                // on the next load-more.
                if (page > 1) {
                    page = page - 1;
                }
                recyclerRankingAdapter.loadMoreFail();
                rankingFresh.setRefreshing(false);
            }
        });
    }

    private boolean isPretty() {
        return "pretty".equals(rankType);
    }

    private boolean isRoom(){
        return "room".equals(rankType);
    }

    /**
     * Returns this so it can be chained with setRankType before the fragment is shown.
     */
    public VoiceMainAppRankListFragment setShowBottom(boolean isShow){
        this.isShow = isShow;
        return this;
    }

    /**
     * The week flag comes first here and the rank type second.
     */
    public VoiceMainAppRankListFragment setRankType(String isWeek,String rankType) {
        this.rankType = rankType;
        this.isWeek = isWeek;
        return this;
    }
}
