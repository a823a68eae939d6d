/*
 * Shows a full-width bottom dialog for one audio item, with its cover, uploader, like count,
 * follow button and playback progress. Playback itself is left to the host through
 * VideoPlayerCallBack, and the dialog sends play, previous, next, gift and seek requests there.
 * The host feeds state back in through setNowInfo, setAudioId (which loads the item from the
 * server), setMusicSeekBar, setPlayImage, startTimer and setMusicSeekBarMax. While it runs, the
 * timer polls AudioPlayer every 100 ms to move the progress display. Liking triggers a reload in a
 * lighter mode that only refreshes the like state.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.voice.AudioPlayer;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.json.JsonGetAudioInfo;
import com.daldenor.voice.json.JsonGetRoomNotice;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.widget.UserFollowView;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class AudioPlayerDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    private Activity mActivity;

    @Override
    public int setRes() {
        return R.layout.dialog_audio_player;
    }

    private VideoPlayerCallBack mCallBack;
    /**
     * Only one timer exists at a time. startTimer replaces it, and resetTimer or onDismiss cancels
     * it.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * maxSeek and maxTime both hold the total length in seconds as set by setMusicSeekBar, and
     * setMusicSeekBarMax reads them to jump to the end.
     */
    private int maxSeek;
    /**
     * Set while the user drags the seek bar, so the polling task skips its updates instead of
     * fighting the drag.
     */
    private boolean isChanging;

    private String audioId;
    @BindView(R.id.im_like)
    ImageView im_like;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_follow)
    UserFollowView user_follow;
    @BindView(R.id.user_avater)
    ImageView user_avater;
    @BindView(R.id.im_play)
    ImageView im_play;
    @BindView(R.id.current_time)
    TextView current_time;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;

    private int maxTime;

    public AudioPlayerDialog(Activity activity, VideoPlayerCallBack callBack) {
        super(activity);
        mActivity = activity;
        mCallBack = callBack;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void show() {
        super.show();
        setBottomPop();
        setFullDialog();
        setTrans();

        // Tints the thumb and the track with the live theme color. The bar is then disabled, so
        // the progress is only shown and not changed by touch.
        musicSeekBar.getThumb().setColorFilter(mActivity.getResources().getColor(R.color.live_main_color), PorterDuff.Mode.SRC_ATOP);
        musicSeekBar.getProgressDrawable().setColorFilter(mActivity.getResources().getColor(R.color.live_main_color), PorterDuff.Mode.SRC_ATOP);

        musicSeekBar.setClickable(false);
        musicSeekBar.setEnabled(false);
        musicSeekBar.setSelected(false);
        musicSeekBar.setFocusable(false);

        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isChanging = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mCallBack != null) {
                    // Progress is counted in seconds and seekTo takes milliseconds, so a progress
                    // of 42 becomes 42000.
                    mCallBack.seekTo(seekBar.getProgress() * 1000);
                }
                isChanging = false;
            }
        });
    }

    public void setAudioId(String id) {
        audioId = id;
        // The info is loaded in full mode (isLike false), so the cover, title, names and follow
        // state are all filled in.
        getAudioInfo(false);
    }

    private int nowPos = 0;
    private String nowUrl;

    /**
     * These are the list position and URL that the play, next and previous buttons send back to
     * the host.
     */
    public void setNowInfo(int nowPos, String nowUrl) {
        this.nowPos = nowPos;
        this.nowUrl = nowUrl;
    }

    /**
     * Both values are in seconds, the same unit the timer uses when it divides the player position
     * by 1000.
     */
    public void setMusicSeekBar(int seekTime, int time) {
        musicSeekBar.setMax(time);
        musicSeekBar.setProgress(seekTime);
        current_time.setText(formatTime(seekTime));
        total_time.setText(formatTime(time));

        maxTime = time;
        maxSeek = time;
    }

    /**
     * Splits whole seconds into two-digit minutes and seconds. For example, 125 gives min 2 and
     * second 5, which shows as "02:05". Any value above 3600 shows as "60:00".
     */
    public String formatTime(int time ){

        String format = "";
        if (time>3600){
            format = "60:00";
        }else {
            long min = time / 60;
            long second = time-min*60;

            format = (min < 10 ? "0"+min : min+"") + ((":")) + ((second < 10 ? "0"+second : second+""));

        }
        return format;
    }

    public void startTimer() {
        // A running timer is cancelled first, so repeated calls never leave two tasks updating the
        // bar.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isChanging) {
                    return;
                }
                // The player position comes in milliseconds and is cut down to whole seconds, so
                // 83500 becomes 83.
                final int time = AudioPlayer.getInstance().getCurrentPosition() / 1000;
                musicSeekBar.setProgress(time);


                // TimerTask runs on the timer's own thread, so the text view is updated through
                // the activity's UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        current_time.setText(formatTime(time));
                    }
                });
            }
        };


        // Starts at once and repeats every 100 ms until the timer is cancelled.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    public void resetTimer(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void setPlayImage(boolean is){
        im_play.setImageResource(is ? R.mipmap.audio_dialog_stop :R.mipmap.audio_dialog_play);
    }

    /**
     * With isLike true, only the follow visibility and the like icon and count are refreshed. With
     * isLike false, the cover, avatar, title, nickname and follow state are filled in as well.
     */
    private void getAudioInfo(boolean isLike) {
        //获取音频信息
        Api.getAudioInfo(audioId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonGetAudioInfo json = JsonGetRoomNotice.getJsonObj(s, JsonGetAudioInfo.class);

                if (json.isOk()) {
                    JsonGetAudioInfo.AudioInfo info = json.getData().getRecord();
                    JsonGetAudioInfo.UserData userData = json.getData().getUser();
                    // This uploader id is what loveThisPlayer later sends, so following works only
                    // after this call has succeeded.
                    userId = userData.getId();

                    // The follow button is hidden when the uploader is the logged-in user.
                    if (userId.equals(SaveData.getInstance().getId())){
                        user_follow.setVisibility(View.GONE);
                    }else {
                        user_follow.setVisibility(View.VISIBLE);
                    }

                    if (!isLike){
                        BGViewUtil.loadImg(info.getImg(), icon);
                        BGViewUtil.loadImg(userData.getAvatar(), user_avater);
                        title.setText(info.getTitle());
                        name.setText(userData.getUser_nickname());
                        user_follow.setFollow(userData.getIs_focus());
                    }


                    // An is_like value of 1 shows the liked icon; any other value shows the
                    // unliked one.
                    im_like.setImageResource(info.getIs_like() == 1 ? R.mipmap.audio_like   : R.mipmap.audio_unlike);
                    tv_like_num.setText(info.getLike_sum());
                }
            }
        });
    }

    private String userId;

    @OnClick({R.id.ll_like, R.id.ll_play, R.id.ll_send_gift, R.id.next, R.id.before, R.id.close,R.id.user_follow, 2131297281})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                likeAudio();
                break;
            case R.id.ll_play:
                if (mCallBack != null) {
                    // The host gets the position and URL last passed to setNowInfo, and decides
                    // itself whether to play or pause.
                    mCallBack.onPlay(nowPos,nowUrl);
                }
                break;
            case R.id.ll_send_gift:
                if (mCallBack != null) {
                    mCallBack.onSendGift();
                }
                break;
            case R.id.next:
                if (mCallBack != null) {
                    // Next and previous only pass the current position, and the host works out
                    // which item to move to.
                    mCallBack.onNext(nowPos);
                }
                break;
            case R.id.before:
                if (mCallBack != null) {
                    mCallBack.onBefore(nowPos);
                }
                break;
            case R.id.close:
                hide();
                break;
            case R.id.user_follow:
                loveThisPlayer();
                break;
        }
    }

    private void loveThisPlayer() {
        // Sends the uploader id along with the caller's own id and token. On code 1 the follow
        // view shows the follow state that comes back; on any other code the message is only
        // logged.
        Api.doLoveTheUser(userId,SaveData.getInstance().getId(),SaveData.getInstance().getToken(),new StringCallback(){
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoLoveTheUser json = JsonRequestDoLoveTheUser.getJsonObj(s,JsonRequestDoLoveTheUser.class);
                if (json.getCode() == 1){
                    user_follow.setFollow(json.getFollow());
                }else {
                    LogUtils.i("关注当前player:" +json.getMsg());
                }
            }
        });

    }

    /**
     * The host implements this to run playback. Positions are list indexes, and seekTo takes
     * milliseconds.
     */
    public interface VideoPlayerCallBack {
        void onBefore(int pos);

        void onNext(int pos);

        void onSendGift();

        void onPlay(int pos,String url);

        void seekTo(int time);
    }

    private void likeAudio() {
        Api.likeAudio(audioId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    // On success the info is loaded again in like mode, so the new count and icon
                    // come from the server rather than being changed locally.
                    getAudioInfo(true);
                } else {
                    LogUtils.i(json.getMsg());
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the polling timer when the dialog goes away, so no task keeps updating views that
        // are gone.
        if (mTimer!=null){
            resetTimer();
        }
    }

    public void setMusicSeekBarMax() {
        // This is posted to the UI thread so it can be called from a completion callback on any
        // thread. It fills the bar and shows the total length as the current time.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                musicSeekBar.setProgress(maxSeek);
                current_time.setText(formatTime(maxTime));
            }
        });
    }
}
