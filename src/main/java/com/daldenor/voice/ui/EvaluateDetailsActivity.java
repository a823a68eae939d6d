/*
 * Shows one review for the order id passed in the intent. It can also switch to a paged list of
 * all reviews for that order. initView wires the list, sends the detail request and builds the tag
 * adapter. The detail response fills the header views and label tags, and shows the delete option
 * only when the review's author id equals the logged-in user's id. Deleting asks for confirmation,
 * calls deleteEvaluate, then reloads the detail. "View all" hides the detail and loads pages into
 * evaluateList: pull-to-refresh resets Page to 1, and load-more increments it while
 * Utils.isHasNextPage allows.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCImageView;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.EvaluateListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.modle.EvaluateDetailsBean;
import com.daldenor.voice.modle.EvaluateListBean;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.Star;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluateDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.evaluaterv)
    RecyclerView evaluaterv;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.userimg)
    RCImageView userimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.recommend)
    Star recommend;
    @BindView(R.id.oredrtime)
    TextView oredrtime;
    @BindView(R.id.econtent)
    TextView econtent;
    @BindView(R.id.tab_label)
    TagFlowLayout tabLabel;
    @BindView(R.id.placenum)
    TextView placenum;
    @BindView(R.id.personal)
    LinearLayout personal;
    @BindView(R.id.evaluate_emput_ll)
    LinearLayout evaluateEmptyLl;
    @BindView(R.id.evaluate_delete_tv)
    TextView evaluateDeleteTv;
    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout mSwRefresh;
    private EvaluateListAdapter evaluateListAdapter;
    /**
     * Backing list shared with evaluateListAdapter. onLoadDataResult clears it on page 1 and
     * appends on later pages.
     */
    List<EvaluateListBean.DataBean> evaluateList = new ArrayList<>();
    /**
     * Labels shown by tabLabelAdapter; the detail response appends to it.
     */
    private List<String> list = new ArrayList<>();
    private TagAdapter tabLabelAdapter;
    /**
     * 1-based page number sent to getWholeEvaluate.
     */
    private int Page = 1;
    /**
     * Created in GetEvaluate. The delete and list callbacks reuse it, so they depend on
     * GetEvaluate having run; initView ensures this.
     */
    private Gson gson;
    /**
     * Order id taken from the intent extra "id"; used for both the detail and the list requests.
     */
    private String orderid;
    /**
     * Id of the review currently shown, taken from the detail response; deleteEvaluateData sends
     * it.
     */
    private String evaluateCid;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_evaluate_details;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId){

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        titlename.setText(getString(R.string.common_deatail_title));
        preservation.setVisibility(View.GONE);
        orderid = getIntent().getStringExtra("id");
        mSwRefresh.setOnRefreshListener(this);
        evaluaterv.setLayoutManager(new LinearLayoutManager(this));
        evaluateListAdapter = new EvaluateListAdapter(this, evaluateList);
        evaluaterv.setAdapter(evaluateListAdapter);
        evaluateListAdapter.setOnLoadMoreListener(this, evaluaterv);
        evaluateListAdapter.disableLoadMoreIfNotFullPage();
        evaluateListAdapter.setHeaderAndEmpty(true);
        // The detail request goes out before initTag runs. Its success handler uses
        // tabLabelAdapter, so it relies on the asynchronous response arriving after initTag has
        // set the adapter.
        GetEvaluate();
        initTag();


    }

    @Override
    protected void initSet() {

    }

    private void GetEvaluate() {
        // Also stores uId and uToken, which getEvaluateListData later sends.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        gson = new Gson();
        Api.getSeeEvaluate(uId, uToken, orderid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo json = JsonRequestUserCenterInfo.getJsonObj(s);
                int code = json.getCode();
                // Any code other than 1 leaves the views unchanged and does not show the empty
                // view.
                if (code == 1) {
                    EvaluateDetailsBean evaluateDetailsBean = gson.fromJson(s, EvaluateDetailsBean.class);
                    EvaluateDetailsBean.DataBean dataBean = evaluateDetailsBean.getData();
                    evaluateCid = dataBean.getId();
                    List<String> label = dataBean.getLabel();
                    // Labels are appended to the shared list and the flow layout is told to redraw
                    // from it.
                    list.addAll(label);
                    tabLabelAdapter.notifyDataChanged();
                    GlideUtils.loadImgToView(Utils.getCompleteImgUrl(dataBean.getAvatar()), userimg);
                    username.setText(dataBean.getUser_nickname());
                    oredrtime.setText(dataBean.getAddtime());
                    econtent.setText(dataBean.getContent());
                    // Builds the purchase-count text as prefix + num + unit + buy_order.
                    placenum.setText(getResources().getString(R.string.prefix_before_number) +
                            dataBean.getNum() + getResources().getString(R.string.order_unit) +
                            getResources().getString(R.string.buy_order));
                    recommend.setStarNum(dataBean.getIs_recommend());
                    // The uid is turned into a string with "" + so it can be compared with the
                    // saved id string. A match shows the delete option; any other value hides it.
                    if (SaveData.getInstance().id.equals("" + dataBean.getUid())) {
                        evaluateDeleteTv.setVisibility(View.VISIBLE);
                    } else {
                        evaluateDeleteTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed detail request hides the detail, delete option and list, and shows the
                // empty layout.
                showEmptyView();
            }
        });
    }

    private void showEmptyView() {
        personal.setVisibility(View.GONE);
        evaluateDeleteTv.setVisibility(View.GONE);
        mSwRefresh.setVisibility(View.GONE);
        evaluateEmptyLl.setVisibility(View.VISIBLE);
    }

    /**
     * 设置数据
     */
    protected void onLoadDataResult(
            List<EvaluateListBean.DataBean> newDatas) {
        // Stops the pull-to-refresh spinner whether or not data came back.
        if (mSwRefresh != null) {
            mSwRefresh.setRefreshing(false);
        }
        // Page 1 means a refresh or first load, so earlier rows are dropped before new ones are
        // appended.
        if (Page == 1) {
            evaluateList.clear();
        }
        if (evaluateListAdapter == null) {
            evaluateListAdapter = new EvaluateListAdapter(
                    this, evaluateList);
        }
        // A null result only ends load-more; the list is left as it was.
        if (newDatas == null) {
            evaluateListAdapter.loadMoreEnd();
        } else {
            // An empty first page shows the empty layout. An empty later page only ends load-more.
            // A non-empty page marks loading complete so another load-more can fire.
            if (newDatas.size() == 0) {
                if (Page == 1) {
                    evaluateListAdapter.setEmptyView(R.layout.layout_empty);
                    evaluateListAdapter.loadMoreEnd();
                } else {
                    evaluateListAdapter.loadMoreEnd();
                }
            } else {
                evaluateListAdapter.loadMoreComplete();
            }
            evaluateList.addAll(newDatas);
            if (Page == 1) {
                // Page 1 hands the whole list to the adapter again. Later pages only notify it.
                // For example, a page-2 response with 3 rows marks loading complete, appends the 3
                // rows and calls notifyDataSetChanged.
                evaluateListAdapter.setNewData(evaluateList);
            } else {
                evaluateListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initTag() {
        // Each tag view is inflated from evaluate_ladel and gets the label at its position in
        // list.
        tabLabelAdapter = new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object item) {
                TextView tv = (TextView) LayoutInflater.from(EvaluateDetailsActivity.this).inflate(R.layout.evaluate_ladel,
                        tabLabel, false);
                tv.setText(list.get(position));
                return tv;
            }
        };
        tabLabel.setAdapter(tabLabelAdapter);
    }

    @OnClick({R.id.evaluate_delete_tv, R.id.returnim, R.id.viewall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_delete_tv:
                YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
                dialog.setContent(getString(R.string.delete_common),
                        getResources().getString(R.string.repulse_call),
                        getResources().getString(R.string.determine));
                dialog.show();
                // Only the confirm button triggers the delete; cancel does nothing and leaves the
                // review shown.
                dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                    @Override
                    public void onCancleClickListener() {

                    }

                    @Override
                    public void onConfimClickListener() {
                        deleteEvaluateData();
                    }
                });
                break;
            case R.id.returnim:
                finish();
                break;
            case R.id.viewall:
                // Hides the single-review views and shows the refreshable list. The list then
                // loads using the current Page value.
                personal.setVisibility(View.GONE);
                evaluateDeleteTv.setVisibility(View.GONE);
                mSwRefresh.setVisibility(View.VISIBLE);
                evaluateEmptyLl.setVisibility(View.GONE);
                getEvaluateListData();
                break;
        }
    }

    private void deleteEvaluateData() {
        Api.deleteEvaluate(evaluateCid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On code 1 the detail is requested again, so the screen shows whatever the server
                // now returns for this order.
                EvaluateListBean evaluateListBean = gson.fromJson(s, EvaluateListBean.class);
                int code = evaluateListBean.getCode();
                if (code == 1) {
                    GetEvaluate();
                }
            }
        });
    }

    private void getEvaluateListData() {
        // The page number is sent as a string, for example "2" after one load-more.
        Api.getWholeEvaluate(uId, uToken, orderid, Page + "", new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The spinner stops before the response is parsed, so it also stops when code is
                // not 1.
                mSwRefresh.setRefreshing(false);
                EvaluateListBean evaluateListBean = gson.fromJson(s, EvaluateListBean.class);
                int code = evaluateListBean.getCode();

                if (code == 1) {
                    List<EvaluateListBean.DataBean> list = evaluateListBean.getData();
                    onLoadDataResult(list);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onLoadDataResult clear the old rows before adding the fresh page.
        Page = 1;
        getEvaluateListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Utils.isHasNextPage judges from the number of rows loaded so far. If it says there are
        // no more, load-more is ended without a request.
        if (Utils.isHasNextPage(evaluateList.size())) {
            Page++;
            getEvaluateListData();
        } else {
            evaluateListAdapter.loadMoreEnd();
        }

    }
}
