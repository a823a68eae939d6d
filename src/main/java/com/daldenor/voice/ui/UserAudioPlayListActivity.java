/*
 * Shows one user's audio recordings in a paged list with pull-to-refresh and load-more, and plays
 * them through the shared AudioPlayer singleton. requestGetData fetches the page held in `page`
 * for the user id taken from the launching intent; refresh resets that page to 1, load-more
 * advances it, and a failed request steps it back. Item taps either toggle playback in place or
 * open AudioPlayerActivity with the whole list. selectPos and the adapter's selected position are
 * kept in step on every play, pause, stop and completion. isOnPlayActivity keeps audio running
 * while the player screen is on top, and onActivityResult takes over that screen's position when
 * it returns a result with request code 500.
 */
package com.daldenor.voice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixnenor.common.voice.AudioPlayer;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.UserAudioListAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EventMusicPlayCompletion;
import com.daldenor.voice.json.JsonRequestUserAudio;
import com.daldenor.voice.ui.live.music.AudioPlayerActivity;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UserAudioPlayListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private QMUITopBar qmuiTopBar;
    private RecyclerView mRvContentList;
    private UserAudioListAdapter audioListAdapter;
    private ArrayList<LiveRecordAudioModel> recordAudioModelList = new ArrayList<>();
    /**
     * Index of the item shown as playing, or -1 for none. Each change is mirrored into the adapter
     * with setSelectPos, and the value is handed to AudioPlayerActivity as its starting index.
     */
    private int selectPos = -1;
    /**
     * One-based page number sent to the server. For example, a load-more from page 2 first sets it
     * to 3, and if that request fails it drops back to 2, so the next load-more asks for page 3
     * again.
     */
    private int page = 1;
    private String userId;
    /**
     * Set true just before the player screen opens, so the onPause caused by that screen does not
     * pause the audio. It is cleared only in onActivityResult.
     */
    private boolean isOnPlayActivity;

    /**
     * Assigned through UserAudioPlayListActivity_ViewBinding, not by findViewById like the other
     * views, so it must be bound before initView registers the refresh listener.
     */
    @BindView(R.id.sw_refresh)   SwipeRefreshLayout sw_refresh;





    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_audio_list;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Passed unchanged to Api.getUserAudioList on every request; it is null if the launcher
        // omitted the "userId" extra.
        userId=getIntent().getStringExtra("userId");
        qmuiTopBar = findViewById(R.id.qmui_top_bar);

        mRvContentList = findViewById(R.id.rv_content_list);
        mRvContentList.setLayoutManager(new LinearLayoutManager(this));
        audioListAdapter = new UserAudioListAdapter(this,recordAudioModelList);
        mRvContentList.setAdapter(audioListAdapter);
        audioListAdapter.setOnLoadMoreListener(this,mRvContentList);
        audioListAdapter.disableLoadMoreIfNotFullPage();
        audioListAdapter.setEmptyView(R.layout.layout_empty);
        audioListAdapter.setOnItemChildClickListener(this);

        sw_refresh.setOnRefreshListener(this);
        initTopBar();
    }


    @Override
    protected void initSet() {

    }


    private void initTopBar() {

        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left,R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.home_page_voice_room));

    }

    @Override
    protected void initData() {

        requestGetData();

    }

    @Override
    protected void initPlayerDisplayData() {

    }


    @Override
    protected void onPause() {
        super.onPause();

        // Leaving for any screen other than the player pauses playback and clears the highlighted
        // row.
        if (!isOnPlayActivity){
            pausePlay();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();

    }

    /**
     * stopPlay and pausePlay both clear the selection and differ only in the AudioPlayer call.
     * After a pause, isPause lets the same track be resumed instead of restarted.
     */
    private void stopPlay(){

        AudioPlayer.getInstance().stopPlay();
        audioListAdapter.setSelectPos(-1);
        selectPos = -1;

    }

    private void pausePlay(){
        AudioPlayer.getInstance().pausePlay();
        audioListAdapter.setSelectPos(-1);
        selectPos = -1;

    }

    private void requestGetData() {

        Api.getUserAudioList(userId, page,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonRequestUserAudio  jsonRequestUserAudio=
                        JsonRequestUserAudio.getJsonObj(s,JsonRequestUserAudio.class);

                // On code 1, page 1 replaces the list and later pages append to it. For example, a
                // refresh while on page 3 sets page to 1, clears the old rows and then adds the
                // first page.
                if (jsonRequestUserAudio.getCode() == 1){
                    if (page==1){
                        recordAudioModelList.clear();
                    }
                    recordAudioModelList.addAll(jsonRequestUserAudio.getData());
                    audioListAdapter.loadMoreComplete();
                    // An empty page ends load-more for good. A non-empty page leaves load-more
                    // enabled, even when it is shorter than a full page.
                    if (jsonRequestUserAudio.getData().size()==0){
                        audioListAdapter.loadMoreEnd();
                    }
                    audioListAdapter.notifyDataSetChanged();
                }else{
                    // Page 1 is never decremented, so a failed first load or refresh still
                    // requests page 1 on retry.
                    if (page > 1){
                        page--;
                    }
                    audioListAdapter.loadMoreFail();
                    showToastMsg(jsonRequestUserAudio.getMsg());
                }

                // Runs for both outcomes of a parsed response, so the refresh spinner stops
                // whether the server reports success or failure.
                sw_refresh.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                if (page > 1){
                    page--;
                }
                audioListAdapter.loadMoreFail();

                sw_refresh.setRefreshing(false);

            }
        });

    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }


    @Override
    public void onLoadMoreRequested() {

        page++;

        requestGetData();
    }

    @Override
    public void onRefresh() {

        page = 1;

        requestGetData();
    }

    @Override
    public void onClick(View v) {

        if (v.getId()==R.id.all_backbtn){
            finish();
        }

    }

    /**
     * Two child views react. ll_info makes sure the tapped track is playing and then opens the
     * player screen. img_play toggles playback here without leaving this screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        LiveRecordAudioModel model = recordAudioModelList.get(position);

        if (view.getId()==R.id.ll_info){


            // When the same track is already playing, nothing changes and the player screen opens
            // with the current selectPos. A paused track resumes, and a stopped one restarts.
            if (model.getPath().equals(AudioPlayer.getInstance().getPath())){
                //如果点击的还是同一个,且还在播放，则继续

                if (!AudioPlayer.getInstance().isPlaying()){
                    if (AudioPlayer.getInstance().isPause()){
                        //原来为暂停状态，回复播放

                        audioListAdapter.setSelectPos(position);
                        selectPos = position;

                        AudioPlayer.getInstance().resumePlay();

                    }else {
                        startAudio(position, model.getPath());
                    }
                }

            }else {
                //如果是其他音频,则准备播放
                //音频为播放状态，则停止；是停止状态，
                //直接播放

                stopPlay();

                startAudio(position, model.getPath());

            }

            // Set before starting the activity, because the onPause it triggers reads this flag.
            isOnPlayActivity = true;
            AudioPlayerActivity.start(this,recordAudioModelList, selectPos);

        }else if (view.getId()==R.id.img_play){

            // For the track that is already loaded, this branch only pauses or resumes. If that
            // track is neither playing nor paused, the tap does nothing and returns.
            if (model.getPath().equals(AudioPlayer.getInstance().getPath())){

                if (AudioPlayer.getInstance().isPlaying()){
                    //如果正在播放，则暂停
                    pausePlay();
                }else if (AudioPlayer.getInstance().isPause()){
                    //原来为暂停状态，回复播放

                    audioListAdapter.setSelectPos(position);
                    selectPos = position;

                    AudioPlayer.getInstance().resumePlay();
                }
                return;
            }

            // A different track stops the current one whether it was playing or paused, so only
            // one track plays at a time.
            if (AudioPlayer.getInstance().isPlaying()){
                //如果正在播放，则停止
                stopPlay();

            }else if (AudioPlayer.getInstance().isPause()){
                //如果是播放暂停
                stopPlay();
            }

            // Checked only after the previous track has been stopped, so an empty path leaves
            // nothing playing and no row selected.
            if (TextUtils.isEmpty(model.getPath())){
                ToastUtil.toastLongMessage(getString(R.string.voice_file_empty));
                return;
            }

            startAudio(position, model.getPath());

        }

    }

    /**
     * Entry point for this screen. The id is stored under "userId", the key that initView reads.
     */
    public static void start(Context context, String fromUserId) {

        Intent intent = new Intent(context, UserAudioPlayListActivity.class);
        intent.putExtra("userId", fromUserId);
        context.startActivity(intent);
    }

    /**
     * Marks the row selected before playback begins. On completion the selection is cleared and an
     * EventMusicPlayCompletion is posted, and only that post is moved onto the UI thread.
     */
    private void startAudio(int position, String path){

        audioListAdapter.setSelectPos(position);
        selectPos = position;
        AudioPlayer.getInstance().startPlay(path, new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean b) {

                audioListAdapter.setSelectPos(-1);
                selectPos = -1;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventMusicPlayCompletion eventMusicPlayCompletion = new EventMusicPlayCompletion();
                        EventBus.getDefault().post(eventMusicPlayCompletion);
                    }
                });

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the player screen: take over its current position
        if (resultCode == Activity.RESULT_OK && requestCode==500){
            // A missing "nowPos" gives -1, which clears the selection. Either way the flag is
            // reset so that later pauses stop audio again.
            int nowPos = data.getIntExtra("nowPos", -1);
            isOnPlayActivity = false;
            audioListAdapter.setSelectPos(nowPos);
            selectPos = nowPos;

        }

    }
}
