/*
 * Lists the orders placed with the current player and carries out the player's actions on them.
 * getData fetches two lists in one request, converts the running orders' remaining seconds to
 * deadlines, and fills listBean for the countdown list and listEndBean for the history list. It
 * runs on every resume and every pull-to-refresh. Each action goes through confirmOperate, which
 * asks in a dialog, sends the action name with the order id, and calls getData on success so that
 * both lists show the new state. Row taps open ReceivingCenterDetailsActivity or the rating
 * screen, passing the order id as a string.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.OkGo;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.ReceivingCenterAdapter;
import com.daldenor.voice.adapter.recycler.ReceivingCenterTimeAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.OrderInfoBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.widget.time.Center;
import com.daldenor.voice.widget.time.ICountDownCenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 接单中心: the orders placed with me as a player. Orders in progress (with their countdowns,
 * ReceivingCenterTimeAdapter) and finished ones (ReceivingCenterAdapter), reloaded on every
 * resume and pull-to-refresh. The player accepts or refuses an order, starts serving, completes
 * it, and agrees to or refuses a refund; a row opens the order's details.
 */
public class ReceivingCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView title;
    private RecyclerView orderRv;
    private RecyclerView historyRv;
    private SwipeRefreshLayout swRefresh;

    /**
     * Running orders. The countdown adapter is given this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private final List<OrderInfoBean> listBean = new ArrayList<>();
    /**
     * Finished orders, also cleared and refilled in place for the history adapter.
     */
    private final List<OrderInfoBean> listEndBean = new ArrayList<>();
    private ReceivingCenterTimeAdapter orderAdapter;
    private ReceivingCenterAdapter historyAdapter;
    /**
     * Created in initView and bound to the running list's RecyclerView. Its observers are removed
     * in onDestroy.
     */
    private ICountDownCenter countDownCenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receiving_center;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.receiving_center));
        title = findViewById(R.id.title);
        orderRv = findViewById(R.id.order_rv);
        historyRv = findViewById(R.id.history_rv);
        swRefresh = findViewById(R.id.sw_refresh);
        swRefresh.setOnRefreshListener(this);

        // The countdown center is created before the adapter because the adapter takes it as a
        // constructor argument.
        countDownCenter = new Center(1000, false);
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new ReceivingCenterTimeAdapter(this, listBean, countDownCenter);
        orderRv.setAdapter(orderAdapter);
        countDownCenter.bindRecyclerView(orderRv);
        orderAdapter.setItemClickListener(new ReceivingCenterTimeAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Positions are resolved against listBean at click time, so they match whatever
                // the last reload put there.
                openDetails(listBean.get(position));
            }
        });
        orderAdapter.setChildClickListener(new ReceivingCenterTimeAdapter.ChildClickListener() {
            @Override
            public void agreeChildClickListener(int position) {
                // Each button passes an action name for the server, plus the label used in the
                // confirmation question.
                confirmOperate(listBean.get(position), "agree_refund", getString(R.string.agree_refund));
            }

            @Override
            public void disagreeChildClickListener(int position) {
                confirmOperate(listBean.get(position), "refuse_refund", getString(R.string.refuse_refund));
            }

            @Override
            public void serveChildClickListener(int position) {
                confirmOperate(listBean.get(position), "serve", getString(R.string.start_serve));
            }

            @Override
            public void refuseChildClickListener(int position) {
                confirmOperate(listBean.get(position), "refuse", getString(R.string.refuse_order));
            }

            @Override
            public void receivingChildClickListener(int position) {
                confirmOperate(listBean.get(position), "accept", getString(R.string.accept_order));
            }

            @Override
            public void userimgChildClickListener(int position) {
                // The uid is turned into a string with + "" because the page helper takes a
                // string.
                Common.jumpUserPage(ReceivingCenterActivity.this, listBean.get(position).getUid() + "");
            }

            @Override
            public void commentsChildClickListener(int position) {
                openComments(listBean.get(position));
            }

            @Override
            public void completeChildClickListener(int position) {
                confirmOperate(listBean.get(position), "complete", getString(R.string.complete_order));
            }
        });

        historyRv.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ReceivingCenterAdapter(listEndBean);
        historyRv.setAdapter(historyAdapter);
        // The empty layout appears when there are no finished orders, whereas the running section
        // is hidden in getData instead.
        historyAdapter.setEmptyView(R.layout.layout_empty, historyRv);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetails(listEndBean.get(position));
            }
        });
        // History rows offer the user page, the rating screen and the refund answers, but not
        // accept, refuse, serve or complete.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean order = listEndBean.get(position);
                switch (view.getId()) {
                    case R.id.userimglist:
                        Common.jumpUserPage(ReceivingCenterActivity.this, order.getUid() + "");
                        break;
                    case R.id.comments:
                        openComments(order);
                        break;
                    case R.id.agree:
                        confirmOperate(order, "agree_refund", getString(R.string.agree_refund));
                        break;
                    case R.id.disagree:
                        confirmOperate(order, "refuse_refund", getString(R.string.refuse_refund));
                        break;
                }
            }
        });
    }

    private void openDetails(OrderInfoBean order) {
        Intent intent = new Intent(this, ReceivingCenterDetailsActivity.class);
        intent.putExtra("orderid", order.getId() + "");
        startActivity(intent);
    }

    private void openComments(OrderInfoBean order) {
        Intent intent = new Intent(this, EvaluateDetailsActivity.class);
        intent.putExtra("id", order.getId() + "");
        startActivity(intent);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Changes made on the details screen show up on return.
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        Api.getReceivingOrderList(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                if (isFinishing()) {
                    return;
                }
                // The spinner stops on any reply that reaches this point, including one the server
                // rejected.
                swRefresh.setRefreshing(false);
                JSONObject json = ApiUtils.getJsonObj2(s);
                // A rejected reply leaves both lists as they were.
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                JSONObject data = json.getJSONObject("data");
                // parse returns an empty list for a missing data object or key, so a reply without
                // "list" empties the running section.
                List<OrderInfoBean> running = parse(data, "list");
                List<OrderInfoBean> ended = parse(data, "list_end");
                // The remaining seconds become deadlines on the boot clock, which the rows count
                // down to.
                long now = SystemClock.elapsedRealtime() / 1000;
                for (OrderInfoBean order : running) {
                    // For example, with the boot clock at 5000 s and 600 s left, the stored
                    // deadline becomes 5600. Only running orders are shifted, since only they are
                    // counted down.
                    order.setTime_left(order.getTime_left() + now);
                    order.setLast_time(order.getLast_time() + now);
                }
                listBean.clear();
                listBean.addAll(running);
                listEndBean.clear();
                listEndBean.addAll(ended);
                // The header and the running list are hidden together when nothing is running,
                // leaving just the history.
                title.setVisibility(running.isEmpty() ? View.GONE : View.VISIBLE);
                orderRv.setVisibility(running.isEmpty() ? View.GONE : View.VISIBLE);
                // The adapter is handed listBean again after the refill, and then both adapters
                // redraw.
                orderAdapter.setData(listBean);
                orderAdapter.notifyDataSetChanged();
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swRefresh.setRefreshing(false);
            }
        });
    }

    private static List<OrderInfoBean> parse(JSONObject data, String key) {
        JSONArray array = data == null ? null : data.getJSONArray(key);
        if (array == null) {
            return new ArrayList<>();
        }
        // Round-trips through a JSON string so that fastjson builds typed OrderInfoBean objects.
        return JSON.parseArray(array.toJSONString(), OrderInfoBean.class);
    }

    /** Asks first, then does the action on the order and reloads. */
    private void confirmOperate(final OrderInfoBean order, final String action, String text) {
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(this);
        // The question is the action label followed by a question mark, with cancel and confirm
        // buttons.
        dialog.setContent(text + "?", getString(R.string.cancel), getString(R.string.determine));
        dialog.show();
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                Api.operateReceivingOrder(order.getId() + "", action, new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        ToastUtils.showShort(json.getMsg());
                        // The server's message is shown either way. Only code 1 triggers a reload,
                        // so a rejected action leaves the lists unchanged.
                        if (json.getCode() == 1) {
                            getData();
                        }
                    }
                });
            }

            // Cancelling only closes the dialog and sends nothing.
            @Override
            public void onCancleClickListener() {
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the activity is destroyed before initView ran. Removing the observers stops
        // the countdown from driving the destroyed list.
        if (countDownCenter != null) {
            countDownCenter.deleteObservers();
        }
        // Cancels OkGo requests still pending under the tag "getReceivingOrderList".
        OkGo.getInstance().cancelTag("getReceivingOrderList");
    }
}
