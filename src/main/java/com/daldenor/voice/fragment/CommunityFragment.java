/*
 * Shows two horizontal lists, videos and meet rooms, filled from a single Api.getCommunityData
 * call. That call runs once in initDate and again on each swipe-to-refresh. A successful response
 * replaces both lists and remembers the first video's image as fitstThumb. VideoListActivity
 * receives that image as the loadThumb extra, both from a video tap and from the video header. The
 * header taps open DynamicActivity, VideoListActivity or MeetActivity.
 */
package com.daldenor.voice.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.CommunityRoomAdapter;
import com.daldenor.voice.adapter.CommunityVideoAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.json.CommunityDataBean;
import com.daldenor.voice.json.VideoModelBean;
import com.daldenor.voice.json.VoiceRoomDataBean;
import com.daldenor.voice.ui.DynamicActivity;
import com.daldenor.voice.ui.MeetActivity;
import com.daldenor.voice.ui.VideoListActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.community_video_rv)
    RecyclerView videoListRv;
    private CommunityVideoAdapter communityVideoAdapter;
    /**
     * Each list is handed to its adapter, so it is updated in place with clear and addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<VideoModelBean> videoList = new ArrayList<>();
    private List<VoiceRoomDataBean> voiceList = new ArrayList<>();
    @BindView(R.id.community_liveroom_rv)
    RecyclerView roomListRv;
    private CommunityRoomAdapter communityRoomAdapter;
    @BindView(R.id.sw_refresh)
    public VerticalSwipeRefreshLayout mSwRefresh;
    /**
     * Empty until a load returns at least one video; whatever it holds is sent as loadThumb.
     */
    private String fitstThumb ="";

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_community_layout, container,false);
    }



    @Override
    protected void initView(View view) {
        // getLayoutManger builds a new manager on each call. This matters because a RecyclerView
        // LayoutManager cannot be attached to two RecyclerViews at once.
        roomListRv.setLayoutManager(getLayoutManger());
        videoListRv.setLayoutManager(getLayoutManger());
        communityVideoAdapter = new CommunityVideoAdapter(videoList);
        videoListRv.setAdapter(communityVideoAdapter);
        communityVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index goes as current, along with the remembered thumbnail. For
                // example, tapping the third video sends current=2.
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("loadThumb",fitstThumb).putExtra("current", position));
            }
        });
        communityRoomAdapter = new CommunityRoomAdapter(voiceList);
        roomListRv.setAdapter(communityRoomAdapter);
        // A swipe calls this fragment's onRefresh, which refetches the community data.
        mSwRefresh.setOnRefreshListener(this);
        communityRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The room id is turned into a string by concatenating it with an empty string.
                Common.jumpUserPage(getContext(), voiceList.get(position).getId()+"");
            }
        });
    }

    @Override
    public void onRefresh() {
        getCommunityData();
    }

    private LinearLayoutManager getLayoutManger() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    @Override
    protected void initDate(View view) {
        getCommunityData();
    }

    private void getCommunityData() {
        Api.getCommunityData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The spinner is stopped before the code is checked, so it also ends on a
                // server-side failure.
                mSwRefresh.setRefreshing(false);
                CommunityDataBean communityDataBean = new Gson().fromJson(s, CommunityDataBean.class);
                if (communityDataBean.getCode()==1){
                    CommunityDataBean.DataBean data = communityDataBean.getData();
                    // Clearing before addAll replaces the lists instead of appending, so repeated
                    // refreshes do not duplicate rows.
                    videoList.clear();
                    voiceList.clear();
                    videoList.addAll(data.getVideo_list());
                    voiceList.addAll(data.getMeet_list());
                    // voiceList is filled from meet_list; the voice_list field is only logged.
                    Log.e("getCommunityData",""+data.getVoice_list());
                    communityVideoAdapter.notifyDataSetChanged();
                    communityRoomAdapter.notifyDataSetChanged();
                    // The thumbnail changes only when videos came back. If a refresh returns no
                    // videos, the previous fitstThumb stays.
                    if (videoList!=null&&videoList.size()>0){
                        fitstThumb = videoList.get(0).getImg();
                    }
                }else{
                    // For a non-1 code the lists keep their previous contents and only the message
                    // is shown.
                    ToastUtils.showShort(communityDataBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error only stops the spinner; both lists keep what they showed.
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }



        });
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    @OnClick({R.id.community_chatroom_top_rl, R.id.community_dynamic_rl, R.id.community_video_top_rl})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.community_dynamic_rl:
                getContext().startActivity(new Intent(getContext(), DynamicActivity.class));
                break;
            case R.id.community_video_top_rl:
                // No current extra is sent here, unlike a tap on a video item.
                startActivity(new Intent(getContext(), VideoListActivity.class).putExtra("loadThumb",fitstThumb));
                break;
            case R.id.community_chatroom_top_rl:
                toMeetActivity();
                break;
        }
    }

    /**
     * The chat-room header opens MeetActivity through this separate overridable method.
     */
    protected void toMeetActivity() {
        startActivity(new Intent(getContext(), MeetActivity.class));
    }

}
