/*
 * Shows one home-page category as a two-column grid of paged results fetched from the server. The
 * pid argument picks the endpoint: "-1" uses the focus-list endpoint and any other value uses the
 * recommend endpoint. Pull-to-refresh resets page to 1 and load-more increments it; both then call
 * fetchData, whose success path goes through onLoadDataResult to replace or extend dataList, the
 * list the adapter was built on. On failure a load-more page is rolled back so the same page is
 * requested again.
 */
package com.daldenor.voice.peiwan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.peiwan.adaper.HomeTypeListAdapter;
import com.daldenor.voice.peiwan.adaper.HomeTypeListBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeTypeContentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rv_content_list)
    protected RecyclerView mRvContentList;


    /**
     * Created in initView around dataList; the callbacks in fetchData and onLoadDataResult use it,
     * so they rely on initView having run first.
     */
    protected BaseQuickAdapter baseQuickAdapter;
    /**
     * Page number sent with each request, starting at 1; page 1 means replace the list, higher
     * pages append to it.
     */
    protected int page = 1;
    /**
     * Set directly by newInstance. When the field is null, as after the fragment is re-created
     * through the empty constructor, fetchData restores it from the "pid" argument.
     */
    private String pid;
    private String url;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    protected List<HomeTypeListBean.DataBean> dataList = new ArrayList<>();


    /**
     * A public no-argument constructor lets the framework re-create the fragment, and pid then
     * comes only from the arguments.
     */
    public HomeTypeContentFragment() {
        // Required empty public constructor
    }


    public static HomeTypeContentFragment newInstance(String pid) {
        HomeTypeContentFragment fragment = new HomeTypeContentFragment();
        Bundle args = new Bundle();
        args.putString("pid", pid);
        fragment.setArguments(args);
        // pid is also stored in the arguments so it survives re-creation, when this field
        // assignment is lost.
        fragment.pid = pid;
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clears any refresh spinner on resume, including the one initView turns on before the
        // first load ends.
        mSwRefresh.setRefreshing(false);
    }

    @Override
    protected void initDate(View view) {

    }



    @Override
    public void fetchData() {

        if (pid == null && getArguments() != null) {
            pid = getArguments().getString("pid");
        }
        // "-1" selects the focus-list endpoint; every other pid, including null, falls to the
        // recommend endpoint.
        if ("-1".equals(pid)){
            //关注推荐
            url = "/game_index_api/get_focus_game_list";
        }else {
            url = "/game_index_api/recommend";
        }

        Api.getAccompanyHomeData(url,pid, page, "", "", "", "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("AccompanyHomeData", s);
                HomeTypeListBean bean = new Gson().fromJson(s, HomeTypeListBean.class);
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list and page unchanged.
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getData());
                } else {
                    showToastMsg(getContext(), bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
                // Rolls back a failed load-more so the next request retries the same page: a
                // failure on page 3 sets page back to 2, and the next load-more asks for 3 again.
                // A failed page 1 keeps page at 1.
                if (page > 1) {
                    page--;
                    baseQuickAdapter.loadMoreFail();
                }
            }
        });
    }

    protected void onLoadDataResult(List<HomeTypeListBean.DataBean> list) {
        mSwRefresh.setRefreshing(false);

        if (page == 1) {
            dataList.clear();
        }
        // An empty page marks the end of the data. Any non-empty page, even a short one, marks the
        // load as complete so another can follow.
        if (list.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        dataList.addAll(list);
        // Page 1 hands dataList to the adapter afresh; later pages only notify, because the
        // adapter already shares dataList. For example, page 1 with 10 items shows 10, then page 2
        // with 6 more shows 16.
        if (page == 1) {
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    protected void initView(View view) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRvContentList.setLayoutManager(layoutManager);
        baseQuickAdapter = new HomeTypeListAdapter(getContext(),dataList);
        mRvContentList.setAdapter(baseQuickAdapter);


        baseQuickAdapter.setOnItemClickListener(this);
        // Shows the spinner at once for the first load; onLoadDataResult, onError or onResume
        // turns it off.
        mSwRefresh.setRefreshing(true);
        // Registers this fragment, so a pull gesture lands in onRefresh.
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        fetchData();
    }



    @Override
    public void onLoadMoreRequested() {
        // Advances before fetching so the request asks for the next page; onError undoes this if
        // the request fails.
        ++page;
        fetchData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
