/*
 * Shows a two-column grid of videos fetched page by page. Pull-to-refresh reloads page 1, and
 * reaching the end loads the next page. onRefresh and onLoadMoreRequested set the shared page
 * counter and then call requestVideoPage, whose callback either replaces the list (page 1) or
 * appends to it. The callback clears and fills the same list object the adapter was given, so the
 * grid shows whatever it holds after each notify. Each request snapshots page and refreshCount, so
 * a late load-more answer that a newer refresh has overtaken can be ignored.
 */
package com.daldenor.voice.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CommunityVideoAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.json.JsonRequestsVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.modle.VideoNetBean;
import com.daldenor.voice.ui.VideoListActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment itself is passed as both the refresh listener and the load-more listener, so
 * onRefresh and onLoadMoreRequested below are the entry points for both gestures.
 */
public class VideoListFragment extends BaseFragment {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.community_video_rv)
    RecyclerView videoListRv;
    private CommunityVideoAdapter communityVideoAdapter;
    /**
     * Shared with the adapter and with the click handler, which reads the item at the clicked
     * position from it.
     */
    private ArrayList<VideoModelBean> videoList = new ArrayList<>();
    private String fitstThumb = "";
    /**
     * Next page number sent to the server. Load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /** Raised by each pull-to-refresh, so a load-more sent before it can be told apart. */
    private int refreshCount;

    @Override
    protected View getBaseView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_videolist_layout, container, false);
    }

    @Override
    protected void initView(View view) {
        mSwRefresh.setOnRefreshListener(this);
        videoListRv.setLayoutManager(getLayoutManger());
        communityVideoAdapter = new CommunityVideoAdapter(videoList);
        communityVideoAdapter.setOnLoadMoreListener(this, videoListRv);
        communityVideoAdapter.disableLoadMoreIfNotFullPage();
        videoListRv.setAdapter(communityVideoAdapter);
        communityVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the clicked video's thumbnail and its position in the list to
                // VideoListActivity.
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("loadThumb", videoList.get(position).getImg()).putExtra("current", position));
            }
        });

        // The cast requires the refresh layout's parent to be a LinearLayout; the same params
        // object is then given to the RecyclerView.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSwRefresh.getLayoutParams();
        // Each side margin is 4% of half the screen width, with the halving done in integer
        // arithmetic first: a 1080-pixel screen gives 540 × 0.04 = 21.6, cut to 21 pixels.
        layoutParams.leftMargin = (int) (ScreenUtils.getScreenWidth()/2 * 0.04);
        layoutParams.rightMargin = (int) (ScreenUtils.getScreenWidth()/2 * 0.04);
        videoListRv.setLayoutParams(layoutParams);
    }

    private LinearLayoutManager getLayoutManger() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initDate(View view) {
        requestVideoPage();
    }

    /**
     * 获取首页网络数据
     */
    private void requestVideoPage() {
        // A load-more answer is dropped if a refresh started after it was sent. Page 1 answers are
        // always used, and the page asked for (not the current page) decides replace or append.
        final int requestPage = page;
        final int requestRefresh = refreshCount;
        Api.getVideoList(uId, uToken, page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getVideoData", s);
                // Example: a load-more for page 3 is sent, then a pull-to-refresh raises
                // refreshCount; when the page 3 answer arrives its snapshot no longer matches, so
                // it cannot append to the fresh page 1.
                if (requestPage > 1 && requestRefresh != refreshCount) {
                    return;
                }
                JsonRequestsVideo result = JsonRequestsVideo.getJsonObj(s);
                // A code of 1 marks success, and only then is the same response parsed again into
                // VideoNetBean to get the video list.
                if (result.getCode() == 1) {
                    List<VideoModelBean> videoDatas = new Gson().fromJson(s, VideoNetBean.class).getData();
                    // The binding sets mSwRefresh to null on unbind, so an answer arriving after
                    // the view is gone must check it.
                    if (mSwRefresh != null)
                        mSwRefresh.setRefreshing(false);
                    if (requestPage == 1) {
                        videoList.clear();
                    }
                    if (videoDatas == null) {
                        communityVideoAdapter.notifyDataSetChanged();
                        communityVideoAdapter.loadMoreEnd();
                        return;
                    } else {
                        // An empty page 1 shows the empty layout, and an empty later page just
                        // ends load-more. A non-empty page lets the next load-more be requested.
                        if (videoDatas.size() == 0) {
                            if (requestPage == 1) {
                                communityVideoAdapter.setEmptyView(R.layout.layout_empty);
                                communityVideoAdapter.loadMoreEnd();
                            } else {
                                communityVideoAdapter.loadMoreEnd();
                            }
                        } else {
                            communityVideoAdapter.loadMoreComplete();
                        }
                        videoList.addAll(videoDatas);
                        if (requestPage == 1) {
                            communityVideoAdapter.setNewData(videoList);
                        } else {
                            communityVideoAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (mSwRefresh != null)
                        mSwRefresh.setRefreshing(false);
                    // Only a failed load-more steps page back, so the next attempt asks for the
                    // same page: page 3 fails, page returns to 2, and the next load-more requests
                    // 3 again.
                    if (requestPage > 1) {
                        page--;
                        communityVideoAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Runs before the stale check, so the loading dialog is hidden even for an ignored
                // answer.
                hideLoadingDialog();
                if (requestPage > 1 && requestRefresh != refreshCount) {
                    return;
                }
                if (mSwRefresh != null)
                    mSwRefresh.setRefreshing(false);
                if (requestPage > 1) {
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
        page = 1;
        // Raising refreshCount makes any load-more still in flight stale for both onSuccess and
        // onError.
        refreshCount++;
        requestVideoPage();
    }

    /**
     * 上啦加载
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        requestVideoPage();
    }


}
