/*
 * Shows a ranking list whose top entries go to a header view and the rest to a pageable list below
 * it, with pull-to-refresh and load-more. The chained setters set the mode fields that initSet and
 * requestMoneyData read. isML and isRoom choose the endpoint and the click action, isWeek chooses
 * the period, and setShowBottom chooses whether the bottom bar shows. initSet builds the adapter
 * and attaches the header. fetchData, onRefresh and onLoadMoreRequested set page and call
 * requestMoneyData, whose callback splits page 1 between header and body and appends later pages
 * to the body.
 */
package com.daldenor.voice.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.daldenor.voice.ui.live.view.VocieRankingHeaderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VoiceAppRankListFragment extends BaseFragment {
    /**
     * Found with findViewById in initView, unlike bottom, which the binding sets.
     */
    private SwipeRefreshLayout rankingFresh;
    private RecyclerView rankingRecycler;
    private RecyclerVoiceRankingAdapter recyclerRankingAdapter;
    private VocieRankingHeaderView headView;
    /**
     * Holds the whole first page, which is passed to the header.
     */
    private List<VocieRankModel> headerDatas = new ArrayList<>();
    /**
     * Holds the page 1 entries after the first three, plus all entries of later pages; the adapter
     * and the click handler read from it.
     */
    private List<VocieRankModel> bodyDatas = new ArrayList<>();
    /**
     * True requests the earnings ranking and false the consumption ranking, unless isRoom
     * overrides both.
     */
    boolean isML = true;//魅力
    private int page = 1;
    private boolean isRoom = false;//是否是房间排行
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    private boolean isShow;
    /**
     * Sent as period "weeks" when true, "all" otherwise.
     */
    private boolean isWeek;

    @Override
    protected View getBaseView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_voice_ranking_list, container, false);
    }

    @Override
    protected void initView(View rootView) {
        rankingFresh = rootView.findViewById(R.id.ranking_fresh);
        rankingRecycler = rootView.findViewById(R.id.ranking_recyclerview);
        headView = new VocieRankingHeaderView(getContext());
    }

    @Override
    public void fetchData() {
        page = 1;
        requestMoneyData();
    }

    @Override
    protected void initDate(View rootView) {
    }

    @Override
    protected void initSet(View rootView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rankingRecycler.setHasFixedSize(true);
        rankingRecycler.setLayoutManager(layoutManager);
        rankingFresh.setOnRefreshListener(this);
        // When initSet runs again, the old adapter first gives up its header and footer, so the
        // single headView is free to be added to the new adapter.
        if (recyclerRankingAdapter != null) {
            recyclerRankingAdapter.removeAllHeaderView();
            recyclerRankingAdapter.removeAllFooterView();
        }
        recyclerRankingAdapter = new RecyclerVoiceRankingAdapter(bodyDatas, getContext(), isRoom,isML);
        headView.setIsRoom(isRoom);
        recyclerRankingAdapter.addHeaderView(headView);
        recyclerRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the id of the bodyDatas entry at the clicked position; user rankings open a
                // profile, room rankings enter the room.
                if (!isRoom()) {
                    Common.jumpUserPage(getContext(), bodyDatas.get(position).getId());
                } else {
                    Common.enterLiveRoom(getActivity(),bodyDatas.get(position).getId());
                }
            }
        });
        recyclerRankingAdapter.setOnLoadMoreListener(this, rankingRecycler);
        recyclerRankingAdapter.disableLoadMoreIfNotFullPage();
        rankingRecycler.setAdapter(recyclerRankingAdapter);
        // isShow is read only here, so setShowBottom has to be called before initSet runs.
        if (isShow) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initDisplayData(View rootView) {

    }


    @Override
    public void onRefresh() {
        page = 1;
        requestMoneyData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestMoneyData();
    }

    private void requestMoneyData() {
        // isRoom is checked last, so it wins: isRoom true with isML false still asks for
        // room_ranking_lists.
        String url = "/ranking_api/earnings_ranking_list";
        if (!isML) {
            url = "/ranking_api/consumption_ranking_list";
        }
        if (isRoom) {
           url = "/ranking_api/room_ranking_lists";
        }
        Api.getRankListData(url, uId, uToken, page,isWeek?"weeks":"all", new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestVoiceRank result = JsonRequestVoiceRank.getJsonObj(s);
                if (result.getCode() == 1) {
                    List<VocieRankModel> datas = result.getList();
                    if (page == 1) {
                        headerDatas.clear();
                        bodyDatas.clear();
                        // addAll copies the entries into headerDatas, so the removals below leave
                        // the header's list whole.
                        headerDatas.addAll(datas);
                        headView.setMl(isML);
                        headView.setIsRoom(isRoom);
                        headView.setData(getActivity(), headerDatas);
                        // With at least four entries the first three are taken out, highest index
                        // first so each index still names an original entry, and the rest become
                        // the body: ten entries give the header ten and the body seven. With one
                        // to three entries the body stays empty.
                        if (datas.size() >= 4) {
                            datas.remove(2);//下面Adapter 数据第三条清理掉，在调用setData 清理之后移除
                            datas.remove(1);
                            datas.remove(0);
                            bodyDatas.addAll(datas);
                        }
                    } else {
                        bodyDatas.addAll(datas);
                    }
                    // Checked after the trim: a page 1 of four entries leaves one and completes
                    // load-more, while a page 1 with none shows the empty layout.
                    if (datas.size() == 0) {
                        if (page == 1) {
                            recyclerRankingAdapter.setEmptyView(R.layout.layout_empty);
                        } else {
                            recyclerRankingAdapter.loadMoreEnd();
                        }
                    } else {
                        recyclerRankingAdapter.loadMoreComplete();
                    }
                    if (page == 1) {
                        recyclerRankingAdapter.setNewData(bodyDatas);
                    }
                    recyclerRankingAdapter.notifyDataSetChanged();
                } else {
                    // A failed request steps a load-more page back so it is asked for again;
                    // loadMoreFail is called on page 1 failures too.
                    if (page > 1) {
                        page = page - 1;
                    }
                    recyclerRankingAdapter.loadMoreFail();
                }
                // Stops the refresh indicator whatever the result code.
                rankingFresh.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(e.getMessage());
                if (page > 1) {
                    page = page - 1;
                }
                recyclerRankingAdapter.loadMoreFail();
                rankingFresh.setRefreshing(false);
            }
        });
    }

    /**
     * Besides the endpoint, this decides whether a click opens a profile or enters a room.
     */
    public VoiceAppRankListFragment setIsRoom(boolean isRoom) {
        this.isRoom = isRoom;
        return this;
    }

    private boolean isRoom() {
        return isRoom;
    }

    public VoiceAppRankListFragment setMl(boolean ml) {
        this.isML = ml;
        return this;
    }

    public VoiceAppRankListFragment setShowBottom(boolean showBottom) {
        isShow = showBottom;
        return this;
    }

    public VoiceAppRankListFragment setIsWeek(boolean isWeek) {
        this.isWeek = isWeek;
        return this;
    }
}
