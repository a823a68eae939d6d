/*
 * Shows a redemption detail screen. initView styles the status bar and top bar, builds two beans
 * whose four name fields are all "111", and hands that list to BogoRedeemDetailAdapter on a
 * vertical RecyclerView with an empty-data layout. Taps on the three tab labels (exchange,
 * expenditure, income) reach onClick, which stores the chosen index in type and calls initTab to
 * restyle all three labels. The top bar's back arrow also reaches onClick, where it finishes the
 * activity.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.BogoRedeemDetailAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.modle.BogoRedeemDetailModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/// 兑换详情
public class BogoRedeemDetailActivity extends BaseActivity {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Selected tab index: 0 exchange, 1 expenditure, 2 income. Only onClick writes it, and it is
     * passed straight on to initTab.
     */
    private int type=0;
    /**
     * Backing list for the recycler view; initView fills it before passing it to the adapter's
     * constructor.
     */
    List<BogoRedeemDetailModel.BogoRedeemDetailBean> list=new ArrayList<>();
    BogoRedeemDetailAdapter bogoRedeemDetailAdapter;
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The arrow gets the id all_backbtn and this activity as its listener, so its taps arrive
        // in onClick's all_backbtn case directly rather than through the binding's debounced
        // listeners.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.detail));

        // Both beans are filled the same way, so the list shows two identical rows.
        BogoRedeemDetailModel.BogoRedeemDetailBean bogoRedeemDetailBean=new BogoRedeemDetailModel.BogoRedeemDetailBean();
        bogoRedeemDetailBean.setName("111");
        bogoRedeemDetailBean.setName1("111");
        bogoRedeemDetailBean.setName2("111");
        bogoRedeemDetailBean.setName3("111");
        BogoRedeemDetailModel.BogoRedeemDetailBean bogoRedeemDetailBean1=new BogoRedeemDetailModel.BogoRedeemDetailBean();
        bogoRedeemDetailBean1.setName("111");
        bogoRedeemDetailBean1.setName1("111");
        bogoRedeemDetailBean1.setName2("111");
        bogoRedeemDetailBean1.setName3("111");

        list.add(bogoRedeemDetailBean);
        list.add(bogoRedeemDetailBean1);

        bogoRedeemDetailAdapter=new BogoRedeemDetailAdapter(list);
        // getNowContext returns this activity, so the layout manager is built on the activity
        // context.
        recyclerview.setLayoutManager(new LinearLayoutManager(getNowContext()));
        recyclerview.setAdapter(bogoRedeemDetailAdapter);
        // The adapter is tied to recyclerview here, before the empty view is set by layout id.
        bogoRedeemDetailAdapter.bindToRecyclerView(recyclerview);
        bogoRedeemDetailAdapter.setEmptyView(R.layout.empt_data_layout);
    }

    /**
     * The ViewBinding wires this for the three tabs, and the back arrow reaches it through its own
     * listener. Each tab case records its index and restyles the tabs. Any other id falls through
     * every case and does nothing.
     */
    @OnClick({R.id.tv_exchange, R.id.tv_expenditure, R.id.tv_income})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.tv_exchange:
                type=0;
                initTab(type);
                break;
            case R.id.tv_expenditure:
                type=1;
                initTab(type);
                break;
            case R.id.tv_income:
                type=2;
                initTab(type);
                break;
        }
    }

    /**
     * Sets all three labels on every call, so the previous selection needs no separate reset. The
     * chosen tab gets the select background and #9563F7 text, and the other two get the unselect
     * background and #333333. For example, mtype 1 highlights tvExpenditure and greys tvExchange
     * and tvIncome. A value other than 0, 1 or 2 changes nothing. initView never calls it, so the
     * tabs look as the layout declares them until the first tap.
     */
    public void initTab(int mtype){
        switch (mtype){
            case 0:
                tvExchange.setBackgroundResource(R.drawable.bg_detail_btn_select);
                tvExchange.setTextColor(Color.parseColor("#9563F7"));
                tvExpenditure.setBackgroundResource(R.drawable.bg_detail_btn_unselect);
                tvExpenditure.setTextColor(Color.parseColor("#333333"));
                tvIncome.setBackgroundResource(R.drawable.bg_detail_btn_unselect);
                tvIncome.setTextColor(Color.parseColor("#333333"));
                break;
            case 1:
                tvExchange.setBackgroundResource(R.drawable.bg_detail_btn_unselect);
                tvExchange.setTextColor(Color.parseColor("#333333"));
                tvExpenditure.setBackgroundResource(R.drawable.bg_detail_btn_select);
                tvExpenditure.setTextColor(Color.parseColor("#9563F7"));
                tvIncome.setBackgroundResource(R.drawable.bg_detail_btn_unselect);
                tvIncome.setTextColor(Color.parseColor("#333333"));
                break;
            case 2:
                tvExchange.setBackgroundResource(R.drawable.bg_detail_btn_unselect);
                tvExchange.setTextColor(Color.parseColor("#333333"));
                tvExpenditure.setBackgroundResource(R.drawable.bg_detail_btn_unselect);
                tvExpenditure.setTextColor(Color.parseColor("#333333"));
                tvIncome.setBackgroundResource(R.drawable.bg_detail_btn_select);
                tvIncome.setTextColor(Color.parseColor("#9563F7"));
                break;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutRes() {
        // Layout that must contain the ids bound in BogoRedeemDetailActivity_ViewBinding.
        return R.layout.activity_redeem_detail;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String error) {

    }
}
