/*
 * Shows a paged list of income records grouped under month header rows, with a type filter picked
 * from a bottom dialog. Every fetch goes through getIncomeData with the current page and type,
 * then onLoadDataResult and toInitData, which flatten each month group into dataShowList, the list
 * the adapter displays. The fields page, type, monthList and dataShowList are shared by all paths.
 * Pull-to-refresh and a type choice reset page to 1 and clear monthList before fetching, while
 * load-more raises page first. A first-page result replaces the rows and later pages append to
 * them.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.IncomeDataAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.IncomeTypeDialog;
import com.daldenor.voice.json.IncomeBean;
import com.daldenor.voice.json.IncomeDataBean;
import com.daldenor.voice.json.IncomeResultBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收益
 */

public class MyIncomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, IncomeTypeDialog.DialogClickListener {

    @BindView(R.id.reward_rank_rv)
    RecyclerView inComeRv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.all_income_type_tv)
    TextView typeNameTv;
    @BindView(R.id.income_money_tv)
    TextView moneyTv;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    /**
     * Page number sent with each request, starting at 1. It is raised before a load-more and
     * lowered again if that request fails.
     */
    private int page = 1;
    private IncomeDataAdapter baseQuickAdapter;
    /**
     * Row last picked in the type dialog, handed back to the dialog so it opens on the type
     * currently in effect.
     */
    private int dialogSelectPosi = 0;
    /**
     * Filter sent to the server; null until a type is picked in the dialog.
     */
    private String type;
    /**
     * The same list object is given to the adapter at creation and to setNewData, so changes here
     * are what the rows show after a notify.
     */
    List<IncomeBean> dataShowList = new ArrayList<>();
    /**
     * Months that already have a header row in dataShowList. It persists across pages, so a month
     * split over two pages gets one header, and it is cleared whenever page goes back to 1.
     */
    List<String> monthList = new ArrayList<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_income_layout;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        // The back button gets this activity as its listener, so its taps reach onClick under
        // all_backbtn.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.my_earnings));

        // The earnings total comes from the caller as a string extra and is shown as is; it is not
        // fetched here.
        String iconNum = getIntent().getStringExtra("income");
        moneyTv.setText(iconNum);
        inComeRv.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new IncomeDataAdapter(this, dataShowList);
        inComeRv.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, inComeRv);
        // Keeps load-more from firing when the first page does not fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setHeaderAndEmpty(true);
        // This placeholder shows until data arrives; toInitData swaps it for layout_empty when the
        // first page returns no groups.
        baseQuickAdapter.setEmptyView(R.layout.layout_income_history_empty);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        getIncomeData();
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @OnClick(R.id.all_income_type_tv)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;

            //类型筛选
            case R.id.all_income_type_tv:
                IncomeTypeDialog dialog = new IncomeTypeDialog(this, dialogSelectPosi);
                dialog.setDialogClickListener(this);
                dialog.showBottom();
                break;
            default:
                break;
        }
    }

    /**
     * Only a response with code 1 reaches the list; any other code toasts its message, and it or a
     * network error stops the spinner and fails a pending load-more, stepping page back.
     */
    private void getIncomeData() {
        Api.getIncomeData(page, type, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The whole body maps to IncomeResultBean, whose data is the list of month groups
                // for this page.
                IncomeResultBean bean = new Gson().fromJson(s, IncomeResultBean.class);
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getData());
                } else {
                    ToastUtils.showShort(bean.getMsg());
                    mSwRefresh.setRefreshing(false);
                    // Undoes the increment from onLoadMoreRequested, so the next load-more asks
                    // for the same page again. A failure on page 1 needs no undo.
                    if (page > 1) {
                        page--;
                        baseQuickAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    baseQuickAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * Takes the month groups of one page. An empty page tells the adapter there is nothing more to
     * load. On page 1 the old rows are dropped first, so a refresh or a new filter replaces the
     * list instead of appending to it.
     */
    protected void onLoadDataResult(List<IncomeDataBean> dataBean) {
        mSwRefresh.setRefreshing(false);

        if (dataBean.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        if (page == 1) {
            dataShowList.clear();
        }
        toInitData(dataBean);
    }

    /**
     * Groups are handled in order. A group whose month is new gets a title IncomeBean inserted at
     * index 0 of its own list, which is then appended whole. Example: pages 1 and 2 both hold
     * month B; page 1 adds header B plus its rows, and page 2 finds B in monthList and appends
     * only its rows.
     */
    private void toInitData(List<IncomeDataBean> dataBean) {
        for (int i = 0; i < dataBean.size(); i++) {
            if (!isHaveMonth(dataBean.get(i).getTime())) {
                IncomeBean bean = new IncomeBean();
                bean.setTitle(true);
                bean.setMonth(dataBean.get(i).getTime());
                //记录月份
                monthList.add(dataBean.get(i).getTime());
                List<IncomeBean> list = dataBean.get(i).getList();
                // The insert goes into the list returned by getList, so the group's own list gains
                // the header row; no copy is made here.
                list.add(0, bean);
                dataShowList.addAll(list);
            } else {
                List<IncomeBean> list = dataBean.get(i).getList();
                dataShowList.addAll(list);
            }
        }
        if (dataBean.size() == 0) {
            if (page == 1) {
                // A first page with no groups switches the empty view to layout_empty.
                baseQuickAdapter.setEmptyView(R.layout.layout_empty);
                baseQuickAdapter.loadMoreEnd();
            } else {
                baseQuickAdapter.loadMoreEnd();
            }
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Page 1 hands the list to the adapter afresh. Later pages only notify, because their rows
        // were appended to the list the adapter already holds.
        if (page == 1) {
            baseQuickAdapter.setNewData(dataShowList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches by suffix, not equality: the result is true when month ends with any recorded month.
     * With "B" recorded, both "B" and "AB" return true. monthList is scanned in full each call.
     */
    public boolean isHaveMonth(String month) {
        for (int i = 0; i < monthList.size(); i++) {
            if (month.endsWith(monthList.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // monthList is cleared together with the reset to page 1, because onLoadDataResult will
        // clear dataShowList and the headers must be built again.
        monthList.clear();
        page = 1;
        getIncomeData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; the failure paths in getIncomeData lower it again.
        page++;
        getIncomeData();
    }


    @Override
    public void onTypeClickListener(String type, String name,int selectPosi) {
        // Stores the new filter and restarts from page 1, so the list holds only the chosen type.
        dialogSelectPosi=selectPosi;
        this.type = type;
        typeNameTv.setText(name);
        monthList.clear();
        page = 1;
        getIncomeData();
    }
}
