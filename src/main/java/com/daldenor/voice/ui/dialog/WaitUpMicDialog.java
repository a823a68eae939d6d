/*
 * Shows a bottom sheet with the mic queue of the current room, loaded from the server with
 * `Api.getWaitMicList` using the user id of the room's voice data. The Gson-parsed `WaitMicBean`
 * goes to `showList`, which fills the list, sets the header text and styles the `up` button
 * according to `voice_status`. `showList` stores the bean in a field that `onClick` reads, so the
 * button does nothing until the response arrives. Tapping `up` branches on the same status: "0"
 * applies for a seat after a seat is picked, "1" cancels the application and "2" leaves the mic,
 * each through the `RoomCallBack` passed to `show`. Tapping a queued user opens
 * `RoomUserInfoDialog` with the same callback.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.WaitMicBean;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.WaitUpMicSelectDialog;

import okhttp3.Call;
import okhttp3.Response;

public class WaitUpMicDialog extends BaseDialog {
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.rank)
    TextView rank;
    private Activity mActivity;

    private RoomCallBack callback;

    /**
     * 上麦还是下麦
     */
    private WaitMicBean bean;

    public WaitUpMicDialog(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
    }

    public void show(RoomCallBack callback) {
        super.show();
        setHeight(0.6f);
        setWith(1);
        setBottomPop();
        setTrans();
        // Stored before the request so that the item clicks and `onClick` can use it.
        this.callback = callback;

        Api.getWaitMicList(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(),new StringCallback(){
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // This local shadows the field; `showList` is what stores it.
                WaitMicBean bean = new Gson().fromJson(s, WaitMicBean.class);
                showList(bean);
            }
        });

    }

    private void showList(WaitMicBean bean) {
        this.bean = bean;
        recy.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The header counts the queue, so 3 entries give "申请上麦(3人)" and an empty list gives the
        // other text.
        rank.setText(bean.getList().size() > 0 ? "申请上麦(" + bean.getList().size() + "人)" : "暂无人申请上麦");
        BaseQuickAdapter<WaitMicBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<WaitMicBean.ListBean, BaseViewHolder>(R.layout.mic_man_item, bean.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, WaitMicBean.ListBean listBean) {
                holder.setVisible(R.id.mic_on,false);
                holder.setVisible(R.id.right, false);
                BGViewUtil.loadUserIcon(listBean.getAvatar(), (ImageView) holder.getView(R.id.mic_icon));
                holder.setText(R.id.mic_name, listBean.getUser_nickname());
                TextView nameView = holder.getView(R.id.mic_name);
                // The name view's original colors are saved in a tag the first time it is bound,
                // so a recycled row that showed a VIP in red can go back to the default color.
                if (nameView.getTag(R.id.mic_name) == null) {
                    nameView.setTag(R.id.mic_name, nameView.getTextColors());
                }
                // Only `is_vip == 1` turns the name red; any other value restores the saved
                // colors.
                if (listBean.getIs_vip() == 1) {
                    ((TextView) holder.getView(R.id.mic_name)).setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    nameView.setTextColor((ColorStateList) nameView.getTag(R.id.mic_name));
                }
            }
        };
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes the same list given to the adapter; this dialog hides once
                // the user dialog is shown.
                new RoomUserInfoDialog(mActivity).show(bean.getList().get(position).getUser_id(), callback);
                hide();
            }
        });
        // The header is visible only while the status is "1"; a status other than "0", "1" or "2"
        // leaves the button and header as they were.
        switch (bean.getVoice_status()) {
            case "0":
                up.setText(getStringStr(R.string.room_apply_open_mic));
                up.setBackgroundResource(R.drawable.bg_dialog_live_green_btn_r20);
                up.setTextColor(context.getResources().getColor(R.color.color_black_333333));
                rank.setVisibility(View.GONE);
                break;
            case "1":
                up.setText(getStringStr(R.string.room_cancel_apply_open_mic_title));
                up.setBackgroundResource(R.drawable.bg_app_theme);
                up.setTextColor(context.getResources().getColor(R.color.white));
                rank.setVisibility(View.VISIBLE);
                break;
            case "2":
                up.setText(getStringStr(R.string.room_close_mic));
                up.setBackgroundResource(R.drawable.bg_dialog_live_green_btn_r20);
                up.setTextColor(context.getResources().getColor(R.color.color_black_333333));
                rank.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.rl_close, R.id.up})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                hide();
                break;
            case R.id.up:
                // Taps before the queue has loaded are ignored.
                if(bean == null){
                    return;
                }
                switch (bean.getVoice_status()) {
                    case "0":  //申请上麦
                        // With no empty seat id, a toast is shown and the method returns before
                        // `hide`, so the dialog stays open.
                        if(TextUtils.isEmpty(LiveInformation.getInstance().getRoomInfo().getEmptWheatId())){
                            ToastUtils.showShort(getStringStr(R.string.seat_is_full));
                            return;
                        }
                        // The seat id picked in the selector goes to `onRoomCallbackApplyMic`;
                        // this dialog is hidden at once, whether or not a seat is later picked.
                        WaitUpMicSelectDialog dialog = new WaitUpMicSelectDialog(context);
                        dialog.show();
                        dialog.setMicSelectListener(new WaitUpMicSelectDialog.MicSelectListener() {
                            @Override
                            public void onMicSelectListener(String i) {
                                callback.onRoomCallbackApplyMic(i);
                            }
                        });

                        break;
                    case "1": //取消申请
                        callback.onRoomCallbackCancelApply();
                        break;
                    case "2": //关闭麦克风
                        // This local shadows the field. If the user is not found on a seat,
                        // nothing is sent, but the dialog still hides.
                        MicWheatBean bean = LiveInformation.getInstance().getRoomInfo().findMe();
                        if (bean != null) {
                            // The callback takes a zero-based seat index, so location 3 is sent as
                            // 2.
                            callback.onRoomCallbackLeaveMic(bean.getLocation() - 1);
                        }
                        break;
                }
                // Reached for every status, including unknown ones.
                hide();
                break;
        }


    }

    @Override
    public int setRes() {
        return R.layout.dialo_wait_up;
    }
}
