/*
 * Lists seat applications for the current room and lets the manager agree to or end each one.
 * requestGetData reads the room from LiveInformation and fetches the list for the room owner's id.
 * It drops the current user and the owner, then hands the rest to the base list as a single page.
 * A row with status "0" is a pending application and its button agrees; any other status shows the
 * hold button. manager() checks that the requested seat exists, and for an agree that it is empty,
 * then calls Api.agreeMic, passes the result to the RoomCallBack and reloads the list.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.ixnenor.common.utils.BGViewUtil;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.base.BaseListFragment;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.LiveRoomInfoBean;
import com.daldenor.voice.modle.MicManBean;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.ui.dialog.LiveBaseTabDialogFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Applications tab of the room's mic manager: who applied for a seat (and who sits now), with
 * "agree" (takes them up on the seat they asked for) or "hold" (takes them down). A change goes
 * to the room through the RoomCallBack.
 */
public class LiveMicUpApplyListFragment extends BaseListFragment<MicManBean.ListBean> {

    /**
     * This is set through setCallBack; while it is null, seat changes are not passed on to the
     * room.
     */
    private RoomCallBack roomCallBack;
    private LiveBaseTabDialogFragment.OnDialogFragmentListener onDialogFragmentListener;

    /** Returns this, so the tab can be made and wired in one expression. */
    public BaseFragment setCallBack(RoomCallBack callBack, LiveBaseTabDialogFragment.OnDialogFragmentListener listener) {
        this.roomCallBack = callBack;
        this.onDialogFragmentListener = listener;
        return this;
    }

    @Override
    public String getTitle() {
        return CuckooApplication.getStringStr(R.string.link_mic_apply);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<MicManBean.ListBean, BaseViewHolder>(R.layout.mic_man_item, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final MicManBean.ListBean item) {
                BGViewUtil.loadUserIcon(item.getAvatar(), helper.getView(R.id.mic_icon));
                helper.setText(R.id.mic_name, item.getUser_nickname());
                helper.setVisible(R.id.mic_on, false);
                TextView upView = helper.getView(R.id.mic_up);
                RelativeLayout rightView = helper.getView(R.id.right);
                // Status "0" means an application, and any other value is treated as an occupant.
                // The row's look and the action manager() takes both come from this same test.
                boolean isApply = "0".equals(item.getStatus());
                rightView.setBackgroundResource(isApply ? R.drawable.self_blue_fifty_cor_normal_bac : R.drawable.bg_live_btn);
                upView.setText(isApply ? getString(R.string.agree) + getString(R.string.room_open_mic)
                        : getString(R.string.hold) + getString(R.string.room_close_mic));
                upView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is the bean captured when the row was bound, so the request uses
                        // this row's user, seat and status.
                        manager(item);
                    }
                });
            }
        };
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        final LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        // Without a room or its voice data there is no owner id to query, so the list shows its
        // error state.
        if (roomInfo == null || roomInfo.getVoice() == null) {
            onLoadDataError();
            return;
        }
        Api.getUpMicApplyList(roomInfo.getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The answer can arrive after the tab was removed; using views or resources then
                // would fail, so the answer is dropped.
                if (!isAdded()) {
                    return;
                }
                MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                // Code 1 means success; any other code shows the server's message and the error
                // state.
                if (bean.getCode() != 1) {
                    ToastUtils.showShort(bean.getMsg());
                    onLoadDataError();
                    return;
                }
                List<MicManBean.ListBean> list = new ArrayList<>();
                if (bean.getList() != null) {
                    for (MicManBean.ListBean item : bean.getList()) {
                        // For example, with owner A and current user B, the entries for A and B
                        // are left out and the rest keep their order.
                        if (!item.getUser_id().equals(SaveData.getInstance().getId())
                                && !item.getUser_id().equals(roomInfo.getVoice().getUser_id())) {
                            list.add(item);
                        }
                    }
                }
                // page is reset to 1 on every load, because the whole list arrives in one answer.
                page = 1;
                onLoadDataResult(list);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadDataError();
            }
        });
    }

    /** The whole list comes in one answer. */
    @Override
    public void onLoadMoreRequested() {
        baseQuickAdapter.loadMoreEnd();
    }

    private void manager(final MicManBean.ListBean bean) {
        LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // The action follows the bean's status: agreeing to an application takes the user up, and
        // any other status takes them down.
        final boolean up = "0".equals(bean.getStatus());
        // Only an agree needs the seat to be empty; taking someone down goes ahead whatever the
        // seat holds.
        if (up && !roomInfo.postionIsEmpt(bean.getLocation())) {
            ToastUtils.showShort(getString(R.string.applying_for_wheat_zone));
            return;
        }
        // location is 1-based, so location "3" selects wheat_type index 2. An index outside the
        // list stops here without sending a request.
        int index = Integer.parseInt(bean.getLocation()) - 1;
        List<WheatTypeBean> wheatTypes = roomInfo.getVoice().getWheat_type();
        if (index < 0 || index >= wheatTypes.size()) {
            return;
        }
        String wheatId = wheatTypes.get(index).getWheat_id();
        // Both callbacks hide the loading dialog before their isAdded check, so it closes even if
        // the tab has gone.
        showLoadingDialog("");
        Api.agreeMic(roomInfo.getVoice().getUser_id(), wheatId, bean.getUser_id(), up, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                if (!isAdded()) {
                    return;
                }
                AddVoiceWheatBean wheatBean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                String action = up ? getString(R.string.room_open_mic) : getString(R.string.room_close_mic);
                if (wheatBean.isOk()) {
                    ToastUtils.showShort(action + getString(R.string.success));
                    // The local bean's status is flipped ("1" for up, "0" for down) so the room
                    // callback sees the new state before the reload replaces the list.
                    bean.setStatus(up ? "1" : "0");
                    if (roomCallBack != null) {
                        roomCallBack.onRoomCallbackManagerOtherMic(up, bean, wheatBean);
                    }
                    // The list is reloaded from the server instead of editing the row in place.
                    requestGetData(true);
                } else {
                    ToastUtils.showShort(action + getString(R.string.failure));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                if (!isAdded()) {
                    return;
                }
                ToastUtils.showShort(getString(R.string.please_try_again));
            }
        });
    }
}
