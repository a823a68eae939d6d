/*
 * Shows and edits three privacy choices, each an index into a list of level names. initData
 * fetches the level names and the current three indices from the server, showLevels writes the
 * matching names into the rows, and chooseLevel opens a picker whose confirmed position replaces
 * one index in memory. Nothing is sent until save posts all three indices, and a successful save
 * closes the screen. Taps on the rows do nothing until the level list has loaded, because
 * chooseLevel needs it.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.http.okhttp.api.Api;
import com.http.okhttp.api.ApiUtils;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.FriendLevelDialog;
import com.daldenor.voice.json.FriendLevelBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Privacy: who may see my profile data, my small videos and my posts. Each row picks a friend
 * level in FriendLevelDialog (the levels come from the server with the current choices); "save"
 * stores the three choices.
 */
public class JurisdictionActivity extends BaseActivity {

    @BindView(R.id.returnim)
    ImageView returnim;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.preservation)
    TextView preservation;
    @BindView(R.id.personaldata_tv)
    TextView personaldataTv;
    @BindView(R.id.personaldata_rl)
    RelativeLayout personaldataRl;
    @BindView(R.id.smallvideo_tv)
    TextView smallvideoTv;
    @BindView(R.id.smallvideo_rl)
    RelativeLayout smallvideoRl;
    @BindView(R.id.dynamic_tv)
    TextView dynamicTv;
    @BindView(R.id.dynamic_rl)
    RelativeLayout dynamicRl;

    /** Level names, index = level value. */
    private final List<String> levelNames = new ArrayList<>();
    /**
     * Level indices for the three rows. They start at 0, are overwritten by the server's values
     * and then by picks, and save sends them as they stand.
     */
    private int personalData;
    private int smallVideo;
    private int dynamic;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_jurisdiction;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        titlename.setText(getString(R.string.privacy_setting));
        preservation.setText(getString(R.string.save));
        preservation.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        Api.getPrivacySetting(new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The reply can arrive after the user has left, so a finishing activity skips
                // touching its views.
                if (isFinishing()) {
                    return;
                }
                JSONObject json = ApiUtils.getJsonObj2(s);
                // On any code other than 1 the server message is shown, and the previous names and
                // choices stay as they were.
                if (json.getIntValue("code") != 1) {
                    ToastUtils.showShort(json.getString("msg"));
                    return;
                }
                JSONObject data = json.getJSONObject("data");
                if (data == null) {
                    return;
                }
                // Cleared before refilling so that a repeated load doesn't append a second copy of
                // the names.
                levelNames.clear();
                JSONArray levels = data.getJSONArray("level_list");
                if (levels != null) {
                    for (int i = 0; i < levels.size(); i++) {
                        Object level = levels.get(i);
                        // A level entry may be an object, whose "name" is used, or a plain value,
                        // which is turned into a string. Either way its position in level_list
                        // becomes its level value.
                        levelNames.add(level instanceof JSONObject ? ((JSONObject) level).getString("name") : String.valueOf(level));
                    }
                }
                // getIntValue gives 0 for a missing key, so an absent field selects the first
                // level name.
                personalData = data.getIntValue("personal_data");
                smallVideo = data.getIntValue("small_video");
                dynamic = data.getIntValue("dynamic");
                showLevels();
            }
        });
    }

    private void showLevels() {
        personaldataTv.setText(levelName(personalData));
        smallvideoTv.setText(levelName(smallVideo));
        dynamicTv.setText(levelName(dynamic));
    }

    /**
     * Out-of-range values show as an empty label instead of throwing. With three names loaded,
     * level 3 or -1 gives "".
     */
    private String levelName(int level) {
        return level >= 0 && level < levelNames.size() ? levelNames.get(level) : "";
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @OnClick({R.id.returnim, R.id.preservation, R.id.personaldata_rl, R.id.smallvideo_rl, R.id.dynamic_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnim:
                finish();
                break;
            case R.id.preservation:
                save();
                break;
            case R.id.personaldata_rl:
                // The row id travels with the current value so that the single chooseLevel can
                // later tell which field the confirmed position belongs to.
                chooseLevel(R.id.personaldata_rl, personalData);
                break;
            case R.id.smallvideo_rl:
                chooseLevel(R.id.smallvideo_rl, smallVideo);
                break;
            case R.id.dynamic_rl:
                chooseLevel(R.id.dynamic_rl, dynamic);
                break;
        }
    }

    private void chooseLevel(final int row, int current) {
        // Without loaded names there is nothing to pick from, so the tap is ignored.
        if (levelNames.isEmpty()) {
            return;
        }
        List<FriendLevelBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < levelNames.size(); i++) {
            FriendLevelBean.DataBean bean = new FriendLevelBean.DataBean();
            bean.setName(levelNames.get(i));
            // The bean list is built in levelNames order, so the dialog's position i is level i,
            // and the current level is pre-selected.
            bean.setSelect(i == current);
            list.add(bean);
        }
        FriendLevelDialog dialog = new FriendLevelDialog(this, list);
        dialog.setSelectItemListener(new FriendLevelDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener(int position) {
                // Any row id other than the first two falls through to the posts setting.
                if (row == R.id.personaldata_rl) {
                    personalData = position;
                } else if (row == R.id.smallvideo_rl) {
                    smallVideo = position;
                } else {
                    dynamic = position;
                }
                showLevels();
            }
        });
        dialog.show();
    }

    /**
     * If tapped before the settings load, the three fields are still 0, and 0 is what gets sent.
     */
    private void save() {
        showLoadingDialog(getString(R.string.loading_now_submit_data));
        Api.savePrivacySetting(String.valueOf(personalData), String.valueOf(smallVideo), String.valueOf(dynamic), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                ToastUtils.showShort(json.getMsg());
                // The server's message is shown either way. Only code 1 closes the screen, so
                // after a rejection the user can change the choices and try again.
                if (json.getCode() == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }
}
