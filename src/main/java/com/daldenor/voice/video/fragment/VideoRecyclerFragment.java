/*
 * Shows a vertically paged feed of short videos with pull-to-refresh. getVideoData loads page 1
 * and rebuilds the page list, and requestData appends the next page as the user nears the end.
 * videos and fragmentList stay index-aligned, one CuckooVideoPlayerMeetFragment per video, because
 * page selection looks up videos by pager position. Selecting a page stores its video id in the
 * static select_video_id and posts CuckooOnTouchShortVideoChangeEvent on EventBus.
 */
package com.daldenor.voice.video.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixnenor.common.utils.StringUtils;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.CuckooOnTouchShortVideoChangeEvent;
import com.daldenor.voice.json.JsonRequestsVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.modle.VideoNetBean;
import com.daldenor.voice.video.adaper.VideoPlayerNetAdapter;

import com.daldenor.voice.video.meetvideo.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoRecyclerFragment extends BaseFragment {

    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.vertical_view_page)
    VerticalViewPager vertical_view_page;
    private VideoPlayerNetAdapter videoPlayerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Server page number last requested: reset to 1 by onRefresh and incremented by requestData.
     */
    private int videoPage = 1;

    private ArrayList<VideoModelBean> videos = new ArrayList<>();
    /**
     * Static, so all instances in the process share one value. It holds the id of the last
     * selected page's video, or of the first video after a full load.
     */
    public static int select_video_id = 0;//视频id

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_cuckoo_video_touch_player, container, false);
    }

    @Override
    protected void initView(View v) {
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter makes initViewPager create a fresh one after the reload, and
        // currentItem 0 sends the pager back to the first page. The spinner is hidden right after
        // the request is started, not when its response arrives.
        videoPlayerAdapter = null;
        currentItem = 0;
        videoPage = 1;
        getVideoData();
        mSwRefresh.setRefreshing(false);
    }

    @Override
    protected void initSet(View v) {
    }

    @Override
    protected void initDate(View v) {
        Log.e("getVideoList", "initDate");
        getVideoData();
    }

    @Override
    protected void initDisplayData(View v) {

    }

    private void getVideoData() {
        Api.getVideoList(uId, uToken, videoPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getVideoData", s);

                JsonRequestsVideo jsonObjListBase = JsonRequestsVideo.getJsonObj(s);
                // Only code 1 rebuilds the pages. Any other code leaves videos, fragmentList and
                // the pager as they were.
                if (jsonObjListBase.getCode() == 1) {
                    videos.clear();
                    VideoNetBean videoNetBean = new Gson().fromJson(s, VideoNetBean.class);
                    List<VideoModelBean> modelBeans = videoNetBean.getData();
                    videos.addAll(modelBeans);
                    if (!videos.isEmpty()) {
                        // With an empty response nothing is selected and select_video_id keeps its
                        // previous value.
                        select_video_id = StringUtils.toInt(videos.get(0).getId());
                    }
                    // One fragment per video in the same order, so pager position i shows
                    // videos.get(i).
                    fragmentList.clear();
                    for (VideoModelBean videoModelBean : videos) {
                        fragmentList.add(CuckooVideoPlayerMeetFragment.newInstance(videoModelBean));
                    }
                    initViewPager();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    public int currentItem=0;

    private void initViewPager() {
        if (getActivity() == null) {
            return;
        }

        // A non-null adapter is reused; it shares fragmentList, so rebuilding that list and
        // notifying is enough.
        if (videoPlayerAdapter == null) {
            videoPlayerAdapter = new VideoPlayerNetAdapter(getActivity().getSupportFragmentManager(), fragmentList);
        }
        vertical_view_page.setAdapter(videoPlayerAdapter);
        vertical_view_page.setCurrentItem(currentItem);
        // Keeps one page on each side of the current one alive, so neighbouring videos are ready
        // without holding the whole feed.
        vertical_view_page.setOffscreenPageLimit(1);
        videoPlayerAdapter.notifyDataSetChanged();

        vertical_view_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentItem = i;
                select_video_id = StringUtils.toInt(videos.get(i).getId());

                EventBus.getDefault().post(new CuckooOnTouchShortVideoChangeEvent());
                // The prefetch fires only when the selected index equals size minus 5; with 10
                // loaded videos, landing on index 5 loads the next page.
                if (i == (videos.size() - 5)) {
                    requestData();
                }

                // Pull-to-refresh is allowed only on the first page, so on later pages a downward
                // swipe goes to the pager.
                if (currentItem == 0) {
                    Log.e("addOnOffsetChanged", "1");
                    mSwRefresh.setEnabled(true);
                } else {
                    Log.e("addOnOffsetChanged", "2");
                    mSwRefresh.setEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void requestData() {
        // The page number advances before the request, so the call asks for the page after the
        // last one loaded.
        videoPage++;
        Api.getVideoList(uId, uToken, videoPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getVideoData_m", s);
                JsonRequestsVideo jsonObjListBase = JsonRequestsVideo.getJsonObj(s);
                if (jsonObjListBase.getCode() == 1) {
                    VideoNetBean videoNetBean = new Gson().fromJson(s, VideoNetBean.class);
                    List<VideoModelBean> modelBeans = videoNetBean.getData();
                    // Both lists grow by the same entries in the same order, which keeps them
                    // index-aligned; the adapter then picks up the new pages.
                    videos.addAll(modelBeans);
                    for (VideoModelBean videoModelBean : modelBeans) {
                        fragmentList.add(CuckooVideoPlayerMeetFragment.newInstance(videoModelBean));
                    }
                    videoPlayerAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setType(String s) {
    }
}
