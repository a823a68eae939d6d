/*
 * Lets the user report another user by choosing one reason from a list fetched from the server.
 * initData reads the target user id from the intent and requests the reason list, which fills
 * mReportList in place for the adapter. Tapping a row records that row's id in reasonId and marks
 * it as the only selected row. doSubmit then sends reasonId and toUserId, shows a toast with the
 * result and closes the screen.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.ReportListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequstGetReportList;
import com.daldenor.voice.modle.ReportModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReportUserActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    public final static String TAG = ReportUserActivity.class.getName();
    /**
     * Intent extra key under which the caller passes the reported user's id; initData reads it.
     */
    public final static String REPORT_USER_ID = "REPORT_USER_ID";
    private QMUITopBar qmuiTopBar;
    @BindView(R.id.reason_report_list_rv)
    RecyclerView reportListRv;
    private ReportListAdapter reportListAdapter;

    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place and
     * never reassigned, otherwise the adapter would keep showing the old rows.
     */
    private List<ReportModel> mReportList = new ArrayList<>();

    private String toUserId;
    /**
     * Stays null until a row is tapped, which is the case doSubmit rejects.
     */
    private String reasonId; // 选中的举报类型id


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_layout;
    }

    @Override
    protected boolean hasTopBar() {
        return false;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏黑色字体
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        // The back button gets id all_backbtn and this activity as its listener, so onClick's
        // switch sends it to finish().
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.report));

        reportListRv.setLayoutManager(new LinearLayoutManager(this));
        reportListAdapter = new ReportListAdapter(this, mReportList);
        reportListRv.setAdapter(reportListAdapter);
        reportListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // If the extra is absent, toUserId stays null and is sent that way when reporting.
        toUserId = getIntent().getStringExtra(REPORT_USER_ID);
        requestGetReportList();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * The submit view reaches this method through the binding; the back button reaches it through
     * the listener set in initView.
     */
    @OnClick(R.id.submit_report_info_tv)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.submit_report_info_tv:
                doSubmit();
                break;
        }
    }

    //  获取举报类型
    private void requestGetReportList() {
        Api.doGetReportList(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequstGetReportList jsonRequstGetReportList = JsonRequstGetReportList.getJsonObj(s, JsonRequstGetReportList.class);
                // Only code 1 replaces the list; any other code leaves the current rows untouched.
                if (jsonRequstGetReportList.getCode() == 1) {
                    mReportList.clear();
                    mReportList.addAll(jsonRequstGetReportList.getList());
                    reportListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //  提交
    private void doSubmit() {
        // isEmpty is true for null as well as "", so submitting before picking a reason only shows
        // a prompt.
        if (TextUtils.isEmpty(reasonId)) {
            showToastMsg(getString(R.string.please_chose_report_type));
            return;
        }
        // Both callbacks hide this dialog before showing their toast.
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.doReportUser(reasonId+"", toUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if(jsonRequestBase.getCode() == 1){
                    showToastMsg(getString(R.string.report_success));
                }else {
                    showToastMsg(jsonRequestBase.getMsg());
                }
                // The screen closes whatever code the server returns, so a rejected report shows
                // the server's message and then exits.
                finish();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoadingDialog();
                showToastMsg(getString(R.string.report_fail));
                LogUtils.eTag(TAG,"举报失败："+e.getMessage());
                // A network failure also closes the screen after the failure toast and log entry.
                finish();
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String accid) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps a single selection: e.g. tapping position 2 of four rows sets row 2 selected and
        // stores its id, clearing rows 0, 1 and 3; tapping a new row moves both the flag and
        // reasonId.
        for (int i = 0; i < mReportList.size(); i++) {
            if (i == position) {
                mReportList.get(i).setSelect(true);
                reasonId = mReportList.get(i).getId();
            } else {
                mReportList.get(i).setSelect(false);
            }
        }
        reportListAdapter.notifyDataSetChanged();

    }
}
