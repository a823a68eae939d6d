/*
 * initData copies the list from the extras into videos, which the adapter shares, then takes the
 * page number from VIDEO_LIST_PAGE (at least 1) and jumps to VIDEO_POS when that index exists.
 * Selecting the last page calls loadNextPage, which asks for page+1 of the first video's owner,
 * appends the results and notifies the adapter. isLoading keeps requests from overlapping, and
 * hasMore turns paging off for good after a failed or empty reply.
 */
package com.daldenor.voice.homevideo;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonRequestsHomePageVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import com.daldenor.voice.video.meetvideo.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A user's videos, one page each (VideoPlayerAdapter / CuckooVideoPlayerFragment), swiped
 * vertically. Starts at the video tapped in the profile's list (extras VIDEO_LIST, VIDEO_POS,
 * VIDEO_LIST_PAGE); reaching the last video loads the user's next page of videos.
 */
public class CuckooVideoTouchPlayerActivity extends BaseActivity {

    /**
     * Intent extra keys that the opening screen must use when starting this activity.
     */
    public static final String VIDEO_LIST = "VIDEO_LIST";
    public static final String VIDEO_POS = "VIDEO_POS";
    public static final String VIDEO_LIST_PAGE = "VIDEO_LIST_PAGE";

    @BindView(R.id.vertical_view_page)
    VerticalViewPager vertical_view_page;

    private final List<VideoModelBean> videos = new ArrayList<>();
    private VideoPlayerAdapter adapter;
    /**
     * The last page already held in videos; it advances only after a successful load.
     */
    private int page = 1;
    private boolean isLoading;
    private boolean hasMore = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_video_touch_player;
    }

    @Override
    protected boolean isLockScreen() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        ArrayList<VideoModelBean> list = getIntent().getParcelableArrayListExtra(VIDEO_LIST);
        if (list != null) {
            videos.addAll(list);
        }
        // A missing or non-positive page extra counts as page 1; for example, 0 becomes 1, so the
        // next request asks for page 2.
        page = Math.max(1, getIntent().getIntExtra(VIDEO_LIST_PAGE, 1));
        int pos = getIntent().getIntExtra(VIDEO_POS, 0);

        adapter = new VideoPlayerAdapter(getSupportFragmentManager(), videos);
        vertical_view_page.setAdapter(adapter);
        vertical_view_page.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 10 videos, selecting index 9 triggers the load, and so does a jump straight
                // to the last index.
                if (position == videos.size() - 1) {
                    loadNextPage();
                }
            }
        });
        // An out-of-range VIDEO_POS is ignored and the pager stays on index 0.
        if (pos >= 0 && pos < videos.size()) {
            vertical_view_page.setCurrentItem(pos, false);
        }
    }

    /** The next page of the same user's videos, appended as new pages. */
    private void loadNextPage() {
        // An empty list is skipped because the owner's uid is read from the first video.
        if (isLoading || !hasMore || videos.isEmpty()) {
            return;
        }
        isLoading = true;
        // Captured before the request so page changes only on success; after an error the same
        // page is asked for again.
        final int nextPage = page + 1;
        String toUserId = String.valueOf(videos.get(0).getUid());
        Api.getMyVideoPageList(uId, uToken, toUserId, nextPage, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // Cleared before the finishing check so the flag never stays set.
                isLoading = false;
                if (isFinishing()) {
                    return;
                }
                JsonRequestsHomePageVideo json = new Gson().fromJson(s, JsonRequestsHomePageVideo.class);
                if (json.getCode() != 1 || json.getData() == null || json.getData().getVideo_list() == null
                        || json.getData().getVideo_list().isEmpty()) {
                    // A non-1 code, missing data or an empty list ends paging for the life of this
                    // activity.
                    hasMore = false;
                    return;
                }
                page = nextPage;
                videos.addAll(json.getData().getVideo_list());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // An error only clears the flag, so reaching the last page again retries.
                isLoading = false;
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }
}
