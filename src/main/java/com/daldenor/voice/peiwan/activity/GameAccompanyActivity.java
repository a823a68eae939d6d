/*
 * Lists, in a two-column grid, entries for one game taken from the "game" intent extra, one page
 * at a time, with pull-to-refresh, load-more and four filter values. The page counter and the
 * filter values (sort, sex, consumption, features) are shared fields: a refresh or any filter
 * change sets page to 1 and requests again, while load-more increments it first. initListData
 * sends all of them in one request, and its callback either passes the rows to onLoadDataResult,
 * which replaces or appends, or calls onLoadDataFail, which rolls the page back. Sort and sex come
 * from popups, and the other two come from the right-hand drawer fragment.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.adaper.HomeTypeListAdapter;
import com.daldenor.voice.peiwan.adaper.HomeTypeListBean;
import com.daldenor.voice.peiwan.fragment.ProductListSlideFragment;
import com.daldenor.voice.peiwan.json.GameBeanX;
import com.daldenor.voice.peiwan.json.StringsBean;
import com.daldenor.voice.widget.AccompanyListPopWindow;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GameAccompanyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProductListSlideFragment.AccompanyListFilterListener {
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.accompany_list_rv)
    protected RecyclerView accompanyListRv;
    private String url;
    /**
     * 1-based number of the page to request next. It is reset to 1 for a refresh or a filter
     * change.
     */
    protected int page = 1;

    private HomeTypeListAdapter baseQuickAdapter;
    /**
     * Rows shown by the adapter. Page 1 replaces its contents, and later pages append to it.
     */
    protected List<HomeTypeListBean.DataBean> dataList = new ArrayList<>();
    private GameBeanX gameBeanX;
    private QMUITopBar qmuiTopBar;

    ///删选
    private List<StringsBean> sortList = new ArrayList<>();
    private List<StringsBean> sexList = new ArrayList<>();

    /**
     * Filter values sent with every request. All four start empty, so the first request sends
     * empty strings for each.
     */
    private String sort = "";
    private String sex = "";
    private String consumption = "";
    private String features = "";

    ////只有 男神 价格
    @BindView(R.id.game_accompany_only_tv)
    TextView onlyTv;
    private AccompanyListPopWindow accompanyListPopWindow;

    private FragmentManager fManager;
    private ProductListSlideFragment fg_rightMenu;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_game_accompany;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {

        QMUIStatusBarHelper.translucent(this);

        StatusBarUtil.setLightMode(this);
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        gameBeanX = (GameBeanX) getIntent().getSerializableExtra("game");
        initTopBar();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        accompanyListRv.setLayoutManager(layoutManager);
        baseQuickAdapter = new HomeTypeListAdapter(this, dataList);
        accompanyListRv.setAdapter(baseQuickAdapter);
        mSwRefresh.setOnRefreshListener(this);
        baseQuickAdapter.setOnLoadMoreListener(this, accompanyListRv);
        // Load-more stays off while the first page doesn't fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setEmptyView(R.layout.empt_data_layout);
        fManager = getSupportFragmentManager();
        // The drawer fragment is looked up from the layout. PriceFailter uses it right after, so
        // this lookup must come first.
        fg_rightMenu = (ProductListSlideFragment) fManager.findFragmentById(R.id.fg_right_menu);
        PriceFailter();
        initFilterData();

    }


    private void initTopBar() {
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(gameBeanX.getName() + "");
    }
    private void PriceFailter() {
        // Locks the right drawer shut against swipes. The filter button opens it through
        // openDrawer, which is the only way it opens.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Gives the fragment the drawer and the game id as a string. The fragment reports choices
        // back through onAccompanyListFilterListener.
        fg_rightMenu.setDrawerLayout(drawer_layout, this, gameBeanX.getId() + "");
        fg_rightMenu.setAccompanyListFilterListener(this);

    }

    @Override
    protected void initData() {
        // initListData needs gameBeanX, so it is set here too, without relying on initView.
        gameBeanX = (GameBeanX) getIntent().getSerializableExtra("game");

        initListData();
    }

    private void initListData() {
        url = "/game_index_api/recommend";
        Api.getAccompanyHomeData(url, gameBeanX.getId() + "", page, sort, sex, features, consumption, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {


                Log.e("AccompanyHomeData", s);
                HomeTypeListBean homeTypeListBean = new Gson().fromJson(s, HomeTypeListBean.class);
                // Code 1 is success. Any other code rolls the page back as a network error does
                // and toasts the server's message.
                if (homeTypeListBean.getCode() == 1) {
                    onLoadDataResult(homeTypeListBean.getData());
                } else {
                    onLoadDataFail();
                    showToastMsg(homeTypeListBean.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadDataFail();
            }
        });

    }

    @Override
    @OnClick({R.id.game_accompany_only_tv, R.id.game_accompany_sex_tv, R.id.game_accompany_filter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.game_accompany_only_tv:

                // A new popup is built on each tap and given the shared sortList, so it shows the
                // selection kept from earlier choices.
                accompanyListPopWindow = new AccompanyListPopWindow(this);

                accompanyListPopWindow.showAsDropDown(onlyTv);
                accompanyListPopWindow.setData(sortList);
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onSingerSelectItemListener(int position) {
                        // Marks only the tapped entry as selected, then restarts at page 1 with
                        // that entry's id as the sort value. For example, tapping position 1 sends
                        // sort "1".
                        for (int i = 0; i < sortList.size(); i++) {
                            if (i == position) {
                                sortList.get(i).setSelect(true);
                            } else {
                                sortList.get(i).setSelect(false);
                            }

                        }
                        page = 1;
                        sort = sortList.get(position).getId();
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });

                break;
            case R.id.game_accompany_sex_tv:
                accompanyListPopWindow = new AccompanyListPopWindow(this);
                accompanyListPopWindow.showAsDropDown(onlyTv);
                accompanyListPopWindow.setData(sexList);
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onSingerSelectItemListener(int position) {
                        // Same single-choice update for sex: position 0 sends an empty string, 1
                        // sends "1" and 2 sends "2".
                        for (int i = 0; i < sexList.size(); i++) {
                            if (i == position) {
                                sexList.get(i).setSelect(true);
                            } else {
                                sexList.get(i).setSelect(false);
                            }

                        }
                        page = 1;
                        sex = sexList.get(position).getId();

                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });

                break;
            case R.id.game_accompany_filter_tv:
                drawer_layout.openDrawer(Gravity.RIGHT);

                break;
            default:
                break;

        }
    }

    private void initFilterData() {
        sortList.clear();
        sexList.clear();
        // The third argument marks which entry shows as selected at start, and in each list that
        // is the first entry.
        sortList.add(new StringsBean("0", getResources().getString(R.string.filter_normal_sequence), true));
        sortList.add(new StringsBean("1", getResources().getString(R.string.filter_show_god_first), false));
        sexList.add(new StringsBean("", getResources().getString(R.string.filter_sex_all), true));
        sexList.add(new StringsBean("1", getResources().getString(R.string.filter_sex_man), false));
        sexList.add(new StringsBean("2", getResources().getString(R.string.filter_sex_woman), false));
    }


    /**
     * A failure undoes the page step. For example, a failed request for page 3 leaves page at 2,
     * so the next load-more asks for 3 again. Page 1 has nothing to undo.
     */
    private void onLoadDataFail() {
        mSwRefresh.setRefreshing(false);
        if (page > 1) {
            page--;
            baseQuickAdapter.loadMoreFail();
        }
    }

    protected void onLoadDataResult(List<HomeTypeListBean.DataBean> data) {
        mSwRefresh.setRefreshing(false);
        // Page 1 starts from an empty list, so a refresh or filter change drops the earlier rows.
        if (page == 1) {
            dataList.clear();
        }
        // An empty page ends load-more. Any other page, even a short one, allows another request.
        if (data.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(data);
        // Page 1 hands dataList to the adapter through setNewData. Later pages only call
        // notifyDataSetChanged after appending.
        if (page == 1) {

            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String ex) {

    }


    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    /**
     * Increments before the request, and onLoadDataFail takes the step back if that request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }

    /**
     * Drawer choices: orderUnit becomes consumption and tagId becomes features, while the sort and
     * sex choices are kept.
     */
    @Override
    public void onAccompanyListFilterListener(String orderUnit, String tagId) {
        page = 1;
        this.features = tagId;
        this.consumption = orderUnit;
        initListData();


    }
}
