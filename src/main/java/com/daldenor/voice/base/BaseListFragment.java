package com.daldenor.voice.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list base: a pull-to-refresh RecyclerView (bound by BaseListFragment_ViewBinding) over
 * dataList through the subclass's adapter. The subclass loads page "page" in requestGetData and
 * hands the result to onLoadDataResult (or calls onLoadDataError). Pull-to-refresh goes back to
 * page 1; load-more asks for the next page while Utils.isHasNextPage judges that one may exist.
 * Item and item-child clicks come to onItemClick / onItemChildClick.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.rv_content_list)
    protected RecyclerView mRvContentList;

    protected int page = 1;

    protected BaseQuickAdapter baseQuickAdapter;

    protected List<T> dataList = new ArrayList<>();

    /** The list layout (sw_refresh + rv_content_list); subclasses may give their own. */
    @Override
    protected int getRes() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View view) {
        // The adapter must exist before the layout manager, listeners and load-more are attached.
        baseQuickAdapter = getBaseQuickAdapter();
        mRvContentList.setLayoutManager(getLayoutManage());
        if (getLeftPadding() != 0 || getRightPadding() != 0) {
            mRvContentList.setPadding(getLeftPadding(), mRvContentList.getPaddingTop(), getRightPadding(), mRvContentList.getPaddingBottom());
            mRvContentList.setClipToPadding(false);
        }
        mRvContentList.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, mRvContentList);
        // Load-more does not fire while the first page does not fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    /** The adapter over dataList. */
    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    /** Loads page "page"; the answer goes to onLoadDataResult / onLoadDataError. */
    @Override
    protected abstract void requestGetData(boolean isRefresh);

    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    /** Left padding of the list, in px. */
    public int getLeftPadding() {
        return 0;
    }

    /** Right padding of the list, in px. */
    public int getRightPadding() {
        return 0;
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    /**
     * A loaded page: page 1 replaces the list, later pages are appended. An empty first page shows
     * the empty layout; an empty later page ends load-more.
     */
    protected void onLoadDataResult(List<T> data) {
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        if (page == 1) {
            dataList.clear();
        }
        if (baseQuickAdapter == null) {
            baseQuickAdapter = getBaseQuickAdapter();
        }
        if (data == null) {
            baseQuickAdapter.notifyDataSetChanged();
            baseQuickAdapter.loadMoreEnd();
            return;
        }
        if (data.size() == 0) {
            if (page == 1) {
                baseQuickAdapter.setEmptyView(R.layout.layout_empty);
            }
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(data);
        if (page == 1) {
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /** A failed load: the spinner stops and load-more ends until the next refresh. */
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
        if (Utils.isHasNextPage(dataList.size())) {
            page++;
            requestGetData(false);
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
