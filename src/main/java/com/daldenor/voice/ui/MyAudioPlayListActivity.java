/*
 * Lists the user's audio tracks, local recordings first and then pages of server tracks, with
 * inline playback and a menu for each track. requestMyMusicList fills recordAudioModelList, which
 * the adapter displays; page tracks the paging position and refreshList resets it. Playback goes
 * through the shared AudioPlayer singleton, and selectPos mirrors the adapter's highlighted row,
 * with -1 meaning none. Menu actions change a server track's status, upload a local track and then
 * delete its local copy, or delete a local file; most of these end by reloading from page 1.
 * isOnPlayActivity keeps playback going while AudioPlayerActivity is open.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.constant.LiveConstant;
import com.ixnenor.common.upload.FileUploadCallback;
import com.ixnenor.common.upload.FileUploadUtils;
import com.ixnenor.common.voice.AudioPlayer;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.AudioListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EventMusicPlayCompletion;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.json.JsonRequestUserAudio;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.music.AudioPlayerActivity;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;
import com.daldenor.voice.utils.FileUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的音乐列表
 */
public class MyAudioPlayListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private QMUITopBar qmuiTopBar;
    private RecyclerView mRvContentList;
    private AudioListAdapter audioListAdapter;

    /**
     * Adapter data: local recordings at the front, then server pages in order. Item-click
     * positions index into this list.
     */
    private ArrayList<LiveRecordAudioModel> recordAudioModelList = new ArrayList<>();

    private LiveSettingModel liveSettingModel;
    /**
     * Row currently playing, or -1 for none. It is kept equal to the adapter's selected position
     * and handed to AudioPlayerActivity.
     */
    private int selectPos = -1;

    /**
     * Local recordings from LiveSettingModel. Each page-1 load replaces this list, and deleteFile
     * edits it and saves it back.
     */
    private List<LiveRecordAudioModel> localAudioModelList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_audio_list;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        fileUploadUtils = new FileUploadUtils(getNowContext());
        liveSettingModel = LiveSettingData.getInstance().getLiveSettingData();
        qmuiTopBar = findViewById(R.id.qmui_top_bar);
        mRvContentList = findViewById(R.id.rv_content_list);
        mRvContentList.setLayoutManager(new LinearLayoutManager(this));
        audioListAdapter = new AudioListAdapter(this, recordAudioModelList);
        mRvContentList.setAdapter(audioListAdapter);
        // Binding to the RecyclerView lets setEmptyView inflate its layout id and lets load more
        // attach to this view.
        audioListAdapter.bindToRecyclerView(mRvContentList);
        audioListAdapter.setOnLoadMoreListener(this, mRvContentList);
        // Load more stays off while the first page does not fill the screen.
        audioListAdapter.disableLoadMoreIfNotFullPage();
        audioListAdapter.setEmptyView(R.layout.layout_empty);
        audioListAdapter.setOnItemChildClickListener(this);
        initTopBar();
        requestMyMusicList();
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * Server page number, starting at 1. Load more advances it and a failure steps it back.
     */
    private int page = 1;

    private void requestMyMusicList() {
        Api.getUserAudioList(SaveData.getInstance().getId(), page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserAudio baseObj = JsonRequestUserAudio.getJsonObj(s, JsonRequestUserAudio.class);
                if (baseObj.getCode() == 1) {
                    // Page 1 rebuilds the list: it clears it, then puts the local recordings in
                    // front of the server results.
                    if (page == 1) {
                        recordAudioModelList.clear();
                        localAudioModelList = liveSettingModel.getRecordAudioModelList();
                        recordAudioModelList.addAll(localAudioModelList);
                    }
                    recordAudioModelList.addAll(baseObj.getData());
                    audioListAdapter.loadMoreComplete();
                    // An empty page ends load more. For example, if page 3 returns nothing, page 4
                    // is never requested.
                    if (baseObj.getData().size() == 0) {
                        audioListAdapter.loadMoreEnd();
                    }
                    audioListAdapter.notifyDataSetChanged();
                } else {
                    // A failed load more steps page back, so the next attempt asks for the same
                    // page. Page 1 never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    audioListAdapter.loadMoreFail();
                    showToastMsg(baseObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors roll page back in the same way as server errors.
                if (page > 1) {
                    page--;
                }
                audioListAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, which reads it both when building the call and in its
        // callbacks.
        page++;
        requestMyMusicList();
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    private void initTopBar() {
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.my_audio_room));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback continues while AudioPlayerActivity is open; in any other case leaving the
        // screen pauses it.
        if (!isOnPlayActivity) {
            // 暂停播放
            pausePlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止播放
        stopPlay();
    }

    @Override
    protected void onUserLeaveChatRoom(String roomID) {

    }

    /**
     * Stops the shared player and clears the highlight in the adapter and in selectPos together.
     */
    private void stopPlay() {
        AudioPlayer.getInstance().stopPlay();
        audioListAdapter.setSelectPos(-1);
        selectPos = -1;
    }

    /**
     * The player keeps its path when paused, so tapping the same row later resumes the track
     * instead of restarting it.
     */
    private void pausePlay() {
        AudioPlayer.getInstance().pausePlay();
        audioListAdapter.setSelectPos(-1);
        selectPos = -1;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * True from opening AudioPlayerActivity until a RESULT_OK result with request code 500
     * arrives.
     */
    private boolean isOnPlayActivity;
    private FileUploadUtils fileUploadUtils;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View itemView, int i) {
        LiveRecordAudioModel audioModel = recordAudioModelList.get(i);
        if (itemView.getId() == R.id.item_iv_more) {
            showDialog(i, audioModel);
        } else if (itemView.getId() == R.id.img_play) {//列表播放
            // Same track as the player: toggle between pause and resume. If the player is neither
            // playing nor paused, nothing happens.
            if (audioModel.getPath().equals(AudioPlayer.getInstance().getPath())) {
                if (AudioPlayer.getInstance().isPlaying()) {
                    pausePlay();
                } else if (AudioPlayer.getInstance().isPause()) {
                    audioListAdapter.setSelectPos(i);
                    selectPos = i;
                    AudioPlayer.getInstance().resumePlay();
                }
            } else {
                // Another track is loaded, so it is stopped first and only one track plays at a
                // time.
                if (AudioPlayer.getInstance().isPlaying()) {
                    stopPlay();
                } else if (AudioPlayer.getInstance().isPause()) {
                    stopPlay();
                }
                // A track with no path cannot play, and the previous track stays stopped.
                if (TextUtils.isEmpty(audioModel.getPath())){
                    ToastUtil.toastLongMessage(getString(R.string.voice_file_empty));
                    return;
                }
                audioListAdapter.setSelectPos(i);
                selectPos = i;
                AudioPlayer.getInstance().startPlay(audioModel.getPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        audioListAdapter.setSelectPos(-1);
                        selectPos = -1;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EventMusicPlayCompletion eventRecordOver = new EventMusicPlayCompletion();
                                EventBus.getDefault().post(eventRecordOver);
                            }
                        });
                    }
                });
            }
        } else if (itemView.getId() == R.id.ll_info) {//去往播放页
            // Makes sure the tapped track is playing before the player screen opens. A paused
            // track resumes and a loaded but idle track starts. If another track was loaded, it is
            // stopped and this one starts. An already playing track is left as it is.
            if (audioModel.getPath().equals(AudioPlayer.getInstance().getPath())) {
                if (!AudioPlayer.getInstance().isPlaying()) {
                    if (AudioPlayer.getInstance().isPause()) {
                        audioListAdapter.setSelectPos(i);
                        selectPos = i;
                        AudioPlayer.getInstance().resumePlay();
                    } else {
                        startAudio(i, audioModel.getPath());
                    }
                }
            } else {
                stopPlay();
                startAudio(i, audioModel.getPath());
            }
            // Set before leaving so onPause does not pause the track. AudioPlayerActivity receives
            // the whole list and the current selectPos.
            isOnPlayActivity = true;
            AudioPlayerActivity.start(this, recordAudioModelList, selectPos);
        }
    }

    /**
     * Same start sequence as the play button, but without the empty-path check.
     */
    private void startAudio(int pos, String url) {
        audioListAdapter.setSelectPos(pos);
        selectPos = pos;
        AudioPlayer.getInstance().startPlay(url, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                audioListAdapter.setSelectPos(-1);
                selectPos = -1;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventMusicPlayCompletion eventRecordOver = new EventMusicPlayCompletion();
                        EventBus.getDefault().post(eventRecordOver);
                    }
                });
            }
        });
    }

    private void showDialog(final int pos, final LiveRecordAudioModel model) {
        // The first menu label depends on status: 0 offers putting the track on the shelf, 1
        // offers taking it off, and any other status shows the upload label.
        String str_1 = getString(R.string.push);
        if (model.getStatus() == 0) {//审核通过
            str_1 = getString(R.string.put_shelf);
        } else if (model.getStatus() == 1) {//已上架
            str_1 = getString(R.string.of_shelf);
        }
        Common.showBottomMenuListDialog(this, new String[]{str_1, getString(R.string.delete)},
                false, 0, new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface dialog, int which) {
                        // Item 0 sends status 0 to the server as 1 and status 1 as 0, while status
                        // -1 uploads the local file. Any other status does nothing.
                        if (which == 0) {
                            if (model.getStatus() == 0) {//上架
                                managerMyVoice(model.getId(), 1);
                            } else if (model.getStatus() == 1) {//下架
                                managerMyVoice(model.getId(), 0);
                            } else if (model.getStatus() == -1) {//上传,就是上传到服务器上
                                pushAudio(pos, model);
                            }
                        } else if (which == 1) {
                            // Server tracks with status 0 or 1 are deleted on the server with
                            // status 2. Every other track is deleted as a local file.
                            if (model.getStatus() == 0 || model.getStatus() == 1) {
                                managerMyVoice(model.getId(), 2);
                            } else {
                                deleteFile(pos, model);
                            }
                        }
                    }
                }).build().show();
    }

    /**
     * Deletes the file, drops the model from localAudioModelList by equals and saves the list
     * through LiveSettingData. It then reloads from page 1 so the merged list matches. pos is not
     * used.
     */
    private void deleteFile(int pos, LiveRecordAudioModel model) {
        FileUtil.deleteFileWithPath(model.getPath());
        localAudioModelList.remove(model);
        liveSettingModel.setRecordAudioModelList(localAudioModelList);
        LiveSettingData.refreshUserConfig(liveSettingModel);
        refreshList();
    }

    private void pushAudio(int pos, LiveRecordAudioModel model) {
        // The loading dialog stays up through upload and submit; submitInfo or the upload error
        // hides it.
        showLoadingDialog(getString(R.string.loading_upload_data));
        List<File> list = new ArrayList<>();
        list.add(new File(model.getPath()));
        fileUploadUtils.uploadFile(LiveConstant.RECORD_AUDIO_DIR, list, new FileUploadCallback() {
            @Override
            public void onUploadFileError() {
                hideLoadingDialog();
            }

            @Override
            public void onUploadFileSuccess(List<String> result) {
                // Only the first URL is used, since one file was sent. An empty result counts as a
                // failure and does not reload the list.
                if (result.size() != 0) {
                    submitInfo(result.get(0), model, pos);
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort(getString(R.string.upload_error));
                }
            }
        });
    }

    private void submitInfo(String fileUrl, LiveRecordAudioModel model, int pos) {
        Api.add_my_voice_bank(fileUrl, model.getTitle(), model.getImg(), model.getLabel(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestBase baseObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // On success the local copy is deleted, so the track appears only through the
                // server list after the reload.
                if (baseObj.isOk()) {
                    ToastUtils.showShort(baseObj.getMsg());
                    deleteFile(pos, model);
                } else {
                    ToastUtils.showShort(baseObj.getMsg());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideLoadingDialog();
                refreshList();
            }
        });
    }

    /**
     * 管理我的语音
     *
     * @param album_id 语音ID
     * @param status   显示状态：1上架 0下架 2：删除
     */
    private void managerMyVoice(String album_id, int status) {
        // Both outcomes only show the server message. The reload in onAfter shows the new status.
        Api.managerMyVoice(album_id, status, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase baseObj = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (baseObj.isOk()) {
                    ToastUtils.showShort(baseObj.getMsg());
                } else {
                    ToastUtils.showShort(baseObj.getMsg());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                refreshList();
            }
        });
    }

    /**
     * No extras are needed, because the list loads itself in initView.
     */
    public static void start(Context context) {
        Intent audioIntent = new Intent(context, MyAudioPlayListActivity.class);
        context.startActivity(audioIntent);
    }

    /**
     * The order matters: stop playback so no row stays highlighted, then set page to 1 so the
     * response takes the rebuild branch, then request.
     */
    private void refreshList() {
        stopPlay();
        page = 1;
        requestMyMusicList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 500 restores state. The player's last position
        // comes from "nowPos", or -1 if absent, and becomes the new highlight.
        if (resultCode == RESULT_OK && requestCode == 500) {
            int position = data.getIntExtra("nowPos", -1);
            isOnPlayActivity = false;
            audioListAdapter.setSelectPos(position);
            selectPos = position;
        }
    }
}
