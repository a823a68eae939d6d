package com.daldenor.voice.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.api.Api;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.api.GsonCall;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sets the title under which a room shows on the home page; "save" in the title bar sends it
 * (cover and background unchanged) and closes the page.
 */
public class SendRoomToHomeFragment extends BaseFragment {

    private String roomId;
    private EditText titleEt;

    /** The room; returns this, so it can be set where the page is made. */
    public SendRoomToHomeFragment setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_send_room_to_home;
    }

    @Override
    protected void initView(View view) {
        titleEt = view.findViewById(R.id.room_title_et);
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getVoice() != null && TextUtils.equals(roomInfo.getVoice().getUser_id(), roomId)) {
            titleEt.setText(roomInfo.getVoice().getTitle());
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
        return CuckooApplication.getStringStr(R.string.room_title_set);
    }

    @Override
    public String getRight() {
        // Read before the page is attached (the host sets its title bar first).
        return CuckooApplication.getStringStr(R.string.save);
    }

    @Override
    public void onRightClick() {
        String title = titleEt == null ? "" : titleEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.room_title_hint);
            return;
        }
        showLoadingDialog("");
        Api.setRoomDetail(roomId, null, title, "-1", new GsonCall<HintBean>() {
            @Override
            public void onSuccess(HintBean info, Call call, Response response) {
                hideLoadingDialog();
                ToastUtils.showShort(info.getMsg());
                if (info.isOk() && getActivity() != null) {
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
}
