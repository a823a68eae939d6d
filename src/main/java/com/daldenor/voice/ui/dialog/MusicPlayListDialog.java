/*
 * Bottom dialog that lists the room's music play queue and lets the user pick a track. show copies
 * the saved list from LiveSettingData into the static musicPlayList and shows it in a
 * RecyclerView; tapping a row posts EventPlayerMusic with the list and position. While registered,
 * EventBus events keep it in step: a refresh redraws, a changed list stops music and reloads, and
 * added songs are appended to both the shown list and the saved settings. Subscription starts in
 * init and ends on hide or dismiss.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.event.ChangeMusicAddPlayListEvent;
import com.daldenor.voice.event.ChangeMusicPlayListEvent;
import com.daldenor.voice.event.RefreshMusicEvent;
import com.daldenor.voice.event.music.EventPlayerMusic;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.live.music.LiveSongModel;
import com.daldenor.voice.ui.live.music.MusicAnimLineView;
import com.daldenor.voice.ui.live.music.MusicControlView;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.ui.live.view.MusicPlayListEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayListDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.cv)
    MusicControlView cv;
    private Context mContext;

    /**
     * Static, so every instance shares one list; show and the list-change event replace its
     * contents, not the reference.
     */
    public static List<LiveSongModel> musicPlayList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private RTCManager mRTCManage;

    public MusicPlayListDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        register();
    }

    /**
     * The adapter is created here, so the event handlers that call adapter.notifyDataSetChanged
     * depend on show having run.
     */
    public void show(RTCManager mRTCManage) {
        super.show();
        this.mRTCManage = mRTCManage;
        setBottomPop();
        setFullDialog();
        setTrans();
        MusicManager.getInstance().setIsForceChange(false);//重置播放位置
        // All keys other than the volume keys return false, so back and the rest keep their
        // default behaviour.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {//清楚操作音量(监听不到值,直接拦截)
                    return true;
                }
                return false;
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicPlayList.clear();
        musicPlayList.addAll(LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList());
        // INVISIBLE keeps the control view's space in the layout when the list is empty.
        if (musicPlayList.size() > 0) {
            cv.setVisibility(View.VISIBLE);
        } else {
            cv.setVisibility(View.INVISIBLE);
        }
        recy.setAdapter(adapter = new BaseQuickAdapter<LiveSongModel, BaseViewHolder>(R.layout.music_play_list_item, musicPlayList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, LiveSongModel item) {
                helper.setText(R.id.title, " " + item.getUser_name() + "-" + item.getTitle());
                helper.setText(R.id.time, item.getMusicDuration());
                // Rows show a 1-based place, so adapter position 0 appears as "1.".
                helper.setText(R.id.tv_location, helper.getAdapterPosition() + 1 + ".");
                // A getPlaying() of -1 shows the number and stops the bar animation; any other
                // value hides the number and starts it. Both branches act on every bind because
                // recycled rows may carry the other state.
                if (item.getPlaying() == -1) {
                    helper.getView(R.id.tv_location).setVisibility(View.VISIBLE);
                    helper.getView(R.id.im_playing).setVisibility(View.INVISIBLE);
                    ((MusicAnimLineView) helper.getView(R.id.im_playing)).cancel();
                } else {
                    helper.getView(R.id.tv_location).setVisibility(View.GONE);
                    helper.getView(R.id.im_playing).setVisibility(View.VISIBLE);
                    ((MusicAnimLineView) helper.getView(R.id.im_playing)).startPlay();
                }
            }
        });
        // Shown by the adapter while musicPlayList is empty.
        MusicPlayListEmptyView view = new MusicPlayListEmptyView(mContext);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //播放新音乐 重置播放位置（到开头重新播放）
                if (MusicManager.getInstance().getPlaying()==null){//如果正在播放就不重置播放位置
                    MusicManager.getInstance().setIsForceChange(false);
                    LogUtils.d("音乐 setIsForceChange false");
                }else {
                    MusicManager.getInstance().setIsForceChange(true);
                    LogUtils.d("音乐 setIsForceChange true");
                }
                // Posts the whole list with the tapped index so playback can start from that row,
                // then redraws the rows.
                EventBus.getDefault().post(new EventPlayerMusic(musicPlayList, position));
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_close)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_close) {
            hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMusicEvent(RefreshMusicEvent event) {
        // Redraws the control view and the rows without reloading the list contents.
        cv.refresh();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeMusicPlayListEvent event) {
        //列表更改 停止播放
        LogUtils.d("播放列表已更改,停止播放");
        // Music is closed only after show has stored an RTCManager, but the list is always
        // reloaded from the settings.
        if (mRTCManage != null)
            MusicManager.getInstance().closeMusic();
        MusicManager.getInstance().setIsForceChange(false);
        cv.refresh();
        musicPlayList.clear();
        musicPlayList.addAll(LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList());
        if (musicPlayList.size() > 0) {
            cv.setVisibility(View.VISIBLE);
        } else {
            cv.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeMusicAddPlayListEvent changeMusicAddPlayListEvent) {
        // The shown list and the settings list are appended to separately and then saved with
        // refreshUserConfig, so both get the same songs in the same order; 3 songs plus 2 added
        // gives 5 in each and a visible control view.
        musicPlayList.addAll(changeMusicAddPlayListEvent.getSongModelLists());
        if (musicPlayList.size() > 0) {
            cv.setVisibility(View.VISIBLE);
        } else {
            cv.setVisibility(View.INVISIBLE);
        }
        LiveSettingModel liveSettingModel = LiveSettingData.getInstance().getLiveSettingData();
        liveSettingModel.getMusicPlayList().addAll(changeMusicAddPlayListEvent.getSongModelLists());
        LiveSettingData.refreshUserConfig(liveSettingModel);
        adapter.notifyDataSetChanged();
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Both dismissal and hide end the subscription, so later events no longer touch these
        // views.
        unRegister();
    }

    @Override
    public void hide() {
        super.hide();
        unRegister();
    }

    @Override
    public int setRes() {
        return R.layout.room_music_play_list_dialog;
    }
}
