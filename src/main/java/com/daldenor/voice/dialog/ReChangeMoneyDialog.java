/*
 * A bottom dialog that lists the payment methods fetched from the server and, on submit, hands the
 * chosen method's id to a listener. The constructor sets the layout, binds the views, docks the
 * dialog, then runs initView, which builds the list over a shared backing list. Next it runs
 * initData, which requests the methods asynchronously, appends them to that same list and notifies
 * the adapter. Tapping a row marks it in the adapter and records its id in pid, which submit
 * passes on before it dismisses.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.PayMenuAdapter;
import com.daldenor.voice.json.RechangePayWayBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe:充值金额弹窗
 */
public class ReChangeMoneyDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * Stays null until a row is tapped, so submitting with no choice passes null to the listener.
     */
    private String pid;
    private DialogClickListener dialogClickListener;
    @BindView(R.id.rechange_money_payway_rv)
    RecyclerView payWayRv;
    private PayMenuAdapter payMenuAdapter;
    /**
     * The adapter reads this exact list and initData appends to it, so it must stay the same
     * instance. Assigning a new list would leave the adapter showing the old one.
     */
    private List<RechangePayWayBean.dataBean> mRechargePayMenuDataList = new ArrayList<>();
    private Context mContext;

    public ReChangeMoneyDialog(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_rechange_money_layout);
        ButterKnife.bind(this);
        showBottom();
        paddings(0);

        initView();
        initData();
    }

    private void initView() {
        // Has to run before initData, because the network callback calls notifyDataSetChanged on
        // payMenuAdapter.
        payWayRv.setLayoutManager(new LinearLayoutManager(mContext));
        payMenuAdapter = new PayMenuAdapter(mRechargePayMenuDataList);
        payWayRv.setAdapter(payMenuAdapter);
        payMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the third row gives position 2: the adapter marks index 2 as selected
                // and pid becomes the id of element 2 in the shared list.
                payMenuAdapter.setSelectPos(position);
                pid = mRechargePayMenuDataList.get(position).getId();
            }
        });
    }

    private void initData() {
        Api.getPayListRules(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RechangePayWayBean rechangePayWayBean = new Gson().fromJson(s, RechangePayWayBean.class);
                // A code of 1 means success; for any other code the server message is toasted and
                // the list stays empty.
                if (rechangePayWayBean.getCode()==1){
                    // addAll appends, and initData runs once from the constructor, so each dialog
                    // instance loads the list a single time.
                    mRechargePayMenuDataList.addAll(rechangePayWayBean.getData());
                    payMenuAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showShort(rechangePayWayBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.rechange_money_close_iv, R.id.rechange_money_submit_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechange_money_close_iv:
                dismiss();
                break;
            case R.id.rechange_money_submit_tv:
                // The listener is optional here; submit still dismisses when none is set.
                if (dialogClickListener != null) {
                    dialogClickListener.onPayWayClickListener(pid);
                }
                dismiss();
                break;
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onPayWayClickListener(String payId);
    }
}
