/*
 * Edits the user's signature. It fills the field from the "sign" extra, shows a live character
 * count, and posts the text with the stored uid and token. onCreate binds the views and then calls
 * initData itself, which loads the credentials and attaches the counter watcher. Cancel closes the
 * screen; save rejects empty text and closes only when the server answers code 1.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

//
//设置好的个人信息界面
//修改签名
public class BasicinformationActivity extends BaseActivity {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.editinformation)
    EditText editinformation;
    @BindView(R.id.editnubmer)
    TextView editnubmer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_basicinformation;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData is called here after binding, because its watcher uses the bound views.
        initData();
    }

    @Override
    protected void initView() {
        //白底黑字
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //签名
        Intent intent =getIntent();
        String sign= intent.getStringExtra("sign");
        // An empty sign leaves the field and counter as laid out; otherwise both show the text, so
        // "hello" shows a count of 5.
        if (!sign.equals("")){
            editinformation.setText(sign);
            editnubmer.setText(""+sign.length());
        }
    }

    @Override
    protected void initData() {
        // Credentials from SaveData go into the inherited uId and uToken for preservationData.
        uId=SaveData.getInstance().getId();
        uToken=SaveData.getInstance().getToken();
            editinformation.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is capped at 30. Lengths 0 to 29 are shown as they are, while 30 or
                // more show "30" and raise the max-length toast on every edit at that length.
                int len = editinformation.getText().length();
                if (len>=30){
                    Toast.makeText(BasicinformationActivity.this, getString(R.string.input_max_30),Toast.LENGTH_SHORT).show();
                    editnubmer.setText("30");
                }else {
                    editnubmer.setText(""+len);
                }
            }
        });


    }


    @OnClick({R.id.cancel, R.id.preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel://取消
                finish();
                break;
            case R.id.preservation://保存
                preservationData();
                break;
        }
    }
    //保存签名
    private void preservationData() {
        String signtrue=editinformation.getText().toString();
        // An empty signature stops the save with a toast, and no request is sent.
        if (signtrue.equals("")||signtrue==null){
            Toast.makeText(this, getString(R.string.sign_un_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", uId, new boolean[0]);
        httpParams.put("token", uToken, new boolean[0]);
        // Only uid, token and signature are sent, through the same profile save call that
        // BasicActivity uses.
        httpParams.put("signature",signtrue, new boolean[0]);
        Api.saveUserDataLadel(httpParams, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonUserInfo = JsonRequestUserCenterInfo.getJsonObj(s);
                // Code 1 closes the screen; other codes show the server's msg and keep the text.
                if (jsonUserInfo.getCode() == 1) {
                    finish();
                } else {
                    Toast.makeText(BasicinformationActivity.this, jsonUserInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Left empty on this screen.
     */
    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
