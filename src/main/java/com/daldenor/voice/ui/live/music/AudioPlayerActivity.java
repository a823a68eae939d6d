/*
 * Plays a list of recorded audios passed in the intent, starting at a given position, through the
 * app-wide AudioPlayer singleton. initData copies the list and clamps the position. If the player
 * already holds that track playing or paused, it only shows the track; otherwise it starts it.
 * Every track change goes through play(), which starts playback and then calls showTrack().
 * showTrack fills the title and cover from the list, then asks the server for the author, likes
 * and follow state. A handler task updates the played time twice a second until onDestroy removes
 * it.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.voice.AudioPlayer;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.EventMusicPlayCompletion;
import com.daldenor.voice.json.JsonGetAudioInfo;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.ui.common.Common;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Player page of a list of recorded audios (my list or a user's list): cover, title and author of
 * the track (Api.getAudioInfo), play / pause, previous / next, the time played, like and follow
 * the author. It plays through the app's AudioPlayer, so a track started on the list goes on
 * here, and what plays here goes on after leaving.
 */
public class AudioPlayerActivity extends BaseActivity {

    /**
     * Intent keys written by start() and read in initData().
     */
    public static final String AUDIO_LIST = "AUDIO_LIST";
    public static final String AUDIO_POS = "AUDIO_POS";

    private ImageView icon;
    private TextView title;
    private TextView name;
    private ImageView userAvatar;
    private TextView userFollow;
    private ImageView imLike;
    private TextView tvLikeNum;
    private ImageView imPlay;
    private TextView currentTime;

    /**
     * Filled once in initData. After that nowPos always indexes into it, because an empty list
     * finishes the page first.
     */
    private final ArrayList<LiveRecordAudioModel> audioList = new ArrayList<>();
    private int nowPos;
    /**
     * Set from the server answer and empty until then; while empty, follow and opening the author
     * page do nothing.
     */
    private String authorId;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Converts the player position to whole seconds by dividing by 1000; for example,
            // 65400 becomes 65 and shows as 01:05. The task reposts itself every 500 ms and keeps
            // running while playback is paused.
            currentTime.setText(formatTime(AudioPlayer.getInstance().getCurrentPosition() / 1000));
            handler.postDelayed(this, 500);
        }
    };

    /**
     * The list must not be empty and pos should fall inside it; otherwise initData finishes the
     * page or falls back to position 0.
     */
    public static void start(Context context, ArrayList<LiveRecordAudioModel> list, int pos) {
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putParcelableArrayListExtra(AUDIO_LIST, list);
        intent.putExtra(AUDIO_POS, pos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_audio_player;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        name = findViewById(R.id.name);
        userAvatar = findViewById(R.id.user_avater);
        userFollow = findViewById(R.id.user_follow);
        imLike = findViewById(R.id.im_like);
        tvLikeNum = findViewById(R.id.tv_like_num);
        imPlay = findViewById(R.id.im_play);
        currentTime = findViewById(R.id.current_time);
        setOnclickListener(new int[]{R.id.close, R.id.im_play, R.id.before, R.id.next, R.id.ll_like,
                R.id.user_follow, R.id.user_avater});
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // The extra is copied into the page's own list, so a null extra leaves the list empty
        // rather than null.
        ArrayList<LiveRecordAudioModel> list = getIntent().getParcelableArrayListExtra(AUDIO_LIST);
        if (list != null) {
            audioList.addAll(list);
        }
        if (audioList.isEmpty()) {
            finish();
            return;
        }
        nowPos = getIntent().getIntExtra(AUDIO_POS, 0);
        // An out-of-range position, for example 5 in a list of 3, falls back to the first track.
        if (nowPos < 0 || nowPos >= audioList.size()) {
            nowPos = 0;
        }
        LiveRecordAudioModel audio = audioList.get(nowPos);
        // The list already started this track: it goes on; anything else starts it.
        if (!TextUtils.equals(audio.getPath(), AudioPlayer.getInstance().getPath())
                || (!AudioPlayer.getInstance().isPlaying() && !AudioPlayer.getInstance().isPause())) {
            play(nowPos);
        } else {
            showTrack();
        }
        // The progress task starts once the first track is shown and runs until onDestroy.
        handler.post(progressTask);
    }

    /**
     * nowPos moves even when the path is empty. In that case the page shows the chosen track and a
     * toast instead of playing it, and the player keeps whatever it had.
     */
    private void play(int pos) {
        nowPos = pos;
        LiveRecordAudioModel audio = audioList.get(pos);
        if (TextUtils.isEmpty(audio.getPath())) {
            ToastUtils.showShort(getString(R.string.voice_file_empty));
            showTrack();
            return;
        }
        AudioPlayer.getInstance().startPlay(audio.getPath(), new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                // UI work is posted to the main thread from the completion callback. The event
                // tells other screens that the track ended.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPlayState();
                        EventBus.getDefault().post(new EventMusicPlayCompletion());
                    }
                });
            }
        });
        // showTrack runs after startPlay, so the play button reflects the new player state.
        showTrack();
    }

    private void showTrack() {
        LiveRecordAudioModel audio = audioList.get(nowPos);
        title.setText(audio.getTitle());
        BGViewUtil.loadImg(audio.getImg(), icon);
        showPlayState();
        getAudioInfo(false);
    }

    private void showPlayState() {
        imPlay.setImageResource(AudioPlayer.getInstance().isPlaying() ? R.mipmap.audio_dialog_stop : R.mipmap.audio_dialog_play);
    }

    /** Author, cover and likes of the track; onlyLike refreshes the likes only. */
    private void getAudioInfo(final boolean onlyLike) {
        // The position is captured so that an answer for a track that is no longer current is
        // ignored, for example after a quick tap on next.
        final int pos = nowPos;
        Api.getAudioInfo(audioList.get(pos).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                if (isFinishing() || pos != nowPos) {
                    return;
                }
                JsonGetAudioInfo json = JsonRequestBase.getJsonObj(s, JsonGetAudioInfo.class);
                if (!json.isOk() || json.getData() == null) {
                    return;
                }
                JsonGetAudioInfo.AudioInfo info = json.getData().getRecord();
                JsonGetAudioInfo.UserData user = json.getData().getUser();
                if (info != null) {
                    // is_like 1 shows the liked icon; any other value shows the unliked one.
                    imLike.setImageResource(info.getIs_like() == 1 ? R.mipmap.audio_like : R.mipmap.audio_unlike);
                    tvLikeNum.setText(info.getLike_sum());
                    if (!onlyLike) {
                        title.setText(info.getTitle());
                        BGViewUtil.loadImg(info.getImg(), icon);
                    }
                }
                if (user != null && !onlyLike) {
                    authorId = user.getId();
                    name.setText(user.getUser_nickname());
                    BGViewUtil.loadImg(user.getAvatar(), userAvatar);
                    // The follow button is hidden when the author is the logged-in user.
                    userFollow.setVisibility(TextUtils.equals(authorId, SaveData.getInstance().getId()) ? View.GONE : View.VISIBLE);
                    showFollow(user.getIs_focus());
                }
            }
        });
    }

    private void showFollow(int follow) {
        userFollow.setText(follow == 1 ? R.string.followed : R.string.follow);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.im_play:
                clickPlay();
                break;
            case R.id.before:
                // Previous and next wrap around: previous from track 0 goes to the last track, and
                // next from the last track goes to track 0.
                play(nowPos > 0 ? nowPos - 1 : audioList.size() - 1);
                break;
            case R.id.next:
                play(nowPos < audioList.size() - 1 ? nowPos + 1 : 0);
                break;
            case R.id.ll_like:
                likeAudio();
                break;
            case R.id.user_follow:
                followAuthor();
                break;
            case R.id.user_avater:
                if (!TextUtils.isEmpty(authorId)) {
                    Common.jumpUserPage(this, authorId);
                }
                break;
        }
    }

    private void clickPlay() {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player.isPlaying()) {
            player.pausePlay();
        } else if (player.isPause() && TextUtils.equals(player.getPath(), audioList.get(nowPos).getPath())) {
            player.resumePlay();
        } else {
            play(nowPos);
        }
        showPlayState();
    }

    private void likeAudio() {
        Api.likeAudio(audioList.get(nowPos).getId(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    // After a like, only the like icon and count are reloaded, not the title,
                    // cover or author.
                    getAudioInfo(true);
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }

    private void followAuthor() {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        Api.doLoveTheUser(authorId, uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestDoLoveTheUser json = JsonRequestBase.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                if (json.getCode() == 1) {
                    // The follow label takes the state the server returns, where 1 means followed.
                    showFollow(json.getFollow());
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }
        });
    }

    /** Seconds as mm:ss. */
    private static String formatTime(int seconds) {
        // For example, 125 seconds gives "02:05". Minutes are not capped at 59, so 3725 seconds
        // gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    protected void onDestroy() {
        // Removes the self-reposting progress task, which would otherwise keep posting and holding
        // this page; playback itself is left running.
        handler.removeCallbacks(progressTask);
        super.onDestroy();
    }
}
