/*
 * Lets the user edit a room's announcement and push it to the server. initView reads the room id
 * and current text from the launching intent, fills the editor and the length counter, and routes
 * the top-bar back and push buttons to onClick. Pushing trims the text, rejects empty input, shows
 * a loading dialog and calls Api.updateAnnouncement. A response code of 1 posts an
 * UpdateLiveRoomInfoEvent over EventBus and closes the screen; any other code shows the server's
 * message and keeps the screen open.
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
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.UpdateLiveRoomInfoEvent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EditAnnouncementActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.announcement_et)
    EditText announcementEt;
    @BindView(R.id.tv_roomName_count)
    TextView tvRoomNameCount;

    /**
     * Room id from the "roomId" intent extra, sent unchanged with the update request.
     */
    private String roomId;
    /**
     * Text from the "content" extra, used only to fill the editor; the push handler reads the
     * editor instead, through a local variable with the same name.
     */
    private String content;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_announcement;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //左按钮
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.announcement));
        Button rightBtn = qmuiTopBar.addRightTextButton(getString(R.string.push),R.id.right_btn);
        rightBtn.setOnClickListener(this);
        rightBtn.setTextColor(Color.parseColor("#333333"));

        roomId = getIntent().getStringExtra("roomId");
        content = getIntent().getStringExtra("content");
        announcementEt.setText(content);
        // The counter is set only when text was passed in, so with none it keeps the layout's
        // initial text; a 12-character announcement shows "12/40".
        if (!TextUtils.isEmpty(content))
        tvRoomNameCount.setText(content.length() + "/40");
        initEditListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    private void initEditListener(){
        announcementEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable et) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(v);
        switch (v.getId()){
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.right_btn:
                // Trimmed so that text made only of whitespace counts as empty and is never sent.
                String content = announcementEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.create_room_note_verity));
                    return;
                }
                showLoadingDialog(getString(R.string.edit_room_note_verity));
                Api.updateAnnouncement(roomId, content, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing so the dialog closes whatever code comes back.
                        hideLoadingDialog();
                        JsonRequestBase base = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (base.getCode() == 1) {
                            // Posted before finish() so subscribers learn of the change as this
                            // screen closes.
                            EventBus.getDefault().post(new UpdateLiveRoomInfoEvent());
                            finish();
                        } else {
                            ToastUtils.showShort(base.getMsg());
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback's error handling runs first; the dialog then closes
                        // and the screen stays open so the user can try again.
                        super.onError(call, response, e);
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        // The base class uses this wherever it needs a Context.
        return this;
    }
}
