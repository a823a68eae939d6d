/*
 * Shows one user's videos in a two-column grid paged from the server, with pull-to-refresh
 * restarting at page 1 and load-more fetching the next page. getInstance stores the user id in the
 * arguments. initDate reads it into toUserId and makes the first request, and each request sends
 * that id with the shared page counter. The callbacks read page as it stands when the answer
 * arrives, and that value decides whether the list is replaced or appended. Clicks open
 * VideoListActivity with this user's id.
 */
package com.daldenor.voice.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.RecyclerVideoSmallAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.json.JsonRequestsHomePageVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.ui.VideoListActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VideoListUserFragment extends BaseFragment {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.community_video_rv)
    RecyclerView videoListRv;
    private RecyclerVideoSmallAdapter communityVideoAdapter;
    private ArrayList<VideoModelBean> videoList = new ArrayList<>();
    private String fitstThumb = "";
    private int page = 1;
    /**
     * Argument key shared by getInstance and initDate.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    private String toUserId;

    /**
     * initDate reads the user id from the arguments set here.
     */
    public static VideoListUserFragment getInstance(String toUserId) {
        VideoListUserFragment videoListUserFragment = new VideoListUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TO_USER_ID, toUserId);
        videoListUserFragment.setArguments(bundle);
        return videoListUserFragment;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_videolist_layout, container, false);
    }

    @Override
    protected void initView(View view) {
        mSwRefresh.setOnRefreshListener(this);
        videoListRv.setLayoutManager(getLayoutManger());
        communityVideoAdapter = new RecyclerVideoSmallAdapter(videoList);
        communityVideoAdapter.setOnLoadMoreListener(this, videoListRv);
        communityVideoAdapter.disableLoadMoreIfNotFullPage();
        videoListRv.setAdapter(communityVideoAdapter);
        communityVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes isOnlyUserVideo and the user id along with the clicked video's thumbnail
                // and position.
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("isOnlyUserVideo", true).putExtra("toUserId", toUserId).putExtra("loadThumb", videoList.get(position).getImg()).putExtra("current", position));
            }
        });
    }

    private LinearLayoutManager getLayoutManger() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initDate(View view) {
        // toUserId has to be set before the first request, since requestVideoPage sends it.
        toUserId = getArguments().getString(TO_USER_ID);
        requestVideoPage();
    }

    /**
     * 获取首页网络数据
     */
    private void requestVideoPage() {
        Api.getMyVideoPageList(uId, uToken, toUserId, page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getVideoData", s);
                // The whole response is parsed with Gson, and the video list sits inside its data
                // object.
                JsonRequestsHomePageVideo result = new Gson().fromJson(s, JsonRequestsHomePageVideo.class);
                if (result.getCode() == 1) {
                    List<VideoModelBean> videoDatas = result.getData().getVideo_list();
                    if (mSwRefresh != null)
                        mSwRefresh.setRefreshing(false);
                    // On page 1 the list is cleared before new items go in, so a refresh replaces
                    // rather than adds.
                    if (page == 1) {
                        videoList.clear();
                    }
                    // A null list ends load-more after the clear. An empty page 1 shows the empty
                    // layout, an empty later page only ends load-more, and a non-empty page lets
                    // the next load-more fire.
                    if (videoDatas == null) {
                        communityVideoAdapter.notifyDataSetChanged();
                        communityVideoAdapter.loadMoreEnd();
                        return;
                    } else {
                        if (videoDatas.size() == 0) {
                            if (page == 1) {
                                communityVideoAdapter.setEmptyView(R.layout.layout_empty);
                                communityVideoAdapter.loadMoreEnd();
                            } else {
                                communityVideoAdapter.loadMoreEnd();
                            }
                        } else {
                            communityVideoAdapter.loadMoreComplete();
                        }
                        videoList.addAll(videoDatas);
                        if (page == 1) {
                            // Page 1 hands the same list to the adapter again; later pages only
                            // notify.
                            communityVideoAdapter.setNewData(videoList);
                        } else {
                            communityVideoAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (mSwRefresh != null)
                        mSwRefresh.setRefreshing(false);
                    // A failed load-more steps page back so a retry asks for the same page: page 2
                    // fails, page returns to 1, and the next load-more asks for 2 again.
                    if (page > 1) {
                        page--;
                        communityVideoAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // For every failure, refresh or load-more, the loading dialog is hidden and the
                // refresh indicator stopped.
                hideLoadingDialog();
                if (mSwRefresh != null)
                    mSwRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    communityVideoAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; the answer then clears the list before filling it.
        page = 1;
        requestVideoPage();
    }

    /**
     * 上啦加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; a failure in the callback undoes it.
        page++;
        requestVideoPage();
    }


}
