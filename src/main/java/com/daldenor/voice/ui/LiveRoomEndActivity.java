/*
 * Shows the summary screen after a live room ends: the viewer count and two income totals fetched
 * from the server, plus an option to keep the room recording. Callers use start to pass the
 * recording's image, title, type, time and file path as extras, and initData reads them back
 * before requesting the stats. Saving needs VIP status. It appends a new record to the
 * live-setting record list, persists that list and clears isNeedDelete. If the recording is not
 * saved, onDestroy deletes the file at the path.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonEndRoomInfo;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.oto.dialog.ConfirmDialog;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;
import com.daldenor.voice.utils.FileUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>描述：直播结束页</p>
 */
public class LiveRoomEndActivity extends BaseActivity {

    /**
     * Extra keys shared by start and initData; both sides must use these same constants.
     */
    public static final String AUDIO_IMG = "AUDIO_IMG";
    public static final String AUDIO_TITLE = "AUDIO_TITLE";
    public static final String AUDIO_TYPE = "AUDIO_TYPE";
    public static final String AUDIO_TIME = "AUDIO_TIME";
    public static final String AUDIO_PATH = "AUDIO_PATH";

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_watch)
    TextView tv_watch;
    @BindView(R.id.tv_income_one)
    TextView tv_income_one;
    @BindView(R.id.tv_income_same)
    TextView tv_income_same;
    private String url;
    private String title;
    private String type;
    private String img;
    private long addtime;

    /**
     * Public and static, so it outlives this screen. saveAudio reassigns it to the list returned
     * from the live settings before appending to it.
     */
    public static List<LiveRecordAudioModel> audioModelList = new ArrayList<>();
    /**
     * Starts true, so unless the user saves, onDestroy deletes the recording file.
     */
    private boolean isNeedDelete = true;


    @Override
    protected void initView() {
        // Translucent status bar with dark icons. Both income titles then get the configured
        // currency name appended.
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((TextView) findViewById(R.id.money_title_tv)).setText(getString(R.string.all_people_live_income) + ConfigModel.getInitData().getCurrency_name());
        ((TextView) findViewById(R.id.money_title_singer_tv)).setText(getString(R.string.alone_people_live_income) + ConfigModel.getInitData().getCurrency_name());
    }

    @Override
    protected void initData() {
        img = getIntent().getStringExtra(AUDIO_IMG);
        title = getIntent().getStringExtra(AUDIO_TITLE);
        type = getIntent().getStringExtra(AUDIO_TYPE);
        // Falls back to 0 if the time extra is missing.
        addtime = getIntent().getLongExtra(AUDIO_TIME, 0);
        url = getIntent().getStringExtra(AUDIO_PATH);
        requestData();
    }

    private void requestData() {
        // Stats are requested for the current user's id. If isOk is false, the three fields keep
        // their layout text.
        Api.getRoomEndData(SaveData.getInstance().getId(),new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonEndRoomInfo mJsonEndRoomInfo = JsonEndRoomInfo.getJsonObj(s, JsonEndRoomInfo.class);
                if (mJsonEndRoomInfo.isOk()){
                    tv_watch.setText(mJsonEndRoomInfo.getData().getOnline_count());
                    tv_income_one.setText(mJsonEndRoomInfo.getData().getSingle_sum());
                    tv_income_same.setText(mJsonEndRoomInfo.getData().getMore_sum());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.close, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.tv_save:
                // Any is_vip value other than 1 shows the purchase dialog and returns without
                // saving. "Yes" opens the VIP page and "no" does nothing.
                if (SaveData.getInstance().getUserInfo().getIs_vip() != 1) {
                    new ConfirmDialog(getNowContext())
                            .setTitle(getString(R.string.mine_buy_vip))
                            .setContent(getString(R.string.mine_buy_vip_tip))
                            .setLeftButton(getString(R.string.no))
                            .setLiveRoomType()
                            .setRightButton(getString(R.string.yes))
                            .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                @Override
                                public void onClickRight() {
                                    Common.jumpVip(LiveRoomEndActivity.this);
                                }

                                @Override
                                public void onClickLeft() {

                                }
                            })
                            .show();
                    return;
                }
                // The button is disabled before saving so a second tap cannot append a duplicate
                // record. Clearing the flag makes onDestroy keep the file.
                tv_save.setClickable(false);
                isNeedDelete = false;
                saveAudio();
                break;
        }
    }

    /**
     * 保存录音
     */
    private void saveAudio() {

        LiveSettingModel liveSettingData = LiveSettingData.getInstance().getLiveSettingData();
        audioModelList = liveSettingData.getRecordAudioModelList();
        LiveRecordAudioModel mLiveRecordAudioModel = new LiveRecordAudioModel();
        // Every record saved here gets id "-1" and status -1, and takes the values that initData
        // read from the extras.
        mLiveRecordAudioModel.setId("-1");
        mLiveRecordAudioModel.setUid(SaveData.getInstance().getId());
        mLiveRecordAudioModel.setImg(img);
        mLiveRecordAudioModel.setTitle(title);
        mLiveRecordAudioModel.setLabel(type);
        mLiveRecordAudioModel.setStatus(-1);
        mLiveRecordAudioModel.setAddtime(addtime);
        mLiveRecordAudioModel.setPath(url);
        // Appended after any existing records, then written back through setRecordAudioModelList
        // and refreshUserConfig.
        audioModelList.add(mLiveRecordAudioModel);
        liveSettingData.setRecordAudioModelList(audioModelList);
        LiveSettingData.refreshUserConfig(liveSettingData);
        tv_save.setText(getString(R.string.saved));
    }

    /**
     * Entry point; the five values become extras that initData reads back under the same keys.
     */
    public static void start(Context context, String img, String title, String type,
                             long time, String path) {
        Intent intent = new Intent(context, LiveRoomEndActivity.class);
        intent.putExtra(AUDIO_IMG, img);
        intent.putExtra(AUDIO_TITLE, title);
        intent.putExtra(AUDIO_TYPE, type);
        intent.putExtra(AUDIO_TIME, time);
        intent.putExtra(AUDIO_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Deletes only when the recording was not saved and a path was given; a null or empty url
        // skips deletion.
        if (isNeedDelete && !TextUtils.isEmpty(url)) FileUtil.deleteFileWithPath(url);
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_line_end;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

}
