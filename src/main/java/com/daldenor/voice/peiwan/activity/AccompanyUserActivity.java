/*
 * Shows a paged list of companion users for one game and lets the user narrow it by sex, sort
 * order, game, and a popup of city, price and other options. Each filter change sets page to 1 and
 * calls initListData, which sends every current filter field to Api.getAccompanyHomeData.
 * onLoadDataResult then replaces the rows for page 1 or appends them for later pages. Each list
 * request takes a new sequence number, and responses from older requests are dropped. Separately,
 * getFliterData loads the current game's feature and price options into featuresList and
 * priceList, and the filter popup reads them when it opens.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.view.SmallSoundItemView;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.adaper.HomeTypeListAdapter;
import com.daldenor.voice.peiwan.adaper.HomeTypeListBean;
import com.daldenor.voice.peiwan.dialog.AccompanyFilterPopWindow;
import com.daldenor.voice.peiwan.dialog.AccompanyGameListDialog;
import com.daldenor.voice.peiwan.json.FilteBean;
import com.daldenor.voice.peiwan.json.OrderCinfigBean;
import com.daldenor.voice.peiwan.json.StringsBean;
import com.daldenor.voice.widget.AccompanyListPopWindow;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 陪玩师列表页面
 */
public class AccompanyUserActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, HomeTypeListAdapter.VoiceClickListener {
    @BindView(R.id.accompany_list_rv)
    RecyclerView accompanyListRv;
    @BindView(R.id.game_accompany_sex_tv)
    TextView sexInfoTv;
    @BindView(R.id.game_first_sel_tv)
    TextView firstSelTv;
    @BindView(R.id.game_accompany_only_tv)
    TextView gameNameTv;

    @BindView(R.id.game_accompany_sex_arrow_iv)
    ImageView arrowSexIv;
    @BindView(R.id.game_first_sel_arrow_iv)
    ImageView firstSelIv;
    @BindView(R.id.game_accompany_filter_arrow_iv)
    ImageView arrowFilterIv;
    @BindView(R.id.view_refresh)
    SwipeRefreshLayout view_refresh;

    private QMUITopBar qmuiTopBar;

    private AccompanyListPopWindow accompanyListPopWindow;

    private HomeTypeListAdapter baseQuickAdapter;

    //筛选的游戏操作
    private List<OrderCinfigBean.FeaturesBean> featuresList;
    /**
     * Together with featuresList, this is replaced on each successful getFliterData response and
     * handed to AccompanyFilterPopWindow when it opens. Both stay null until the first response
     * arrives.
     */
    private List<OrderCinfigBean.ConsumptionBean> priceList;

    /**
     * 页数
     */
    protected int page = 1;
    //列表请求序号，只处理最近一次请求的结果
    private int listRequestSeq = 0;

    /**
     * Replaced in initData from the "gameId" intent extra. If that extra is missing,
     * getStringExtra returns null, which TextUtils.isEmpty also treats as empty, so the filter
     * popup stays blocked.
     */
    private String gameId = ""; //游戏ID
    private String sex = "";           //性别 1男2女，空为全部
    private String city = "";           //城市
    private String other = "";           //筛选的其他数据
    private String maxPrice = "";       //筛选的最大价格
    private String minPrice = "";       //筛选的最小价格
    /**
     * Holds the id of the selected firstList entry. It is sent as the sort parameter of the list
     * request.
     */
    private String type = "";           //排序方式


    //数据
    protected List<HomeTypeListBean.DataBean> dataList = new ArrayList<>();
    //性别筛选数据
    private List<StringsBean> sexList = new ArrayList<>();
    //推荐数据
    private List<StringsBean> firstList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_user;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        //设置顶部栏
        String gameNameStr = getIntent().getStringExtra("gameName");
        // The same "gameName" extra also becomes the top bar title below.
        gameNameTv.setText(gameNameStr);

        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The button gets the id all_backbtn, so its click reaches onClick, which finishes the
        // activity for that id.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(gameNameStr);

        LinearLayoutManager manager = new LinearLayoutManager(getNowContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        accompanyListRv.setLayoutManager(manager);
        baseQuickAdapter = new HomeTypeListAdapter(getNowContext(), dataList);
        accompanyListRv.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnLoadMoreListener(this, accompanyListRv);
        // Keeps load-more from firing when the first page does not fill the screen.
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        // Shown by the adapter whenever dataList is empty.
        baseQuickAdapter.setEmptyView(R.layout.layout_empty);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setVoiceClickListener(this);

        view_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onLoadDataResult clears and replaces the rows. The spinner
                // is stopped in the request's onAfter.
                page = 1;
                initListData();
            }
        });

    }

    @Override
    protected void initData() {
        // Read before the first request, because initListData reads every filter field at call
        // time. That first request therefore also carries type as it is now, since
        // initFirstListData runs afterwards.
        gameId = getIntent().getStringExtra("gameId");
        initListData();
        initFilterData();       //筛选性别数据
        initFirstListData();     //筛选首选数据
        getFliterData();        //获取游戏接口数据
    }

    //性别筛选选项数据
    private void initFilterData() {
        sexList.clear();
        // Entry ids become the sex field: "" for all, "1" and "2" for the two sexes. The first
        // entry starts selected to match the initial sex of "".
        sexList.add(new StringsBean("", getResources().getString(R.string.filter_sex_all), true));
        sexList.add(new StringsBean("1", getResources().getString(R.string.filter_sex_man), false));
        sexList.add(new StringsBean("2", getResources().getString(R.string.filter_sex_woman), false));
    }

    //首选数据初始化
    private void initFirstListData() {
        firstList.clear();
        // Entry ids "1" to "5" become the type field. The first entry starts selected, and type is
        // set to "1" to match it.
        firstList.add(new StringsBean("1", getResources().getString(R.string.filter_show_recommend_first), true));
        firstList.add(new StringsBean("2", getResources().getString(R.string.filter_show_service_first), false));
        firstList.add(new StringsBean("3", getResources().getString(R.string.filter_show_god_first), false));
        firstList.add(new StringsBean("4", getResources().getString(R.string.filter_show_location_first), false));
        firstList.add(new StringsBean("5", getResources().getString(R.string.filter_show_price_first), false));
        type = "1";
    }

    @Override
    @OnClick({R.id.game_accompany_sex_ll, R.id.game_accompany_only_ll, R.id.game_accompany_filter_ll, R.id.game_first_sel_ll})
    public void onClick(View v) {
        // The base class handles the click first. Back-button clicks are also routed here through
        // the id set in initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.game_accompany_sex_ll:        //性别选择
                arrowSexIv.setImageResource(R.mipmap.arrow_up);
                // A new popup is built on every open and the field is overwritten. The selection
                // survives because it is stored in sexList itself.
                accompanyListPopWindow = new AccompanyListPopWindow(AccompanyUserActivity.this);
                accompanyListPopWindow.showAsDropDown(accompanyListPopWindow, sexInfoTv, 0, 2);
                accompanyListPopWindow.setData(sexList);
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onSingerSelectItemListener(int pos) {
                        // Single choice: exactly the tapped entry is marked. For example, pos 2
                        // selects id "2" and clears the other two.
                        for (int i = 0; i < sexList.size(); i++) {
                            if (i == pos) {
                                sexList.get(i).setSelect(true);
                            } else {
                                sexList.get(i).setSelect(false);
                            }
                        }
                        sexInfoTv.setText(sexList.get(pos).getTitle());
                        page = 1;
                        // Tapping pos 0 sets sex to "", which requests all users.
                        sex = sexList.get(pos).getId();
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {
                        arrowSexIv.setImageResource(R.mipmap.arrow_down);
                    }
                });
                break;
            case R.id.game_accompany_only_ll://游戏选择
                // A new dialog is created on each tap. Picking a game resets the game-dependent
                // filters before the list is requested again.
                AccompanyGameListDialog accompanyGameListDialog = new AccompanyGameListDialog(AccompanyUserActivity.this);
                accompanyGameListDialog.show();
                accompanyGameListDialog.setSelectItemListener(new AccompanyGameListDialog.SelectItemListener() {
                    @Override
                    public void onSelectItemListener(String id, String title) {
                        // Switching game clears city, price and other, because the
                        // options depend on the game; the sex and sort choices are kept.
                        page = 1;
                        gameId = id;
                        gameNameTv.setText(title);
                        qmuiTopBar.setTitle(title);
                        toInitFilterData();
                        // Runs after gameId is updated so the options belong to the new game.
                        // Until its response arrives, featuresList and priceList still hold the
                        // previous game's options.
                        getFliterData();
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {

                    }
                });
                break;
            case R.id.game_first_sel_ll: //首选
                firstSelIv.setImageResource(R.mipmap.arrow_up);
                accompanyListPopWindow = new AccompanyListPopWindow(AccompanyUserActivity.this);
                // Anchored under sexInfoTv, like the other popups on this screen.
                accompanyListPopWindow.showAsDropDown(accompanyListPopWindow, sexInfoTv, 0, 2);
                accompanyListPopWindow.setData(firstList);
                accompanyListPopWindow.setSelectItemListener(new AccompanyListPopWindow.SelectItemListener() {
                    @Override
                    public void onSingerSelectItemListener(int pos) {
                        for (int i = 0; i < firstList.size(); i++) {
                            if (i == pos) {
                                firstList.get(i).setSelect(true);
                            } else {
                                firstList.get(i).setSelect(false);
                            }
                        }
                        firstSelTv.setText(firstList.get(pos).getTitle());
                        page = 1;
                        // For example, pos 4 sets type to "5".
                        type = firstList.get(pos).getId();
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {
                        firstSelIv.setImageResource(R.mipmap.arrow_down);
                    }
                });
                break;
            case R.id.game_accompany_filter_ll://其他筛选条件
                // The filter options are loaded per gameId, so the popup is not offered without a
                // game.
                if (TextUtils.isEmpty(gameId)) {
                    ToastUtils.showShort(getResources().getString(R.string.should_select_class));
                    return;
                }
                arrowFilterIv.setImageResource(R.mipmap.arrow_up);
                // This popup is a local, so the accompanyListPopWindow field is left unchanged
                // here. The last argument tells the popup whether a city filter is active.
                AccompanyFilterPopWindow filterPopWindow = new AccompanyFilterPopWindow(AccompanyUserActivity.this, featuresList, priceList, !TextUtils.isEmpty(city));
                // Positioned under sexInfoTv with a 2 px vertical offset.
                filterPopWindow.showAsDropDown(filterPopWindow, sexInfoTv, 0, 2);

                filterPopWindow.setSelectItemListener(new AccompanyFilterPopWindow.SelectItemListener() {
                    @Override
                    public void onSelectItemListener(FilteBean filteBean) {
                        page = 1;
                        // With no other key chosen, the stored filters are cleared and the options
                        // are fetched again for the current game, before the new choice is applied.
                        if (TextUtils.isEmpty(filteBean.getOtherKey())) {     //没有其他筛选条件时重置筛选数据
                            // This branch also calls getFliterData, which reloads featuresList and
                            // priceList for the current gameId.
                            toInitFilterData();
                            getFliterData();
                        }
                        other = filteBean.getOtherKey();
                        maxPrice = filteBean.getMaxPrice();
                        minPrice = filteBean.getMinPrice();
                        city = filteBean.getCity();
                        // The request is sent with the values just chosen.
                        initListData();
                    }

                    @Override
                    public void onDissmissListener() {
                        arrowFilterIv.setImageResource(R.mipmap.arrow_down);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Clears every filter except sex, sort type and gameId; callers set page back to 1 themselves.
     */
    private void toInitFilterData() {
        city = "";
        maxPrice = "";
        minPrice = "";
        other = "";
    }

    /**
     * 初始化列表数据
     */
    private void initListData() {
        // Each call takes the next number, and the callback compares it with the latest. For
        // example, if a refresh sends request 3 and a sex change then sends request 4, a late
        // reply to 3 is ignored.
        final int requestSeq = ++listRequestSeq;
        // page and sex are turned into strings by concatenation. All filter values are captured
        // when the request is built, not when the reply arrives.
        Api.getAccompanyHomeData(page + "", sex + "", gameId, city, minPrice, maxPrice, type, other, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("AccompanyHomeData", s);
                // Stale replies stop here, before parsing. onAfter still runs for them, so the
                // refresh spinner is stopped either way.
                if (requestSeq != listRequestSeq) {
                    return;
                }
                HomeTypeListBean listBean = new Gson().fromJson(s, HomeTypeListBean.class);
                // A code of 1 means success, and its data list is applied. Any other code shows
                // the server message as a toast.
                if (listBean.getCode() == 1) {
                    onLoadDataResult(listBean.getData());
                } else {
                    showToastMsg(listBean.getMsg());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                // Runs once the request finishes, so the pull-to-refresh spinner is cleared after
                // success or error.
                view_refresh.setRefreshing(false);
            }
        });
    }

    protected void onLoadDataResult(List<HomeTypeListBean.DataBean> list) {
        // A first page replaces the old rows instead of adding to them.
        if (page == 1) {
            dataList.clear();
        }
        // An empty page ends load-more. A non-empty page only completes the current load, so
        // scrolling can ask for the next one.
        if (list.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        dataList.addAll(list);
        if (page == 1) {
            // For page 1 the list is handed to the adapter anew. Later pages only notify it,
            // because the rows were appended to the same list.
            baseQuickAdapter.setNewData(dataList);
        } else {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    //加载当前游戏对应的服务、消费筛选数据
    private void getFliterData() {
        // Sends the stored user id and token together with the current gameId.
        Api.getFliterData(SaveData.getInstance().id, SaveData.getInstance().token, gameId + "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getOrderConfigData", s);
                OrderCinfigBean orderCinfigBean = new Gson().fromJson(s, OrderCinfigBean.class);
                if (orderCinfigBean.getCode() == 1) {
                    OrderCinfigBean.OrderDataBean dataBean = orderCinfigBean.getData();
                    // Replaces both option lists that the filter popup reads.
                    featuresList = dataBean.getList();
                    priceList = dataBean.getPrice();

                } else {
                    ToastUtils.showShort(orderCinfigBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 is shown, scrolling to the end requests page 2. Because page
        // is then above 1, the result is appended.
        page++;
        initListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getNowContext(), AccompanySkillDetailActivity.class);
        // The adapter position indexes dataList directly. The row id is passed as a string under
        // "rid".
        intent.putExtra("rid", dataList.get(position).getId() + "");
        startActivity(intent);
    }

    @Override
    public void onVoiceClickListener(SmallSoundItemView soundItemView, int position) {
        // Stops whatever the shared playback manager is playing before the tapped item starts, so
        // clips do not overlap.
        AudioPlaybackManager.getInstance().stopAudio();
        soundItemView.playSound();
    }
}
