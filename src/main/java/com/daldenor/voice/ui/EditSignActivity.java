/*
 * Lets the user edit their profile signature. initData fills the field from the cached profile,
 * and a text watcher keeps a "n/30" counter current. The top-bar save button resends the full
 * profile with only the signature replaced. Empty, filtered or unchanged signatures are never
 * sent; a successful request hides the loading dialog and closes the screen, while an error leaves
 * it open.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.CommonUtils;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.jsonmodle.UserData;
import com.daldenor.voice.manage.SaveEditUserInfoData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class EditSignActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.ed_sign)
    EditText ed_sign;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Cached profile from SaveEditUserInfoData, loaded in initData. Save compares its signature
     * and resends its other fields as they are.
     */
    private UserData userData;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId){

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initSet() {
        getTopBar().setBackgroundResource(R.color.white);
        getTopBar().setTitle(getString(R.string.user_profile))
                .setTextColor(getNowContext().getResources().getColor(R.color.title_dark_color));
        // The button is tagged redact_savebtn and routed to this activity's onClick.
        Button rightBtn = getTopBar().addRightTextButton(getString(R.string.save), R.id.redact_savebtn);
        rightBtn.setTextColor(Color.parseColor("#918DFE"));
        rightBtn.setOnClickListener(this);

        ed_sign.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        userData = SaveEditUserInfoData.getInstance().getUserInfo();
        ed_sign.setText(userData.getSignature());
        // A null or empty signature shows 0/30; otherwise its length is shown, so a 12-character
        // signature gives 12/30. The 30 is display text only.
        if ( TextUtils.isEmpty(userData.getSignature()))
            tv_num.setText("0/30");
        else
            tv_num.setText(userData.getSignature().length()+"/30");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.redact_savebtn:
                saveUserData();
                break;
            case R.id.redact_backbtn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts raw characters, including spaces that save will trim away.
        tv_num.setText(s.length()+"/30");
    }

    private void saveUserData() {
        // Trimmed before any check, so input made only of whitespace counts as empty.
        String sign = ed_sign.getText().toString().trim();
        if (TextUtils.isEmpty(sign)) {
            ToastUtils.showShort(getString(R.string.please_input_sign));
            return;
        }

        // The filter returns false for rejected text; the user gets a toast and nothing is sent.
        if (!CommonUtils.dirtyWordFilter(sign)) {
            ToastUtils.showShort(getString(R.string.sign_include_sex)+"!");
            return;
        }

        // An unchanged signature simply closes the screen.
        if (sign.equals(userData.getSignature())) {
            finish();
            return;
        }

        ArrayList<String> filesList = new ArrayList<>();
        showLoadingDialog(getString(R.string.loading_upload_data));
        // The nickname and all other fields come from userData, and the new signature goes in its
        // own slot, so only the signature changes.
        Api.saveUserDataAtCompile(uId, uToken, userData.getUser_nickname(),
                null, userData.getSex(), filesList, sign, userData.getConstellation(),
                userData.getProvince(), userData.getCity(), userData.getVisualize_name(),
                userData.getBirthday(), userData.getAudio_file(), userData.getAudio_time(),
                userData.getCustom_video_charging_coin(), new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return EditSignActivity.this.getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The dialog is hidden and the screen stays open, so the user can retry.
                        hideLoadingDialog();
                    }
                });
    }
}
