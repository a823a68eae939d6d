/*
 * Base for paged list screens. Subclasses supply the adapter and an optional header, and the page
 * counter decides whether results replace or extend the shared dataList. Refresh sets page to 1
 * and load-more increments it, and both then call requestGetData(false). Results come back through
 * onLoadDataResult or onLoadDataError, which stop the refresh spinner and update the adapter's
 * load-more footer. Child clicks on items are routed here but do nothing unless a subclass
 * overrides them.
 */
package com.daldenor.voice.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseUnItemClickListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rv_content_list)
    RecyclerView mRvContentList;


    protected int page = 1;

    protected BaseQuickAdapter baseQuickAdapter;

    protected List<T> dataList = new ArrayList<>();


    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    protected void initView(View view) {
        // The adapter must exist before the header, layout manager and listeners below are
        // attached to it.
        baseQuickAdapter = getBaseQuickAdapter();
        mRvContentList.setLayoutManager(getLayoutManage());
        if (getHeaderView() != null) {
            baseQuickAdapter.addHeaderView(getHeaderView());
        }
        mRvContentList.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        // Load-more stays off while the first page does not fill the list. With
        // setHeaderAndEmpty(true), the header stays visible alongside the empty view.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setHeaderAndEmpty(true);
    }

    @Override
    protected void initDate(View view) {

    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected View getHeaderView() {
        return null;
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Merges one page of results. Page 1 clears dataList before appending, and later pages append.
     * For example, page 2 with 10 items adds them after the existing ones and notifies the
     * adapter. Page 1 with 0 items shows the empty layout and ends load-more.
     */
    protected void onLoadDataResult(List<T> data) {
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (page == 1) {
            dataList.clear();
        }
        // Covers results that arrive while the adapter field is still unset.
        if (baseQuickAdapter == null) {
            baseQuickAdapter = getBaseQuickAdapter();
        }
        // Null data ends load-more and returns after the adapter is told that page 1 may have
        // cleared dataList.
        if (data == null) {
            baseQuickAdapter.notifyDataSetChanged();
            baseQuickAdapter.loadMoreEnd();
            return;
        }
        // Any empty page ends load-more. Only the first page also shows the empty layout.
        if (data.size() == 0) {
            if (page == 1) {
                baseQuickAdapter.setEmptyView(R.layout.layout_empty);
                baseQuickAdapter.loadMoreEnd();
            } else {
                baseQuickAdapter.loadMoreEnd();
            }
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(data);
        // Page 1 passes dataList itself to the adapter with setNewData. Later pages only notify,
        // because the adapter already holds that list.
        if (page == 1) {
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the items already shown stay in place. Ending load-more stops the footer from
     * requesting again.
     */
    protected void onLoadDataError() {
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (baseQuickAdapter == null) {
            baseQuickAdapter = getBaseQuickAdapter();
        }
        baseQuickAdapter.notifyDataSetChanged();
        baseQuickAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        // Whether another page exists is judged from the current item count alone. page is
        // incremented only when it does.
        if (Utils.isHasNextPage(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // With page back at 1, the next onLoadDataResult replaces dataList instead of appending to
        // it.
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
