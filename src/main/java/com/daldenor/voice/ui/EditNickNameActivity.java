/*
 * Lets the user edit their nickname and save it back to the server. initData loads the cached
 * profile into the field, and a text watcher keeps the "n/15" counter and the iv_clear icon in
 * step with the text. The top-bar save button sends the whole profile with only the nickname
 * replaced. Saving stops early when the trimmed text is empty, fails the word filter, or equals
 * the current nickname. On a successful request the loading dialog is hidden and the screen
 * closes; on error it stays open.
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
import butterknife.OnClick;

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

public class EditNickNameActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.ed_nick_name)
    EditText ed_nick_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Profile read from SaveEditUserInfoData in initData. Save compares against its nickname and
     * resends all its other fields unchanged, so it must be set before saveUserData runs.
     */
    private UserData userData;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_nick_name;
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
        getTopBar().setTitle(getString(R.string.redact_name))
                .setTextColor(getNowContext().getResources().getColor(R.color.title_dark_color));
        // The button gets id redact_savebtn and this activity as its listener, so its taps land in
        // onClick's redact_savebtn case.
        Button rightBtn = getTopBar().addRightTextButton(getString(R.string.save), R.id.redact_savebtn);
        rightBtn.setTextColor(Color.parseColor("#918DFE"));
        rightBtn.setOnClickListener(this);
        // From here on, every text change, including setText calls, runs afterTextChanged and
        // refreshes the counter and clear icon.
        ed_nick_name.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // uId and uToken are inherited fields; saveUserData passes them with the request.
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        userData = SaveEditUserInfoData.getInstance().getUserInfo();
        ed_nick_name.setText(userData.getUser_nickname());
        // A null or empty nickname shows 0/15; otherwise the count is the string length, so "Alex"
        // gives 4/15. The 15 is only displayed; nothing in this class limits the input length.
        if (TextUtils.isEmpty(userData.getUser_nickname()))
            tv_num.setText("0/15" );
        else
            tv_num.setText(userData.getUser_nickname().length() + "/15");
    }

    @Override
    @OnClick({R.id.iv_clear})
    public void onClick(View v) {
        // Clicks come from the iv_clear binding and from the save button set up in initSet. The
        // base class's onClick runs first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.redact_savebtn:
                saveUserData();
                break;
            case R.id.redact_backbtn:
                finish();
                break;
            case R.id.iv_clear:
                ed_nick_name.setText("");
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
        // An empty field hides the clear icon and any text shows it. The else-if test is always
        // true when it is reached.
        if (s.length() == 0){
            concealView(R.id.iv_clear);
        }else if (s.length() >= 1){
            showView(R.id.iv_clear);
        }
        // The counter uses the raw length, including spaces, while save trims. For example, " ab "
        // shows 4/15 but saves "ab".
        tv_num.setText(s.length() + "/15");
    }

    private void saveUserData() {
        // Trimming happens before every check, so whitespace-only input is treated as empty and
        // never sent.
        String nickName = ed_nick_name.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort(getString(R.string.please_input_nickname));
            return;
        }

        // A false result from dirtyWordFilter means the name is rejected; a toast is shown and no
        // request is made.
        if (!CommonUtils.dirtyWordFilter(nickName)) {
            ToastUtils.showShort(getString(R.string.announcement_sensitive_key));
            return;
        }

        // An unchanged nickname closes the screen without a network call.
        if (nickName.equals(userData.getUser_nickname())) {
            finish();
            return;
        }

        // filesList stays empty, so no files go with this request.
        ArrayList<String> filesList = new ArrayList<>();
        showLoadingDialog(getString(R.string.loading_upload_data));
        // Every field other than the nickname is taken from userData, so the saved profile keeps
        // its current values for them.
        Api.saveUserDataAtCompile(uId, uToken, nickName, null, userData.getSex(),
                filesList, userData.getSignature(), userData.getConstellation(),
                userData.getProvince(), userData.getCity(), userData.getVisualize_name(),
                userData.getBirthday(), userData.getAudio_file(), userData.getAudio_time(),
                userData.getCustom_video_charging_coin(), new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return EditNickNameActivity.this.getNowContext();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The error handler only hides the dialog, leaving the screen open with
                        // the text intact so the user can retry.
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
    }
}
