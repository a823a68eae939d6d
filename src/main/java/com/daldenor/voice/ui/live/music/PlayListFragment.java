/*
 * Lists local music in a swipe-to-refresh RecyclerView, optionally filtered by a keyword, and lets
 * the user play or delete songs. setKeyWord is the entry point. With no keyword it calls showList,
 * which loads the full list on a background thread. Otherwise it searches on the calling thread.
 * Both paths refill the shared musicList in place, update the count text and notify the adapter.
 * Refresh and fetchData rerun the last keyword.
 */
package com.daldenor.voice.ui.live.music;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.ItemTouchHelperCallback;
import com.daldenor.voice.adapter.MusicPlayAdaper;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.ui.live.service.MusicManager;
import com.daldenor.voice.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayListFragment extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @BindView(R.id.count)
    TextView count;

    /**
     * The last keyword passed to setKeyWord. It is null until then, and null means the full list.
     */
    private String keyword;
    /**
     * Handed to the adapter once. It is only cleared, refilled or shortened, never replaced, so
     * the adapter always sees updates.
     */
    private List<LiveSongModel> musicList = new ArrayList<>();
    private MusicPlayAdaper musicPlayAdaper;

    @Override
    protected int getRes() {
        return R.layout.fragment_playlist;
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initView(View view) {
        recy.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    }

    @Override
    protected void initDate(View view) {
        swip.setOnRefreshListener(() -> {
            setKeyWord(keyword);
        });

        musicPlayAdaper = new MusicPlayAdaper(musicList);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(musicPlayAdaper);//为拖动绑定了功能
        ItemTouchHelper helper = new ItemTouchHelper(callback); //创建ItemTouchHelper并将回调函数传进去
        helper.attachToRecyclerView(recy);


        recy.setAdapter(musicPlayAdaper);
        musicPlayAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Hands MusicManager the whole current list along with the tapped index.
                MusicManager.getInstance().playMusic(musicList, position);
            }
        });
        /**设置点击事件*/
        // The lambda's view parameter is named itemView: "view" is already initDate's parameter.
        musicPlayAdaper.setOnItemChildClickListener(((adapter, itemView, position) -> {
            if (itemView.getId() == R.id.remove) {
                // The file is deleted and rescanned before the entry is removed, because both
                // steps read the URL through position.
                FileUtil.deleteFileWithPath(musicList.get(position).getUrl());
                // Scanning a path whose file is gone lets the media store drop its record.
                MediaScannerConnection.scanFile(CuckooApplication.getInstances(), new String[]{musicList.get(position).getUrl()}, null, null);

                musicList.remove(musicList.get(position));
                musicPlayAdaper.notifyDataSetChanged();
            }
        }));
        LiveSongDownloadManager.getInstance().refreshSong();

    }

    @Override
    protected void initSet(View view) {

    }

    public void showList() {
        // The spinner is stopped right away, not when the load finishes.
        if (swip != null) {
            swip.setRefreshing(false);
        }

        // Without a context the load is skipped, because the background query needs one.
        if (getContext() == null) {
            return;
        }

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveSongModel>>() {

            @Override
            public List<LiveSongModel> doInBackground() {
                return LocalMusicUtils.getMusicList(getContext());
            }

            @Override
            public void onSuccess(List<LiveSongModel> result) {
                // Results that arrive after the fragment is detached are dropped. Otherwise the
                // list is updated on the UI thread.
                if (isAdded()) {
                    ThreadUtils.runOnUiThread(() -> {
                        musicList.clear();
                        musicList.addAll(result);
                        count.setText("共" + musicList.size() + "首");
                        musicPlayAdaper.notifyDataSetChanged();
                        LogUtils.iTag("音乐", "拉音乐列表" + JSON.toJSONString(result));
                    });
                }
            }
        });
    }

    @Override
    public void fetchData() {
        setKeyWord(keyword);
    }

    public void setKeyWord(String keyword) {
        // The keyword is kept for refresh and fetchData. An empty or null keyword loads the full
        // list.
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            showList();
            return;
        }

        // Unlike showList, this path runs the search on the calling thread and blocks until the
        // results are back.
        swip.setRefreshing(false);
        final List<LiveSongModel> musics = LocalMusicUtils.searchMusicList(getContext(), keyword);

        musicList.clear();
        musicList.addAll(musics);
        // The count label embeds the list size, so 3 matches put 3 into the text.
        count.setText("共" + musicList.size() + "首");
        musicPlayAdaper.notifyDataSetChanged();
    }

}
