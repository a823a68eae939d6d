/*
 * Shows a room's earnings and profile. initView reads the VOICE_ID extra into voiceId. initData
 * then sends it in the earnings request, so initView has to run first. fastjson parses the reply
 * into a JsonData wrapper around JsonRoomEarnings. On code 1 the total and daily earnings, the
 * room id with an "ID:" prefix, the title and the avatar fill the bound views; any other code
 * shows the server's message as a toast.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.json.JsonData;
import com.daldenor.voice.json.JsonRoomEarnings;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class RoomDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.act_room_detail;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle("房间详情");
        // If the extra is missing, voiceId is null and is passed to the request as it is.
        voiceId = getIntent().getStringExtra("VOICE_ID");
    }

    @BindView(R.id.tv_total_earning)
    TextView tv_total_earning;
    @BindView(R.id.tv_day_earning)
    TextView tv_day_earning;
    @BindView(R.id.iv_room_thumb)
    CircleImageView mIvRoomThumb;
    @BindView(R.id.tv_room_title)
    TextView mTvRoomTitle;
    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;
    private String voiceId;

    @Override
    protected void onUserLeaveChatRoom(String leaveUid) {

    }

    @Override
    protected void initData() {
        Api.getRoomEarnings(voiceId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The empty anonymous TypeReference subclass keeps the full generic type, so data
                // is parsed as JsonRoomEarnings instead of a plain JSON object.
                JsonData<JsonRoomEarnings> data = JSON.parseObject(s, new TypeReference<JsonData<JsonRoomEarnings>>() {
                });
                if (data.getCode() == 1) {
                    tv_total_earning.setText(data.getData().getCoinNumber());
                    tv_day_earning.setText(data.getData().getDayCoin());
                    mTvRoomId.setText("ID:" +data.getData().getId());
                    mTvRoomTitle.setText(data.getData().getTitle());
                    // The avatar is loaded asynchronously into the circular thumbnail, using this
                    // activity as the context.
                    GlideUtils.loadImgToView(getNowContext(), data.getData().getAvatar(), mIvRoomThumb);
                } else {
                    // The message is shown as the server sent it, and the views keep their layout
                    // defaults.
                    ToastUtils.showShort(data.getMsg());
                }
            }
        });

    }
}
