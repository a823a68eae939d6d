/*
 * Shows the saved music play list in a drag list, lets the user delete entries, and saves the list
 * back when leaving. initView pulls the list from LiveSettingData into the static musicList and
 * hands that same list object to MusicDragAdapter, so the adapter and the activity share it.
 * Deleting a row and pressing back both write musicList into the settings model, call
 * refreshUserConfig and post ChangeMusicPlayListEvent. Deleting also posts RefreshMusicEvent on
 * the default EventBus.
 */
package com.daldenor.voice.ui.live.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.event.ChangeMusicPlayListEvent;
import com.daldenor.voice.event.RefreshMusicEvent;
import com.daldenor.voice.live.view.MusicDragListView;
import com.daldenor.voice.manage.LiveSettingData;
import com.daldenor.voice.modle.LiveSettingModel;
import com.daldenor.voice.utils.BGEventManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicSortActivity extends BaseActivity {

    @BindView(R.id.rv)
    MusicDragListView mListView;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Static so the nested adapter can reach it. initView replaces it with the settings list, and
     * whatever order it holds when back is pressed is what gets saved.
     */
    public static List<LiveSongModel> musicList = new ArrayList<>();
    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        musicList = LiveSettingData.getInstance().getLiveSettingData().getMusicPlayList();
        MusicDragAdapter musicDragAdapter=new MusicDragAdapter(this, musicList);
        mListView.setAdapter(musicDragAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String mChatRoomId) {

    }

    @Override
    public void onBackPressed() {
        // Saving and posting happen before super.onBackPressed, so they reflect the final list
        // before the base back handling runs.
        LiveSettingModel liveSettingData = LiveSettingData.getInstance().getLiveSettingData();
        liveSettingData.setMusicPlayList(musicList);
        LiveSettingData.refreshUserConfig(liveSettingData);
        BGEventManage.post(new ChangeMusicPlayListEvent());
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The back view takes the same save path as the system back key.
        onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_music_sort;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    public static class MusicDragAdapter extends ArrayAdapter<LiveSongModel> {

        public MusicDragAdapter(Context context, List<LiveSongModel> dragList) {
            super(context, 0, dragList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // Inflated with a null parent, so the row root's layout params are not applied.
                // Rows are reused through convertView.
                view = LayoutInflater.from(getContext()).inflate(R.layout.drag_music_list_item, null);
            }
            TextView title = view.findViewById(R.id.title);
            TextView time=view.findViewById(R.id.tv_time);
            TextView name=view.findViewById(R.id.name);

            // The title joins the user name and the song title with a hyphen, so user "A" and
            // title "B" show as "A-B".
            title.setText(getItem(position).getUser_name()+"-"+getItem(position).getTitle());
            name.setText(getItem(position).getUser_name());
            time.setText((getItem(position).getMusicDuration()));
            View remove = view.findViewById(R.id.drag_list_item_delete);
            // A new listener is set each time the row is bound, so the captured position belongs
            // to the row currently shown.
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object from the shared static list, then persists and broadcasts
                    // the shorter list the same way onBackPressed does, before redrawing.
                    LiveSongModel liveSongModel = musicList.get(position);
                    musicList.remove(liveSongModel);
                    LiveSettingModel liveSettingData = LiveSettingData.getInstance().getLiveSettingData();
                    liveSettingData.setMusicPlayList(musicList);
                    LiveSettingData.refreshUserConfig(liveSettingData);
                    BGEventManage.post(new ChangeMusicPlayListEvent());
                    RefreshMusicEvent refreshMusicEvent = new RefreshMusicEvent();
                    EventBus.getDefault().post(refreshMusicEvent);
                    notifyDataSetChanged();

                }
            });

            return view;
        }

        /**
         * Returns the static list, which is the adapter's own list only after initView has handed
         * it in.
         */
        public List<LiveSongModel> getList() {
            return musicList;
        }
    }


}
