/*
 * Shows the settings screen for a chat with one other user. It reads that user's id from the
 * launching intent, fetches their profile, and fills in the avatar, name, age and talker-level
 * labels, with a checkbox icon for their blacklist state. All clicks go through one onClick
 * switch, which opens the profile page, opens the report screen or toggles the blacklist. Toggling
 * needs the profile to have loaded, because targetUserData holds the current blacklist flag. After
 * the server confirms a toggle, the flag is flipped locally and the same change is sent to the IM
 * blacklist.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.ToBlackDialog;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChatSettingActivity extends BaseActivity {

    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    @BindView(R.id.chat_setting_head_iv)
    ImageView headImgIv;

    @BindView(R.id.ming_name)
    TextView nickNameTv;

    @BindView(R.id.sex_age_usa)
    UserInfoLabelView ageLabelView;

    @BindView(R.id.user_level_label_view)
    UserInfoLabelView chatWithLabelView;

    @BindView(R.id.checkbox_state_iv)
    ImageView blackStateIv;
    /**
     * Id of the other user, taken from the "uid" intent extra in initView and null if that extra
     * is absent. It is sent with the profile and blacklist requests and passed to the screens
     * opened from here.
     */
    private String toUid;

    /**
     * Profile of the other user. It stays null until requestTargetUserData succeeds, and its
     * is_black flag (1 shown as on, anything else as off) is the state the checkbox shows and
     * toggles.
     */
    private TargetUserData targetUserData;

    @Override
    protected void onUserLeaveChatRoom(String roomNum) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat_setting_layout;
    }

    @Override
    protected Context getNowContext() {
        return null;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        // The back button is added in code rather than bound by annotation, so its clicks reach
        // onClick through this listener and land in the all_backbtn case.
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.chat_setting));

        // Must be set before requestTargetUserData runs, since that request sends this id.
        this.toUid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
        requestTargetUserData();
    }

    /**
     * 获取对方用户资料
     */
    private void requestTargetUserData() {
        // Sends the target id together with the inherited uId and uToken fields. On code 1 the
        // response data replaces targetUserData and fills every profile view. Any other code only
        // shows the server message, so after a failed first load targetUserData stays null and the
        // checkbox does nothing.
        Api.getUserHomePageInfo(this.toUid, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestTarget requestBean = JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                if (requestBean.getCode() == 1) {
                    targetUserData = requestBean.getData();
                    GlideUtils.loadRoundToView(targetUserData.getAvatar(), headImgIv, 5);
                    nickNameTv.setText(targetUserData.getUser_nickname());
                    // The talker-level label is visible only when is_talker is the string "1". Its
                    // data is still set below even when it is hidden.
                    chatWithLabelView.setVisibility("1".equals(targetUserData.getIs_talker()) ? View.VISIBLE : View.GONE);
                    // Age is turned into a string by concatenation, so an age of 25 is passed as
                    // "25".
                    ageLabelView.setDatas("sex", targetUserData.getSex(), "" + targetUserData.getAge());
                    chatWithLabelView.setUserLevelData("user", targetUserData.getSex(), "" + targetUserData.getTalker_level_name()
                            , targetUserData.getTalker_level_img());

                    // Sets the checkbox from the server state: is_black 1 shows the on icon and
                    // any other value shows the off icon.
                    blackStateIv.setImageResource(targetUserData.getIs_black() == 1 ? R.mipmap.checkbox_on_icon : R.mipmap.checkbox_off_icon);

                } else {
                    showToastMsg(requestBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });

    }

    @OnClick({R.id.to_user_page_tv, R.id.chat_setting_report_rl, R.id.checkbox_state_iv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.to_user_page_tv:
                Common.jumpUserPage(this, toUid);
                break;
            case R.id.checkbox_state_iv:
                // Ignores checkbox taps until the profile has loaded, since the toggle reads and
                // writes targetUserData.
                if (targetUserData == null) {
                    break;
                }
                // Adding a user to the blacklist asks for confirmation first, while removing one
                // (is_black 1) sends the request at once. For example, with is_black 0 the dialog
                // appears and only its confirm button calls toMoveBlackList.
                if (targetUserData.getIs_black() == 0) {
                    ToBlackDialog blackDialog = new ToBlackDialog(this);
                    blackDialog.setContent(getResources().getString(R.string.to_black_list_tip),
                            getResources().getString(R.string.repulse_call), getResources().getString(R.string.determine));
                    blackDialog.show();
                    blackDialog.setSelectItemListener(new ToBlackDialog.SelectItemListener() {
                        @Override
                        public void onConfimClickListener() {
                            toMoveBlackList();
                        }

                        @Override
                        public void onCancleClickListener() {

                        }
                    });
                } else {
                    toMoveBlackList();
                }
                break;
            case R.id.chat_setting_report_rl:
                Intent intent = new Intent(this, ReportUserActivity.class);
                intent.putExtra("REPORT_USER_ID", toUid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Uses one request for both directions, and the server's code decides success. On code 1 the
     * local flag is flipped (0 to 1 or 1 to 0), the matching IM blacklist call is made with the id
     * as a string, and the icon is redrawn. On any other code the flag is left as it was and the
     * server message is shown. This method is reached only after the null check in onClick, so
     * targetUserData is set here.
     */
    private void toMoveBlackList() {
        Api.doRequestBlackUser(toUid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase requestBean = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (requestBean.getCode() == 1) {
                    if (targetUserData.getIs_black() == 1) {
                        targetUserData.setIs_black(0);
                        //////IM移除该用户
                        IMHelp.deleteBlackUser("" + toUid, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                    } else {
                        targetUserData.setIs_black(1);
                        //////IM添加该用户
                        IMHelp.addBlackUser("" + toUid, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                            }

                            @Override
                            public void onError(int code, String desc) {

                            }
                        });
                    }
                    // Runs after the flip, so the icon shows the new state: with is_black now 1 it
                    // shows the on icon.
                    blackStateIv.setImageResource(targetUserData.getIs_black() == 1 ? R.mipmap.checkbox_on_icon : R.mipmap.checkbox_off_icon);

                } else {
                    ToastUtils.showShort(requestBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }


}
