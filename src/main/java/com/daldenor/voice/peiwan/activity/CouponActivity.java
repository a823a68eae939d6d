/*
 * Shows a coupon list and returns a coupon amount to the screen that started it. initView fills
 * the list with three CouponBean entries titled "0" to "2", of which only the middle one is marked
 * usable, and hands them to CouponAdapter. Tapping any entry returns result code 1 with couponNum
 * 5 and closes the screen; ConfimOrderActivity reads that pair in onActivityResult.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.peiwan.adaper.CouponAdapter;
import com.daldenor.voice.peiwan.json.CouponBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.accompany_coupon_rv)
    protected RecyclerView couponRv;

    /**
     * Result code that ConfimOrderActivity checks before reading couponNum.
     */
    public static final int resultCode = 1;

    protected int getLayoutRes(){
        return R.layout.activity_coupon;
    }

    @Override
    protected Context getNowContext(){
        return this;
    }

    @Override
    protected void initView(){
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);

        // The back button gets the id all_backbtn so onClick can finish on it.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.coupon));

        couponRv.setLayoutManager(new LinearLayoutManager(getNowContext()));

        List<CouponBean> couponBeanList = new ArrayList<>();
        for(int i = 0;i<3;i++){
            CouponBean couponBean = new CouponBean();
            couponBean.setTitle(""+i);
            if(i==1){
                couponBean.setCanUse(true);
            }else {
                couponBean.setCanUse(false);
            }
            couponBeanList.add(couponBean);
        }
        CouponAdapter couponAdapter = new CouponAdapter(this,couponBeanList);
        couponRv.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initSet(){

    }

    @Override
    protected void initData(){

    }

    @OnClick({})
    @Override
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.all_backbtn) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is not used, so every entry, usable or not, returns the same amount.
        Intent intent = new Intent();
        intent.putExtra("couponNum",5);
        // setResult comes before finish so that the caller receives the result.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onUserLeaveChatRoom(String userId){

    }

    @Override
    protected void initPlayerDisplayData(){

    }
}
