/*
 * Shows the downloadable music catalogue as a one-column list, loading either a paged server
 * listing or a keyword search. The base list fragment drives loading through fetchData and
 * requestGetData. Both paths parse the reply into MusicListBean and hand its list to
 * onLoadDataResult. keyWord is the shared state: setKeyWord stores it and picks the path, and
 * requestGetData checks it again, so paging keeps searching while a keyword is set.
 */
package com.daldenor.voice.ui.live.music;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicDownloadListFragment extends BaseListFragment<LiveSongModel> {
    private MusicDownAdapter adapter;
    private String keyWord;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Kept in a field because onCashEvent calls it, so it exists only after the base class has
        // asked for the adapter.
        adapter = new MusicDownAdapter(getContext(), dataList);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // A span count of 1 makes the grid a plain single-column list.
        return new GridLayoutManager(getContext(), 1);
    }


    @Override
    protected View getBaseView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_hall_type, viewGroup, false);
    }

    @Override
    protected int getRes() {
        return super.getRes();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashEvent(ELiveSongDownload event) {
        // Each ELiveSongDownload event is passed to the adapter's updateSongItem on the main
        // thread, because the adapter touches views.
        adapter.updateSongItem(event);
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    @Override
    protected boolean isRegEvent() {
        return true;
    }


    @Override
    protected void requestGetData(boolean isMore) {
        // A null or empty keyWord falls through to the paged listing; any other value reruns the
        // search, so loading more while searching repeats the search.
        if (!TextUtils.isEmpty(keyWord)) {
            searchMusic(keyWord);
            return;
        }
        Api.getMusicList(page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                com.daldenor.voice.modle.MusicListBean bean = new Gson()
                        .fromJson(s, com.daldenor.voice.modle.MusicListBean.class);
                // A code of 1 marks success; any other code ends loading as an error and shows the
                // server's message.
                if (bean.getCode() == 1) {
                    onLoadDataResult(bean.getList());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // key must not be null here; clearing it restarts paging at page 1 before reloading the
        // listing.
        if (keyWord.isEmpty()) {
            page = 1;
            requestGetData(false);
            return;
        }
        searchMusic(keyWord);
    }

    /**
     * 搜索音乐
     *
     * @param key
     */
    private void searchMusic(final String key) {
        Api.searchMusic(key, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Drops a reply whose key no longer matches keyWord, so a slow reply for "ab"
                // cannot replace results after "abc" was typed.
                if (!key.equals(keyWord)) {
                    return;
                }
                com.daldenor.voice.modle.MusicListBean bean = new Gson()
                        .fromJson(s, com.daldenor.voice.modle.MusicListBean.class);
                if (bean.getCode() == 1) {
                    // The search request carries no page, so page goes back to 1.
                    page = 1;
                    onLoadDataResult(bean.getList());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public String getTitle() {
        return "音乐下载";
    }
}
