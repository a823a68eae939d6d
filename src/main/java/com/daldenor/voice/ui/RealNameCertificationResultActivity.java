/*
 * Shows the result of a real-name verification. On start it requests the user's certification
 * record; on a code of 1 it fills the name, phone and ID number views and sets the title from the
 * record's status. Any other code shows the server's message, and a request error leaves the views
 * as the layout defines them. The top bar's back button closes the screen through onClick.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestRealNameCerInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

public class RealNameCertificationResultActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.real_phone_tv)
    TextView realPhoneTv;
    @BindView(R.id.real_id_num_tv)
    TextView realIdNumTv;
    @BindView(R.id.real_name_cer_state_title_tv)
    TextView realNameTitleTv;

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_real_name_certification_result_layout;
    }

    @Override
    protected void onUserLeaveChatRoom(String errorMsg) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //设置状态栏白底黑字（安卓6.0以上才支持）
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.realname_verfy));
    }

    @Override
    protected void initData() {
        // The request starts in initData without a loading dialog, so the views keep their layout
        // text until the reply arrives.
        Api.getRealNameCerInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestRealNameCerInfo tempObj = JSON.parseObject(s, JsonRequestRealNameCerInfo.class);
                if (tempObj.getCode() == 1) {
                    JsonRequestRealNameCerInfo.CertificationBean realNameCerInfo = tempObj.getData();
                    realNameTv.setText(realNameCerInfo.getUser_nickname());
                    // Appending an empty string turns the value into text whatever its type; a
                    // null value would show as the word null.
                    realPhoneTv.setText(realNameCerInfo.getPhone() + "");
                    realIdNumTv.setText(realNameCerInfo.getId_number() + "");
                    setTextState(realNameTitleTv, realNameCerInfo.getStatus());
                } else {
                    ToastUtils.showShort(tempObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors only go to the callback's base handling; nothing on screen changes.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Chooses the title text for the status strings 0, 1, 2 and 4; any other value, such as 3,
     * keeps the current text.
     */
    public void setTextState(TextView textView, String status) {
        switch (status) {
            case "0":
                textView.setText(getString(R.string.realname_verfy_under_review));
                break;
            case "1":
                textView.setText(getString(R.string.congratulations_auth_success));
                break;
            case "2":
                textView.setText(getString(R.string.realname_verfy_under_faild));
                break;
            case "4":
                textView.setText(getString(R.string.un_verfy));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // all_backbtn is the id initView gives the top bar's back button, with this activity
            // as its listener.
            case R.id.all_backbtn:
                finish();
                break;
        }
    }

}
