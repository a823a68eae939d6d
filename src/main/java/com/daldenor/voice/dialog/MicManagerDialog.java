/*
 * Bottom dialog for managing the room's mic seats. show stores the room data and callback, fills
 * the self row from the saved user, sets owner-only controls and then requests the apply list.
 * Each response rebuilds the list via showList and may replace the self row with the first seated
 * user. Row buttons either seat or unseat an applicant through Api.agreeMic, or toggle that user's
 * voice ban and broadcast the change to the room group over IM. Actions on the user's own mic go
 * through roomCallBack, which must be set by show before those clicks do anything.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.MicManBean;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.live.service.LiveRoomEvent;
import com.daldenor.voice.ui.live.service.RTCManager;
import com.daldenor.voice.ui.live.service.VoiceRoomData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MicManagerDialog extends BaseDialog {


    @BindView(R.id.mic_on)
    ImageView mIvMeMic;

    @BindView(R.id.me_icon)
    ImageView me_icon;
    @BindView(R.id.me_name)
    TextView me_name;
    @BindView(R.id.me_bt)
    TextView me_bt;

    @BindView(R.id.me)
    LinearLayout selfUserInfoLl;

    @BindView(R.id.recy)
    RecyclerView mViewMicList;

    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.rl_up_mic)
    RelativeLayout rl_up_mic;

    @BindView(R.id.back)
    View back;

    private RoomCallBack roomCallBack;
    private final String TAG = "MicManagerDialog";
    private VoiceRoomData roomData;
    private UserModel selfUserInfo;
    /**
     * Backing list of the adapter; showList clears and refills it rather than replacing it.
     */
    private List<MicManBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Replaced by a new adapter on every showList; the click handlers call notifyDataSetChanged on
     * whichever adapter is current.
     */
    private BaseQuickAdapter adapter;

    public MicManagerDialog(Context context) {
        super(context);
    }


    @Override
    public int setRes() {
        return R.layout.mic_manger_dialog;
    }

    @Override
    public void init() {
        super.init();
        setBottomPop();
        setTrans();

    }

    public void show(VoiceRoomData roomData, RoomCallBack roomCallBack) {
        super.show();
        // Stored after super.show(), and getManagerList at the end reads it, so the request uses
        // the room passed here.
        this.roomData = roomData;
        this.roomCallBack = roomCallBack;
        setWith(1f);

        back.setVisibility(View.GONE);
        selfUserInfo = SaveData.getInstance().getUserInfo();

        BGViewUtil.loadUserIcon(selfUserInfo.getAvatar(), me_icon);
        me_name.setText(SaveData.getInstance().getUserInfo().getUser_nickname());

        // Only the room owner gets the up-mic area set visible; for other users these views keep
        // their prior visibility. The label depends on whether the owner is currently seated.
        if (roomData.getRoomInfo().getVoice().getUser_id().equals(SaveData.getInstance().getId())) {
            if (roomData.getRoomInfo().isOnMic(SaveData.getInstance().getId()))  {
                rl_up_mic.setVisibility(View.VISIBLE);
                mIvMeMic.setVisibility(View.VISIBLE);
                me_bt.setText(getStringStr(R.string.room_close_mic));

                rl_up_mic.setBackgroundResource(R.drawable.bg_live_btn);
                me_bt.setTextColor(context.getResources().getColor(R.color.admin_app_color));
            }  else {
                rl_up_mic.setVisibility(View.VISIBLE);
                mIvMeMic.setVisibility(View.VISIBLE);
                me_bt.setText(getStringStr(R.string.serving_wheat));

                rl_up_mic.setBackgroundResource(R.drawable.self_blue_fifty_cor_normal_bac);
                me_bt.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        // The icon mirrors RTCManager's mute flag at the moment of showing.
        mIvMeMic.setBackgroundResource(RTCManager.getMute() ? R.mipmap.mic_manger_mike_off : R.mipmap.mic_manger_mike_on);




        getManagerList();

    }


    private void showList(MicManBean bean) {

        listBeans.clear();

        for (MicManBean.ListBean listBean : bean.getList()) {
            // Drops both the current user and the room owner, so 5 entries that include both leave
            // 3, and the header shows the apply text with (3 ...).
            if (!listBean.getUser_id().equals(SaveData.getInstance().getId()) && !listBean.getUser_id().equals(roomData.getRoomInfo().getVoice().getUser_id())) {
                listBeans.add(listBean);
            }
        }


        hint.setText(getStringStr(R.string.link_mic_apply) + "(" + listBeans.size() + getStringStr(R.string.people) + ")");

        mViewMicList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A fresh layout manager and adapter are set on each refresh, so the list always redraws
        // from listBeans.
        mViewMicList.setAdapter(adapter = new BaseQuickAdapter<MicManBean.ListBean, BaseViewHolder>(R.layout.mic_man_item, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MicManBean.ListBean item) {
                TextView upView = helper.getView(R.id.mic_up);

                RelativeLayout rightView = helper.getView(R.id.right);
                BGViewUtil.loadUserIcon(item.getAvatar(), helper.getView(R.id.mic_icon));
                helper.setText(R.id.mic_name, item.getUser_nickname());

                // Status "0" is an applicant not yet seated: the button offers to agree to open
                // the mic, and the mic icon is hidden. Any other status shows a close-mic button
                // and an icon chosen by is_ban_voice.
                if ("0".equals(item.getStatus())) {
                    rightView.setBackgroundResource(R.drawable.self_blue_fifty_cor_normal_bac);
                    upView.setBackground(null);
                    upView.setText(getStringStr(R.string.agree) + getStringStr(R.string.room_open_mic));
                    upView.setTextColor(context.getResources().getColor(R.color.white));
                    helper.setVisible(R.id.mic_on, false);
                } else {
                    rightView.setBackgroundResource(R.drawable.bg_live_btn);
                    upView.setBackground(null);
                    upView.setText(getStringStr(R.string.hold) + getStringStr(R.string.room_close_mic));
                    upView.setTextColor(context.getResources().getColor(R.color.admin_app_color));
                    helper.setVisible(R.id.mic_on, true);
                    helper.setBackgroundRes(R.id.mic_on, "1".equals(item.getIs_ban_voice()) ? R.mipmap.mic_manger_mike_off : R.mipmap.mic_manger_mike_on);
                }
                helper.getView(R.id.mic_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manager(item, (TextView) v);
                    }
                });

                helper.getView(R.id.mic_on).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captured at click time. The request sends true when the user is banned
                        // now, and the success branch flips the value from this snapshot.
                        String is_ban_voice = item.getIs_ban_voice();
                        Api.micMangerCloseMic("1".equals(is_ban_voice), roomData.getRoomInfo().getVoice().getUser_id(), item.getUser_id(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HintBean hintBean = JSON.parseObject(s, HintBean.class);
                                if (hintBean.isOk()) {
                                    // For example, "0" becomes "1" and the group gets closeSpeak
                                    // with 1; any value other than "0" becomes "0" and sends 0.
                                    item.setIs_ban_voice("0".equals(is_ban_voice) ? "1" : "0");
                                    IMHelp.sendIMForGroup(LiveRoomEvent.closeSpeak(item.getUser_id(), StringUtils.toInt("0".equals(is_ban_voice) ? "1" : "0")), roomData.getRoomInfo().getVoice().getGroup_id());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On a failed response the row keeps its old state and only
                                    // the server message is shown.
                                    ToastUtils.showShort(hintBean.getMsg());
                                }
                            }
                        });
                    }
                });

            }
        });

    }

    private void manager(MicManBean.ListBean bean, TextView view) {
        QMUITipDialog tipDialog = BGViewUtil.getLoadTip(context);
        tipDialog.show();

        // location is 1-based, so location "3" picks index 2 of the owner's wheat type list. A
        // non-numeric location throws NumberFormatException.
        String wheatId = roomData.getRoomInfo().getVoice().getWheat_type().get(Integer.parseInt(bean.getLocation()) - 1).getWheat_id();

        // Status "0" means this click seats the user; otherwise it removes them.
        boolean up = "0".equals(bean.getStatus());

        // Seating needs the seat at that location to be empty. The tip dialog is closed on this
        // early return, as it is on both network outcomes.
        if (up && !roomData.getRoomInfo().postionIsEmpt(bean.getLocation())) {
            tipDialog.dismiss();
            ToastUtils.showShort(getStringStr(R.string.applying_for_wheat_zone));
            return;
        }


        Api.agreeMic(roomData.getRoomInfo().getVoice().getUser_id(), wheatId, bean.getUser_id(), up, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean wheatBean = new Gson().fromJson(s, AddVoiceWheatBean.class);

                if (wheatBean.isOk()) {
                    ToastUtils.showShort((up ? getStringStr(R.string.room_open_mic) : getStringStr(R.string.room_close_mic)) + getStringStr(R.string.success));
                    // On success the local status flips so the row and the callback agree, the
                    // room is told via onRoomCallbackManagerOtherMic, and the list is fetched
                    // again to reflect the server.
                    bean.setStatus(up ? "1" : "0");
                    roomCallBack.onRoomCallbackManagerOtherMic(up, bean, wheatBean);
                    view.setText(up ? getStringStr(R.string.hold) + getStringStr(R.string.room_close_mic) : getStringStr(R.string.agree) + getStringStr(R.string.room_open_mic));
                    getManagerList();
                } else {
                    ToastUtils.showShort((up ? getStringStr(R.string.room_open_mic) : getStringStr(R.string.room_close_mic)) + getStringStr(R.string.failure));
                    // Rebinds the rows from their unchanged status.
                    adapter.notifyDataSetChanged();
                }
                tipDialog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(getStringStr(R.string.please_try_again));
                tipDialog.dismiss();
            }
        });
    }


    @OnClick({R.id.me_bt, R.id.mic_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_bt:
                if (roomCallBack != null) {
                    // The first argument is true when findMe finds no seat for the current user;
                    // the dialog hides only when a callback is set.
                    roomCallBack.onRoomCallbackUpMic(roomData.getRoomInfo().findMe() == null, 0, false);
                    hide();
                }
                break;
            case R.id.mic_on:
                clickMuteMic();
                break;
        }
    }


    private void clickMuteMic() {
        if (roomCallBack != null) {
            // Asks for the opposite of the current mute state, then reads RTCManager again for the
            // icon, so the icon changes only if the callback updates the mute state before
            // returning.
            roomCallBack.onRoomCallbackMuteMe(!RTCManager.getMute());
            mIvMeMic.setBackgroundResource(RTCManager.getMute() ? R.mipmap.mic_manger_mike_off : R.mipmap.mic_manger_mike_on);
        }
    }


    @OnClick(R.id.rl_up_mic)
    public void showUpList() {
        // Fetches the apply list again when the seat picker closes, since seats may have changed
        // there.
        SelUpMicListDialog upMicListDialog = new SelUpMicListDialog(context, false, -1, new SelUpMicListDialog.DismissListener() {
            @Override
            public void onDismissListener() {
                getManagerList();
            }
        });
        upMicListDialog.show(roomData, roomCallBack);
    }


    private void getManagerList() {
        Api.getUpMicApplyList(roomData.getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                // Only code 1 is handled; other codes leave the dialog unchanged.
                if (bean.getCode() == 1) {
                    showList(bean);
                    // An empty or missing wheat_list hides the self row. Otherwise its first entry
                    // replaces the user shown by show, and the close-mic label appears only if
                    // that entry is the current user.
                    if (bean.getWheat_list() == null || bean.getWheat_list().size() <= 0) {
                        selfUserInfoLl.setVisibility(View.GONE);
                    } else {
                        selfUserInfoLl.setVisibility(View.VISIBLE);
                        List<MicManBean.ListBean> wheat_list = bean.getWheat_list();
                        BGViewUtil.loadUserIcon(wheat_list.get(0).getAvatar(), me_icon);
                        me_name.setText(wheat_list.get(0).getUser_nickname());
                        if (wheat_list.get(0).getUser_id().equals(SaveData.getInstance().getId())) {
                            rl_up_mic.setVisibility(View.VISIBLE);
                            mIvMeMic.setVisibility(View.VISIBLE);
                            me_bt.setText(getStringStr(R.string.room_close_mic));
                        }
                        // Refreshed after every successful list load so the icon follows the
                        // current RTC mute flag.
                        mIvMeMic.setBackgroundResource(RTCManager.getMute() ? R.mipmap.mic_manger_mike_off : R.mipmap.mic_manger_mike_on);
                    }
                }
            }
        });
    }
}
