/*
 * Shows up to three recommended voice rooms in a three-column grid. init inflates the layout,
 * binds recommendRv through ButterKnife, connects an adapter that shares dataBeanList, and starts
 * a fetch right away. The response comes back in stringCallback, which fills dataBeanList with the
 * first three rooms and refreshes the grid. refreshData repeats the same request.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.LiveRoomListAdapter;
import com.daldenor.voice.modle.VoiceListBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChatRoomRecommendView extends RelativeLayout {
    /**
     * Filled in by ChatRoomRecommendView_ViewBinding when ButterKnife.bind runs in init; it is
     * null before that.
     */
    @BindView(R.id.recommend_view_rv)
    RecyclerView recommendRv;

    private LiveRoomListAdapter recommendViewAdapter;
    private List<VoiceListBean.DataBean> dataBeanList;

    public ChatRoomRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ChatRoomRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        View view = inflate(context, R.layout.view_live_chatroom_recommend_layout, null);
        addView(view);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // During construction this view has no parent yet, so getRootView on the just-added child
        // walks up to this view, and ButterKnife binds this ChatRoomRecommendView itself.
        ButterKnife.bind(view.getRootView());

        dataBeanList = new ArrayList<>();
        // Three columns fit the at most three rooms kept, so they sit on one row.
        recommendRv.setLayoutManager(new GridLayoutManager(context,3));
        recommendViewAdapter = new LiveRoomListAdapter(context, dataBeanList);
        recommendRv.setAdapter(recommendViewAdapter);

        // Each time the view is created, a network request is sent.
        getData();
    }


    public void refreshData(){
        getData();
    }

    public void getData(){
        // The reply goes to stringCallback, which is already set because field initializers run
        // before the constructor calls init.
        Api.getVoiceThreeList(1,stringCallback);
    }

    private StringCallback stringCallback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            VoiceListBean voiceListBean = new Gson().fromJson(s, VoiceListBean.class);
            // Only a response code of 1 changes the list; any other code keeps the rooms already
            // shown.
            if (voiceListBean.getCode() == 1) {
                List<VoiceListBean.DataBean> listBeans = voiceListBean.getData();
                dataBeanList.clear();
                // Keeps the first three entries: with five rooms, indices 0 to 2 are added, and
                // with two rooms, both are added.
                for(int i =0;i<listBeans.size();i++){
                    if(i<3) {
                        dataBeanList.add(listBeans.get(i));
                    }
                }
                recommendViewAdapter.notifyDataSetChanged();
            }
        }
    };



}
