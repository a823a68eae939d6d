/*
 * Shows the account-security screen with the current user's phone-binding and
 * identity-verification status, and sends taps on either row to the matching screen. The status is
 * fetched again on every onResume, so returning from a binding or verification screen refreshes
 * the labels. The response also sets the fields the click handler relies on: phone decides which
 * phone screen opens, and isAuth together with real_name and idNum decides whether the verified
 * details or the verification web page is shown.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestIsBindMobile;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.Call;
import okhttp3.Response;

public class CuckooAccountSecureActivity extends BaseActivity {


    @BindView(R.id.tv_mobile_status)
    TextView tv_mobile_status;
    @BindView(R.id.tv_user_info_status)
    TextView tv_user_info_status;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;


    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;

    /**
     * Bound phone number from the last successful response. It stays null while no phone is bound,
     * and then taps on the mobile row go to the authentication flow.
     */
    private String phone;

    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    private String real_name;

    private String idNum;


    /**
     * Set to true when is_auth is 1 and not reset by later responses while this activity lives.
     */
    private boolean isAuth=false;


    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getTopBar().setTitle(getString(R.string.account_secure));

        // The mobile row stays inert until the first successful status response enables it, so a
        // tap cannot act on a phone value that has not been loaded yet.
        ll_mobile.setClickable(false);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the initial load happens here rather than
        // in initData.
        requestData();
    }

    private void requestData() {
        Api.isBingingMobile(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);

                JsonRequestIsBindMobile jsonRequestBaseInfo = JsonRequestIsBindMobile.getJsonObj(s);
                if (jsonRequestBaseInfo.getCode() == 1) {

                    // Both rows become clickable only on code 1. On any other code they keep their
                    // previous state and the server message is shown.
                    ll_mobile.setClickable(true);

                    if (jsonRequestBaseInfo.getData().getIs_binding_mobile() == 1) {

                        tv_mobile_status.setText(getString(R.string.binded));

                        phone = jsonRequestBaseInfo.getData().getMobile();

                        tv_user_id.setText(phone);


                    }else{
                        tv_mobile_status.setText(getString(R.string.un_bind));

                    }


                    // The row is enabled first and disabled again only for is_auth 0, so statuses
                    // 1, 2 and any other value leave it tappable.
                    ll_user_info.setClickable(true);
                    // is_auth maps to labels as follows: 1 is verified and stores the name and id
                    // number; 0 shows the people_img_masking string and disables the row; 2 is
                    // verification failed; anything else is unverified.
                    if (jsonRequestBaseInfo.getData().getIs_auth() == 1) {
                        tv_user_info_status.setText(getString(R.string.verified));

                        real_name = jsonRequestBaseInfo.getData().getUser_name();
                        idNum = jsonRequestBaseInfo.getData().getId_number();

                        isAuth = true;


                    }else  if (jsonRequestBaseInfo.getData().getIs_auth() == 0) {
                        tv_user_info_status.setText(getString(R.string.people_img_masking));


                        ll_user_info.setClickable(false);
                    }else if (jsonRequestBaseInfo.getData().getIs_auth() == 2) {
                        tv_user_info_status.setText(getString(R.string.account_verify_faild));

                    }
                    else{
                        tv_user_info_status.setText(getString(R.string.un_verfy));

                    }

                }else{
                    ToastUtils.showShort(jsonRequestBaseInfo.getMsg());
                }
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_account_secure;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void onUserLeaveChatRoom(String roomNum) {

    }


    @OnClick({R.id.ll_mobile,R.id.ll_user_info})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mobile:

                // A non-empty phone opens the binding screen with the current number in the
                // "phone" extra. Otherwise the phone-authentication screen opens with no extras.
                if (!TextUtils.isEmpty(phone)){
                    Intent intent = new Intent(getNowContext(), CuckooBindingPhoneActivity.class);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getNowContext(), CuckooAuthPhoneActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_user_info:

                // Verified users see their stored name and id number. Everyone else goes to the
                // real-name web page, whose URL comes from the app's init config.
                if(isAuth){
                    Intent intent = new Intent(getNowContext(), CuckooAuthInfoActivity.class);
                    intent.putExtra("name",real_name);
                    intent.putExtra("id_num",idNum);

                    startActivity(intent);
                }
                 else{

                    AuthWebViewActivity.openH5Activity(CuckooAccountSecureActivity.this, true, getString(R.string.relaname_verify_rules),
                            ConfigModel.getInitData().getApp_h5().getReal_name_url());
                }



                break;
        }




    }


}
