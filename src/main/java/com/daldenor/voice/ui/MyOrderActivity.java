/*
 * Shows the user's orders in two lists. Ongoing orders appear in orderRv with a countdown driven
 * by a shared Center, and finished orders appear in historyRv. GetData fetches both lists in one
 * request and replaces their contents. It then turns each ongoing order's remaining seconds into a
 * deadline that the countdown reads. It runs from initView, onResume, pull-to-refresh and after an
 * order is confirmed. Taps on rows and their child views open other screens or dialogs, indexing
 * listbean or listendbean by position, so those lists must match what the adapters show.
 */
package com.daldenor.voice.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.MyOrderAdapter;
import com.daldenor.voice.adapter.MyOrderTimeAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.modle.MyOrderBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.widget.time.Center;
import com.daldenor.voice.widget.time.ICountDownCenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;

    @BindView(R.id.sw_refresh)
    protected SwipeRefreshLayout swrefresh;

    /**
     * Ongoing orders, indexed by position in every ongoing-row callback.
     */
    private List<MyOrderBean.DataBean.ListBean> listbean = new ArrayList<>();
    /**
     * Finished orders, the list behind insideAdapter and indexed by its click callbacks.
     */
    private List<MyOrderBean.DataBean.ListBean> listendbean = new ArrayList<>();
    private MyOrderTimeAdapter myOrderAdapter;
    private MyOrderAdapter insideAdapter;
    /**
     * Created in initView and shared with the ongoing-orders adapter and orderRv; onDestroy
     * removes its observers.
     */
    private ICountDownCenter countDownCenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        preservation.setVisibility(View.GONE);
        titlename.setText(getString(R.string.mine_my_order));
        swrefresh.setOnRefreshListener(this);

        //初始化倒计时
        countDownCenter = new Center(1000, false);
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        myOrderAdapter = new MyOrderTimeAdapter(this, listbean, countDownCenter);
        orderRv.setAdapter(myOrderAdapter);
        // The countdown is bound to the same RecyclerView that shows its adapter's rows.
        countDownCenter.bindRecyclerView(orderRv);
        IdClick(myOrderAdapter);

        myOrderAdapter.setItemClickListener(new MyOrderTimeAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int posi) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailsActivity.class);
                // The order id goes to the detail screen as a string, made by appending an empty
                // string to the id.
                intent.putExtra("id", listbean.get(posi).getId() + "");
                startActivity(intent);
            }
        });

        historyRv.setLayoutManager(new LinearLayoutManager(this));
        insideAdapter = new MyOrderAdapter(listendbean);
        historyRv.setAdapter(insideAdapter);
        // Only the finished list gets an empty view; the ongoing list and its title are hidden
        // instead when they have no rows.
        insideAdapter.setEmptyView(R.layout.layout_order_empty, historyRv);
        idClickNet(insideAdapter);
        insideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int posi) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailsActivity.class);
                intent.putExtra("id", listendbean.get(posi).getId() + "");
                startActivity(intent);
            }
        });

        GetData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }


    @OnClick(R.id.returnim)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        GetData();
    }

    private void GetData() {
        Api.getOrderList(
                SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Responses that arrive after the activity starts finishing are dropped,
                        // so views are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        // A light parse reads only the result code; the full MyOrderBean parse
                        // happens only when the code is 1.
                        JsonRequestUserCenterInfo resultBean = JsonRequestUserCenterInfo.getJsonObj(s);
                        swrefresh.setRefreshing(false);
                        if (resultBean.getCode() == 1) {
                            // Both lists are emptied before refilling, so every reload replaces
                            // them instead of appending.
                            listbean.clear();
                            listendbean.clear();

                            MyOrderBean myOrderBean = new Gson().fromJson(s, MyOrderBean.class);

                            List<MyOrderBean.DataBean.ListBean> listBean = myOrderBean.getData().getList();
                            listbean.addAll(listBean);
                            List<MyOrderBean.DataBean.ListBean> endBean = myOrderBean.getData().getList_end();
                            listendbean.addAll(endBean);

                            // The ongoing section's title and list are shown only when at least
                            // one ongoing order exists.
                            title.setVisibility(listBean.size() > 0 ? View.VISIBLE : View.GONE);
                            orderRv.setVisibility(listBean.size() > 0 ? View.VISIBLE : View.GONE);
                            insideAdapter.notifyDataSetChanged();

                            //数据倒计时
                            for (int i = 0; i < listBean.size(); i++) {
                                // The elapsed-realtime clock is read in whole seconds, once per
                                // order.
                                long currentTime = SystemClock.elapsedRealtime() / 1000;
                                // Turns seconds remaining into a deadline on that clock. Example:
                                // time_left 90 with currentTime 1000 becomes 1090. listbean holds
                                // these same objects, so its entries carry the deadline as well.
                                long leftTime = listBean.get(i).getTime_left() + currentTime;
                                listBean.get(i).setTime_left(leftTime);
                            }
                            myOrderAdapter.setData(listBean);
                            myOrderAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (isFinishing()) {
                            return;
                        }
                        swrefresh.setRefreshing(false);
                    }
                });
    }

    //已完成订单
    private void idClickNet(MyOrderAdapter insideAdapter) {
        // Child taps on finished orders, picked by view id: evaluate, refund help, view comments,
        // or open the other user's page. Any other id does nothing.
        insideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int posi) {
                switch (view.getId()) {
                    case R.id.evaluate: {
                        Intent intent = new Intent(MyOrderActivity.this, ToEvaluateActivity.class);
                        intent.putExtra("id", listendbean.get(posi).getId() + "");
                        startActivity(intent);
                        break;
                    }
                    case R.id.refunding: {
                        PopupRefunding(listendbean.get(posi).getId() + "");
                        break;
                    }
                    case R.id.comments: {
                        Intent intent = new Intent(MyOrderActivity.this, EvaluateDetailsActivity.class);
                        intent.putExtra("id", listendbean.get(posi).getId() + "");
                        startActivity(intent);
                        break;
                    }
                    case R.id.userimglist: {
                        Common.jumpUserPage(MyOrderActivity.this, listendbean.get(posi).getTouid() + "");
                        break;
                    }
                }
            }
        });
    }

    //待结束订单
    private void IdClick(MyOrderTimeAdapter myOrderAdapter) {
        // Callbacks for ongoing orders; each position indexes listbean.
        myOrderAdapter.setChildClickListener(new MyOrderTimeAdapter.ChildClickListener() {
            @Override
            public void cancellationChildClickListener(int posi) {
                Intent intent = new Intent(MyOrderActivity.this, CancellationOfOrderActivity.class);
                intent.putExtra("id", listbean.get(posi).getId() + "");
                startActivity(intent);
            }

            @Override
            public void confirmChildClickListener(int posi) {
                PopupConfirm(posi, 2);
            }

            @Override
            public void refundingChildClickListener(int posi) {
                PopupRefunding(listbean.get(posi).getId() + "");
            }

            @Override
            public void userimglistChildClickListener(int posi) {
                Common.jumpUserPage(MyOrderActivity.this, listbean.get(posi).getTouid() + "");
            }

            @Override
            public void refundLeftChildClickListener(int posi) {
                Intent intent = new Intent(MyOrderActivity.this, ApplyForRefundActivity.class);
                intent.putExtra("id", listbean.get(posi).getId() + "");
                // The extra "refund" set to "1" goes to the refund screen along with the order id.
                intent.putExtra("refund", "1");
                startActivity(intent);
            }

            @Override
            public void chatAccompanyChildClickListener(int posi) {
                Common.startPrivatePage(MyOrderActivity.this, listbean.get(posi).getTouid()+"");
            }
        });
    }

    /*
     **联系客服提示框
     */

    private void PopupRefunding(String id) {
        // Shows the customer service QQ number from the app's init config. Confirming copies the
        // order id passed in, not the QQ number, to the clipboard and shows a toast; cancelling
        // does nothing.
        YouXinStyleTextDialog youXinTiShiDialog = new YouXinStyleTextDialog(MyOrderActivity.this);
        youXinTiShiDialog.setContent("", getString(R.string.service_qq) + ":" + ConfigModel.getInitData().getCustom_service_qq(), getString(R.string.click_copy), getResources().getString(R.string.repulse_call), getResources().getString(R.string.determine));
        youXinTiShiDialog.show();
        youXinTiShiDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                //剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", id);
                // 将ClipData内容放到系统剪贴板里。
                clipboard.setPrimaryClip(mClipData);

                Toast.makeText(MyOrderActivity.this, getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    /*
     **确认开始服务
     */

    private void PopupConfirm(int posi, int type) {
        // posi is resolved against listbean when the dialog opens. On success the whole list
        // is reloaded, and on failure the server message is toasted.
        final String orderId = listbean.get(posi).getId() + "";
        YouXinStyleTextDialog youXinTiShiDialog = new YouXinStyleTextDialog(MyOrderActivity.this);
        youXinTiShiDialog.setContent(getString(R.string.comfim_start_service) + "？" + "", getResources().getString(R.string.cancel), getResources().getString(R.string.determine));
        youXinTiShiDialog.show();
        youXinTiShiDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                // Only onSuccess is overridden in this callback, so no failure handling is written
                // here.
                Api.getConfirmOrder(
                        orderId,
                        new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("TAG---------", s);
                                JsonRequestUserCenterInfo resultBean = JsonRequestUserCenterInfo.getJsonObj(s);
                                if (resultBean.getCode() == 1) {
                                    GetData();
                                } else {
                                    Toast.makeText(MyOrderActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }

            @Override
            public void onCancleClickListener() {
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up changes made on the detail, cancel, refund or
        // evaluate screens.
        super.onResume();
        GetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown drops the orderRv field, removes the countdown's observers and cancels any OkGo
        // request tagged "getOrderList". The isFinishing checks in GetData cover replies that
        // still arrive.
        orderRv = null;
        countDownCenter.deleteObservers();
        OkGo.getInstance().cancelTag("getOrderList");
    }
}
