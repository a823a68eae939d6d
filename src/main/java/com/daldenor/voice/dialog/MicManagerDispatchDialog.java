/*
 * Shows a bottom dialog where a room manager seats queued users, unseats them, and bans or unbans
 * their voice, plus a row for one seated entry. show stores the room data and callback, then
 * getManagerList fetches the list for the room owner. showList rebuilds the RecyclerView adapter
 * over listBeans, leaving out the signed-in user. Row buttons call manager or the ban request. A
 * successful seat change is reported through roomCallBack and reloads the list. The me_bt and
 * mic_on buttons act on wheaBean and on the local mute state.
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

public class MicManagerDispatchDialog extends BaseDialog {
    String TAG = "MicManagerDispatchDialog";
    @BindView(R.id.recy)
    RecyclerView mViewMicList;
    @BindView(R.id.me_icon)
    ImageView me_icon;
    @BindView(R.id.me_bt)
    TextView me_bt;
    @BindView(R.id.me_name)
    TextView me_name;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.rl_up_mic)
    RelativeLayout rl_up_mic;
    @BindView(R.id.mic_on)
    ImageView mIvMeMic;
    @BindView(R.id.me)
    LinearLayout selfUserInfoLl;

    /**
     * Recreated by every showList call; manager and the ban toggle call notifyDataSetChanged on
     * whichever instance is current.
     */
    private BaseQuickAdapter adapter;
    private VoiceRoomData roomData;
    private RoomCallBack roomCallBack;
    /**
     * The first entry of the last non-empty wheat_list from getManagerList. It stays null until
     * such a response arrives, and it is what the me_bt click passes to manager.
     */
    private MicManBean.ListBean wheaBean;
    /**
     * Backing list shared with the adapter; showList clears and refills it in place.
     */
    private List<MicManBean.ListBean> listBeans = new ArrayList<>();

    public MicManagerDispatchDialog(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        setBottomPop();
        setTrans();
    }

    /**
     * Room data and callback are stored before getManagerList runs. The request reads the owner
     * user id from roomData, and later clicks need roomCallBack.
     */
    public void show(VoiceRoomData data, RoomCallBack roomCallBack) {
        super.show();
        this.roomData = data;
        this.roomCallBack = roomCallBack;
        setWith(1.0f);

        back.setVisibility(View.GONE);
        SaveData.getInstance().getUserInfo();

        getManagerList();
    }

    /**
     * 展示上麦列表
     *
     * @param bean
     */
    private void showList(MicManBean bean) {
        // Applicants whose user id equals the signed-in id are skipped, and the header counts only
        // the rest. Five entries that include the current user show a count of 4 followed by the
        // people string.
        listBeans.clear();
        for (MicManBean.ListBean applicant : bean.getList()) {
            if (applicant.getUser_id().equals(SaveData.getInstance().getId())) {
                continue;
            }
            listBeans.add(applicant);
        }
        hint.setText(getStringStr(R.string.diapatch_queue) + "(" + listBeans.size() + getStringStr(R.string.people) + ")");
        mViewMicList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A fresh adapter over listBeans is built and stored each time, so the click handlers
        // below and manager act on the same instance the RecyclerView shows.
        mViewMicList.setAdapter(adapter = new BaseQuickAdapter<MicManBean.ListBean, BaseViewHolder>(R.layout.mic_man_item, listBeans) {
            @Override
            protected void convert(BaseViewHolder holder, MicManBean.ListBean item) {
                TextView tvUp = holder.getView(R.id.mic_up);
                RelativeLayout right = holder.getView(R.id.right);
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) holder.getView(R.id.mic_icon));
                holder.setText(R.id.mic_name, item.getUser_nickname());

                // Status "0" shows the open-mic label and hides the ban icon. Any other status
                // shows the close-mic label and the icon, using the off image when is_ban_voice is
                // "1".
                if ("0".equals(item.getStatus())) {
                    right.setBackgroundResource(R.drawable.self_blue_fifty_cor_normal_bac);
                    tvUp.setBackground(null);
                    tvUp.setText(getStringStr(R.string.room_open_mic));
                    tvUp.setTextColor(context.getResources().getColor(R.color.white));
                    holder.setVisible(R.id.mic_on, false);

                } else {
                    right.setBackgroundResource(R.drawable.bg_live_btn);
                    tvUp.setBackground(null);
                    tvUp.setText(getStringStr(R.string.room_close_mic));
                    tvUp.setTextColor(context.getResources().getColor(R.color.admin_app_color));
                    holder.setVisible(R.id.mic_on, true);
                    holder.setBackgroundRes(R.id.mic_on, "1".equals(item.getIs_ban_voice()) ? R.mipmap.mic_manger_mike_off : R.mipmap.mic_manger_mike_on);
                }


                holder.getView(R.id.mic_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manager(item, (TextView) v);
                    }
                });
                holder.getView(R.id.mic_on).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ban flag is read once before the request, so the success handler
                        // flips the value seen at click time: "0" becomes "1" and anything else
                        // becomes "0". The first argument to the call is true when the user is
                        // banned now.
                        final String is_ban_voice = item.getIs_ban_voice();
                        Api.micMangerCloseMic("1".equals(is_ban_voice), roomData.getRoomInfo().getVoice().getUser_id(), item.getUser_id(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HintBean bean = JSON.parseObject(s, HintBean.class);
                                if (bean.isOk()) {
                                    item.setIs_ban_voice("0".equals(is_ban_voice) ? "1" : "0");
                                    // The new ban state is sent to the room's IM group as an
                                    // integer, and the row is then redrawn from the updated item.
                                    IMHelp.sendIMForGroup(LiveRoomEvent.closeSpeak(item.getUser_id(), StringUtils.toInt("0".equals(is_ban_voice) ? "1" : "0")),
                                            roomData.getRoomInfo().getVoice().getGroup_id());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShort(bean.getMsg());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 管理上麦下麦
     *
     * @param bean
     * @param v
     */
    private void manager(MicManBean.ListBean bean, TextView v) {
        // The loading tip is dismissed on every exit: the occupied-seat return, success, refusal
        // and network error.
        QMUITipDialog dialog = BGViewUtil.getLoadTip(context);
        dialog.show();
        // Locations are 1-based, so a location of "3" picks index 2 of the room's wheat_type list
        // for the seat id sent with the request.
        String wheatId = roomData.getRoomInfo().getVoice().getWheat_type().get(Integer.parseInt(bean.getLocation()) - 1).getWheat_id();
        // A status of "0" sends the request with up true; any other status sends it with up false.
        final boolean up = "0".equals(bean.getStatus());

        if (up) {
            // Seating someone is refused locally, with no request, when their seat position is
            // already taken.
            if (!roomData.getRoomInfo().postionIsEmpt(bean.getLocation())) {
                dialog.dismiss();
                ToastUtils.showShort(getStringStr(R.string.applying_for_wheat_zone));
                return;
            }
        }


        Api.agreeMic(roomData.getRoomInfo().getVoice().getUser_id(),
                wheatId,
                bean.getUser_id(), up, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AddVoiceWheatBean addBean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                        if (addBean.isOk()) {
                            ToastUtils.showShort(addBean.getMsg());
                            // On success the local item flips status, the room callback gets the
                            // result, and the list is reloaded so the queue matches the server.
                            bean.setStatus(up ? "1" : "0");
                            roomCallBack.onRoomCallbackManagerOtherMic(up, bean, addBean);
                            // v is null when the me_bt click triggers this, so only row buttons
                            // get their text updated.
                            if (v != null) {
                                v.setText(up ? getStringStr(R.string.room_close_mic) : getStringStr(R.string.room_open_mic));
                            }
                            getManagerList();
                        } else {
                            ToastUtils.showShort(addBean.getMsg());
                            // On a refused request the rows are redrawn from the items, whose
                            // status was not changed.
                            adapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShort(getStringStr(R.string.please_try_again));
                        dialog.dismiss();
                    }
                });
    }

    /**
     * me_bt starts the seat request for wheaBean and hides the dialog at once; the request still
     * completes afterwards. mic_on toggles the local mute. Both do nothing until show has stored
     * roomCallBack.
     */
    @OnClick({R.id.me_bt, R.id.mic_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_bt:
                //自己上麦下麦
                if (roomCallBack != null) {
                    manager(wheaBean, null);
                    hide();
                }
                break;
            case R.id.mic_on:
                //禁麦
                clickMuteMic();
                break;
            default:
        }
    }

    private void clickMuteMic() {
        if (roomCallBack != null) {
            // The requested mute state is the opposite of RTCManager's current one, so each tap
            // toggles it.
            roomCallBack.onRoomCallbackMuteMe(!RTCManager.getMute());
            hide();
        }
    }

    @Override
    public int setRes() {
        return R.layout.mic_manger_dispatch_dialog;
    }

    private void getManagerList() {
        // The list is requested for the room owner's user id. A code of 1 means success, and any
        // other code shows the server message.
        Api.getDispatchManagerList(roomData.getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MicManBean bean = new Gson().fromJson(s, MicManBean.class);
                if (bean.getCode() == 1) {
                    if (bean.getList() != null) {
                        showList(bean);
                    }
                    if (bean.getWheat_list() != null && bean.getWheat_list().size() > 0) {
                        selfUserInfoLl.setVisibility(View.VISIBLE);
                        List<MicManBean.ListBean> wheat_list = bean.getWheat_list();

                        // The first wheat_list entry fills the self row and becomes wheaBean. The
                        // mic icon follows RTCManager's local mute state rather than the entry's
                        // data.
                        wheaBean = wheat_list.get(0);
                        BGViewUtil.loadUserIcon(wheaBean.getAvatar(), me_icon);
                        me_name.setText(wheaBean.getUser_nickname());
                        me_bt.setText(getStringStr(R.string.room_close_mic));
                        mIvMeMic.setBackgroundResource(RTCManager.getMute() ? R.mipmap.mic_manger_mike_off : R.mipmap.mic_manger_mike_on);
                    } else {
                        // An absent or empty wheat_list hides the self row and leaves wheaBean at
                        // its previous value.
                        selfUserInfoLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }
        });
    }


}
