/*
 * Shows one user's videos in a two-column grid with pull-to-refresh and paged load-more, and hides
 * them behind a friendship prompt when the server says the viewer may not look. fetchData,
 * onRefresh and onLoadMoreRequested each set page and call requestVideoData, whose callback
 * switches between the list and the permission panel and then replaces or extends the videos list
 * that the adapter shares. Tapping a tile opens CuckooVideoTouchPlayerActivity with the whole
 * list, the tapped position and the current page. The gift and SVGA views are started in initView
 * and stopped in onDestroy.
 */
package com.daldenor.voice.homevideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.recycler.RecyclerVideoSmallAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.json.JsonRequestsHomePageVideo;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.GiftAnimationContentView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class HomeVideoRecyclerFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * getInstance and initDate use the literal "TO_USER_ID" rather than this constant, so all
     * three must keep the same text.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content;
    private GridLayoutManager mLayoutManager;
    @BindView(R.id.permission_hint)
    TextView permissionHintTv;
    @BindView(R.id.permission_ll)
    LinearLayout permissionLl;
    private RecyclerVideoSmallAdapter recommendAdapter;
    private RecyclerView recommendRecycler;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    /**
     * The profile owner whose videos are listed; read from the arguments in initDate and sent with
     * every request.
     */
    private String toUserId;
    private SwipeRefreshLayout waveSwipeRefresh;
    /**
     * One-based page number sent to the server: set to 1 on refresh, raised before a load-more,
     * and lowered again when a load-more answer has a code other than 1.
     */
    private int page = 1;
    /**
     * The very list handed to the adapter in initView; the request callback changes it in place,
     * so the adapter only sees new items after setNewData or notifyDataSetChanged.
     */
    private ArrayList<VideoModelBean> videos = new ArrayList<>();

    public static HomeVideoRecyclerFragment getInstance(String toUserId) {
        HomeVideoRecyclerFragment homeVideoRecyclerFragment = new HomeVideoRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TO_USER_ID", toUserId);
        homeVideoRecyclerFragment.setArguments(bundle);
        return homeVideoRecyclerFragment;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommend, null);
    }

    @Override
    protected void initView(View view) {
        this.waveSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.wave_swipe_refresh);
        this.recommendRecycler = (RecyclerView) view.findViewById(R.id.recommend_recycler);
        // Two columns, so videos fill the grid left then right, row by row.
        this.mLayoutManager = new GridLayoutManager(getContext(), 2);
        this.recommendRecycler.setLayoutManager(this.mLayoutManager);
        this.recommendRecycler.setHasFixedSize(true);
        // Pull gestures call this fragment's onRefresh.
        this.waveSwipeRefresh.setOnRefreshListener(this);
        this.waveSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.admin_color));
        this.recommendAdapter = new RecyclerVideoSmallAdapter(this.videos);
        this.recommendRecycler.setAdapter(this.recommendAdapter);
        this.recommendAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the last rows scroll into view.
        this.recommendAdapter.setOnLoadMoreListener(this, this.recommendRecycler);
        // BaseQuickAdapter skips load-more while the first page is too short to fill the
        // RecyclerView, so a short list does not trigger page 2 right away.
        this.recommendAdapter.disableLoadMoreIfNotFullPage();
        this.recommendAdapter.setEmptyView(R.layout.layout_empty);
        // These animation loops run for the fragment's life and are stopped in onDestroy.
        this.ll_gift_content.startHandel();
        this.svga_view.startSvgAHandel();
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view1) {
    }

    @Override
    protected void initDate(View view) {
        this.toUserId = getArguments().getString("TO_USER_ID");
    }

    @Override
    public void fetchData() {
        requestVideoData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the list and call setNewData; the scroll to the
        // top happens at once, before the answer arrives.
        this.page = 1;
        requestVideoData();
        this.recommendRecycler.scrollToPosition(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // The choice rests on how many videos are loaded in total, not on the size of the last
        // page; when Utils.isHasNextPage says no, the footer shows the end instead of requesting
        // again.
        if (Utils.isHasNextPage(this.videos.size())) {
            this.page++;
            requestVideoData();
            return;
        }
        this.recommendAdapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        Intent intent = new Intent(getContext(), CuckooVideoTouchPlayerActivity.class);
        // If the player activity is already in the task, it is brought to the front instead of a
        // second one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The full loaded list goes along with the tapped index and the page number, not just the
        // tapped video.
        intent.putExtra("VIDEO_LIST", this.videos);
        intent.putExtra("VIDEO_POS", position);
        intent.putExtra("VIDEO_LIST_PAGE", this.page);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.permission_tv})
    public void onClick(View view) {
        // The base class sees the click first; only permission_tv is handled here.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.permission_tv) {
            BestFriendDialog dialog = new BestFriendDialog(getContext(), 2);
            dialog.showCenter();
            dialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                @Override
                public void onConfimClickListener() {
                    // Opening the private page is refused with a toast when the signed-in user is
                    // the profile owner.
                    if (SaveData.getInstance().id.equals(HomeVideoRecyclerFragment.this.toUserId)) {
                        ToastUtils.showShort(HomeVideoRecyclerFragment.this.getString(R.string.cant_reward_self));
                    } else {
                        Common.startPrivatePage(HomeVideoRecyclerFragment.this.getContext(), HomeVideoRecyclerFragment.this.toUserId, true);
                    }
                }

                @Override
                public void onReacMoreClickListener() {
                    // The title comes from a string resource and the page address from the app's
                    // init config.
                    WebViewActivity.openH5Activity(HomeVideoRecyclerFragment.this.getContext(), true, HomeVideoRecyclerFragment.this.getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());
                }
            });
        }
    }

    private void requestVideoData() {
        // uId and uToken are the signed-in user's credentials, held by BaseFragment.
        Api.getMyVideoPageList(this.uId, this.uToken, this.toUserId, this.page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return HomeVideoRecyclerFragment.this.getContext();
            }

            @Override
            public void onSuccess(String t, Call call, Response response) {
                // The spinner stops on every successful reply, whatever its code, so a pull never
                // leaves it spinning.
                HomeVideoRecyclerFragment.this.waveSwipeRefresh.setRefreshing(false);
                JsonRequestsHomePageVideo jsonvideo = new Gson().fromJson(t, JsonRequestsHomePageVideo.class);
                if (jsonvideo.getCode() == 1) {
                    // Visibility is worked out again on every page: another user's list shows only
                    // when is_look_info is "1", otherwise the permission panel replaces it; the
                    // owner always sees the list.
                    if (!HomeVideoRecyclerFragment.this.toUserId.equals(SaveData.getInstance().id)) {
                        if ("1".equals(jsonvideo.getData().getIs_look_info())) {
                            HomeVideoRecyclerFragment.this.permissionLl.setVisibility(View.GONE);
                            HomeVideoRecyclerFragment.this.waveSwipeRefresh.setVisibility(View.VISIBLE);
                        } else {
                            HomeVideoRecyclerFragment.this.waveSwipeRefresh.setVisibility(View.GONE);
                            HomeVideoRecyclerFragment.this.permissionLl.setVisibility(View.VISIBLE);
                            // The hint reads as three string resources around the required
                            // friendship level and ends with a full-width comma.
                            HomeVideoRecyclerFragment.this.permissionHintTv.setText(HomeVideoRecyclerFragment.this.getString(R.string.only_his) + jsonvideo.getData().getFriendship_level() + HomeVideoRecyclerFragment.this.getString(R.string.level) + HomeVideoRecyclerFragment.this.getString(R.string.best_friend_look) + "，");
                        }
                    } else {
                        HomeVideoRecyclerFragment.this.permissionLl.setVisibility(View.GONE);
                        HomeVideoRecyclerFragment.this.waveSwipeRefresh.setVisibility(View.VISIBLE);
                    }
                    // Clearing on page 1 makes a refresh replace the list instead of appending to
                    // it.
                    if (HomeVideoRecyclerFragment.this.page == 1) {
                        HomeVideoRecyclerFragment.this.videos.clear();
                    }
                    // An empty page marks the end of loading; any other page only resets the
                    // footer, so more pages may still be asked for.
                    if (jsonvideo.getData().getVideo_list().size() == 0) {
                        HomeVideoRecyclerFragment.this.recommendAdapter.loadMoreEnd();
                    } else {
                        HomeVideoRecyclerFragment.this.recommendAdapter.loadMoreComplete();
                    }
                    HomeVideoRecyclerFragment.this.videos.addAll(jsonvideo.getData().getVideo_list());
                    // Page 1 rebinds the same list through setNewData; later pages only notify,
                    // since the adapter already holds the list.
                    if (HomeVideoRecyclerFragment.this.page == 1) {
                        HomeVideoRecyclerFragment.this.recommendAdapter.setNewData(HomeVideoRecyclerFragment.this.videos);
                    } else {
                        HomeVideoRecyclerFragment.this.recommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For any code other than 1, the footer is reset and a load-more page is
                    // stepped back; the list and visibility stay as they were.
                    if (HomeVideoRecyclerFragment.this.page > 1) {
                        HomeVideoRecyclerFragment.this.page--;
                    }
                    HomeVideoRecyclerFragment.this.recommendAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null checks matter because the binding's unbind() sets both view fields to null.
        super.onDestroy();
        VoiceRoomSvgaView voiceRoomSvgaView = this.svga_view;
        if (voiceRoomSvgaView != null) {
            voiceRoomSvgaView.stopSvgAHandel();
        }
        GiftAnimationContentView giftAnimationContentView = this.ll_gift_content;
        if (giftAnimationContentView != null) {
            giftAnimationContentView.stopHandel();
        }
    }
}
