/*
 * Screen listing users from the want-to-know request, with paging driven by the custom list view.
 * initView sets up the top bar and a load-more callback, and initData requests page 1. Each reply
 * goes to refreshData, which replaces the data on a first load and appends on a load-more. The
 * back button closes the screen, and the right button opens the contacts screen.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.buguniaokj.tencent.qcloud.tim.uikit.bean.WantKnowUserBean;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestAnchorSign;
import com.daldenor.voice.widget.WantKnowView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WantToKnowActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.want_know_view)
    WantKnowView wantKnowView;

    /**
     * Page for the next request. It rises by one on each load-more and is never reset here.
     */
    private int page = 1;
    List<JsonRequestAnchorSign.AnchorSignBean> userList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_want_toknow_layout;
    }


    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);                        // 设置透明状态栏
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.addRightImageButton(R.mipmap.want_to_know_more_icon, R.id.all_rightbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getResources().getString(R.string.want_to_know_people));
        wantKnowView.setLoadMoreListener(new WantKnowView.LoadMoreListener() {
            @Override
            public void onLoadMoreListener() {
               // The page is raised before the request, so the call sends the new value.
               page++;
                getKnowData(true);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // First load. It passes false so refreshData replaces rather than appends.
        getKnowData(false);
    }

    private void getKnowData(boolean isLoadMore) {
        Api.getWantKnowData(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WantKnowUserBean mWantKnowUserBean = new Gson().fromJson(s, WantKnowUserBean.class);
                if (mWantKnowUserBean.getCode() == 1) {
                    List<WantKnowUserBean.DataBean> dataList = mWantKnowUserBean.getData();

                    // A null list ends handling silently, with no view change and no toast.
                    if (dataList == null) return;
                    // An empty first page hides the whole list view. An empty later page adds
                    // nothing.
                    if (page == 1) {
                        if (dataList.size() == 0) {
                            wantKnowView.setVisibility(View.GONE);
                        } else {
                            refreshData(dataList, isLoadMore);
                        }
                    } else {
                        if (dataList.size() != 0) {
                            refreshData(dataList, isLoadMore);
                        }
                    }
                } else {
                    // A non-success code shows the server message, and the displayed data stays as
                    // it was.
                    ToastUtils.showShort(mWantKnowUserBean.getMsg());
                }

            }
        });
    }

    private void refreshData(List<WantKnowUserBean.DataBean> dataList, boolean isLoadMore) {
        // Load-more appends to the rows already shown. Otherwise the rows are replaced.
        if (isLoadMore){
            wantKnowView.addData(dataList);
        } else {
            wantKnowView.setData(dataList);
        }

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.all_rightbtn:
                // The right top-bar button opens the contacts screen and leaves this one on the
                // back stack.
                startActivity(new Intent(WantToKnowActivity.this,MoreContantsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }
}
