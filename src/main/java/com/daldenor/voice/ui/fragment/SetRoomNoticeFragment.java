package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Edits the announcement of a room (OtherActivity's "id", else the room the user is in); "save"
 * in the title bar sends it and closes the page.
 */
public class SetRoomNoticeFragment extends BaseFragment {

    private EditText noticeEt;

    @Override
    protected int getRes() {
        return R.layout.fragment_set_room_notice;
    }

    @Override
    protected void initView(View view) {
        noticeEt = view.findViewById(R.id.room_notice_et);
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getVoice() != null && roomInfo.getVoice().getUser_id().equals(getRoomId())) {
            noticeEt.setText(roomInfo.getVoice().getAnnouncement());
        }
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    public String getTitle() {
        // Read before the page is attached (the host sets its title bar first).
        return CuckooApplication.getStringStr(R.string.room_notice_title);
    }

    @Override
    public String getRight() {
        // Read before the page is attached (the host sets its title bar first).
        return CuckooApplication.getStringStr(R.string.save);
    }

    @Override
    public void onRightClick() {
        String roomId = getRoomId();
        if (roomId == null || noticeEt == null) {
            return;
        }
        showLoadingDialog("");
        Api.updateAnnouncement(roomId, noticeEt.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                HintBean bean = HintBean.get(s);
                ToastUtils.showShort(bean.getMsg());
                if (bean.isOk() && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /** The room: the page's "id" extra, else the room the user is in. */
    private String getRoomId() {
        String id = getActivity() == null ? null : getActivity().getIntent().getStringExtra("id");
        if (id == null || id.isEmpty()) {
            LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.getVoice() != null) {
                id = roomInfo.getVoice().getUser_id();
            }
        }
        return id;
    }
}
