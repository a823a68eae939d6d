/*
 * Shows a bottom sheet listing users fetched for the current room, so that one of them can be put
 * onto a mic seat. show(roomData, callBack) stores the room data and callback, then getUserList
 * requests the users, filters them and hands them to showList, which binds them to a RecyclerView.
 * Tapping a row's button calls manager, which picks a seat id, asks the server to seat that user,
 * reports success through the RoomCallBack and reloads the list so the row redraws. hide notifies
 * the DismissListener, when one is set, before closing.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.UpMicBean;
import com.daldenor.voice.ui.live.service.VoiceRoomData;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelUpMicListDialog extends BGDialogBase implements View.OnClickListener {


    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Rows backing the adapter; getUserList refills this same instance in place, and the adapter
     * built in showList is given this instance.
     */
    List<UpMicBean.ListBean> list = new ArrayList();
    private VoiceRoomData roomData;
    private RoomCallBack roomCallBack;
    private DismissListener dismissListener;

    /**
     * When false, the entry whose user_id equals the room voice's user_id is left out of the rows;
     * when true, every returned entry is shown.
     */
    private boolean isOpenGuestMic;
    /**
     * Target seat: -1 means take the empty seat id reported by the room info, and any other value
     * is resolved with getWheatIdByPos.
     */
    private int pos;
    private Context context;
    private String allPeople;

    public SelUpMicListDialog(Context ctx) {
        super(ctx);
    }


    /**
     * Runs init immediately, so the layout is inflated and the views are bound before show can use
     * them.
     */
    public SelUpMicListDialog(Context ctx, boolean isOpenGuestMic, int pos, DismissListener dismissListener) {
        super(ctx, R.style.dialogBlackBg);
        this.isOpenGuestMic = isOpenGuestMic;
        this.pos = pos;
        this.context = ctx;
        this.dismissListener = dismissListener;
        init();
    }

    private void init() {
        setContentView(R.layout.live_selup_mic);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        paddings(0);

        // The sheet is 60% of the screen height, e.g. 1200 px on a 2000 px screen; showBottom
        // anchors it at the bottom edge.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
        showBottom();
        title.setText(getStringStr(R.string.hold_people)+getStringStr(R.string.room_open_mic));
    }


    /**
     * roomData and callback must be set before getUserList, because both the request and the
     * adapter's convert read roomData.
     */
    public void show(VoiceRoomData roomData, RoomCallBack callBack) {
        super.show();
        this.roomData = roomData;
        this.roomCallBack = callBack;
        getUserList(roomData);
    }

    /**
     * Requests users keyed by the room voice's user_id; only a response with code 1 changes the
     * rows and the hint, and any other code leaves both as they were.
     */
    private void getUserList(VoiceRoomData roomData) {
        Api.getUpList(roomData.getRoomInfo().getVoice().getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UpMicBean bean = new Gson().fromJson(s, UpMicBean.class);
                if (bean.getCode() == 1) {
                    // Cleared on every successful response so the refresh after each successful
                    // seating does not duplicate rows.
                    list.clear();
                    // Filter example: if three users come back and one is the room voice's user,
                    // two rows remain and the hint shows a count of 2.
                    if (!isOpenGuestMic) {
                        for (UpMicBean.ListBean user : bean.getList()) {
                            if (!roomData.getRoomInfo().getVoice().getUser_id().equals(user.getUser_id()))
                                list.add(user);
                        }
                    } else
                        list.addAll(bean.getList());
                    // Each successful load creates a new layout manager and adapter rather than
                    // notifying the existing adapter.
                    showList();
                    hint.setText(context.getString(R.string.online_room)+"(" + list.size() + context.getString(R.string.people)+")");
                }
            }
        });

    }

    void showList() {
        recy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recy.setAdapter(new BaseQuickAdapter<UpMicBean.ListBean, BaseViewHolder>(R.layout.mic_man_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, UpMicBean.ListBean item) {
                ((UserInfoLabelView) helper.getView(R.id.sex_age_usa)).setDatas("sex", Integer.parseInt(item.getSex()), "" + item.getAge());
                // On-mic state is read from the room info at bind time, so after a successful
                // seating the reload redraws that row as already seated.
                boolean onMic = roomData.getRoomInfo().isOnMic(item.getUser_id());
                TextView mic_up = helper.getView(R.id.mic_up);
                RelativeLayout right = helper.getView(R.id.right);
                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.mic_icon));
                helper.setText(R.id.mic_name, item.getUser_nickname());
                helper.setVisible(R.id.mic_on, false);
                mic_up.setText((onMic?getStringStr(R.string.already):getStringStr(R.string.hold))+getStringStr(R.string.room_open_mic));
                // A seated user's button is disabled, so manager cannot be triggered again for
                // that user from this row.
                mic_up.setEnabled(!onMic);
                mic_up.setTextColor(context.getResources().getColor(onMic ? R.color.admin_app_color : R.color.white));
                right.setBackgroundResource(onMic ? R.drawable.bg_live_btn : R.drawable.self_blue_fifty_cor_normal_bac);
                helper.getView(R.id.mic_up).setOnClickListener(v -> {

                    manager(item);
                });
            }
        });
    }

    void manager(UpMicBean.ListBean item) {
        String wheatId;
        // With pos -1, an empty seat id means no seat is free, so a toast is shown and the method
        // returns before any loading tip or request.
        if (pos == -1) {
            wheatId = roomData.getRoomInfo().getEmptWheatId();
            if (TextUtils.isEmpty(wheatId)) {
                ToastUtils.showShort(getStringStr(R.string.seating_is_full));

                return;
            }
        } else
            wheatId = roomData.getRoomInfo().getWheatIdByPos(pos);
        // The loading tip is hidden in both the success and the error callbacks, including when
        // the server refuses.
        QMUITipDialog loadTip = BGViewUtil.getLoadTip(context);
        loadTip.show();
        // The seat id captured by the callback and passed on to the RoomCallBack.
        String finalWid = wheatId;
        Api.voice_up(roomData.getRoomInfo().getVoice().getUser_id(), wheatId, item.getUser_id(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddVoiceWheatBean addVoiceWheatBean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                // On success a minimal UserModel (id, avatar, nickname) is built and passed, with
                // the seat id and the reported gift earnings, to the room callback; then the list
                // is reloaded so the row shows as seated.
                if (addVoiceWheatBean.isOk()) {
                    ToastUtils.showShort(getStringStr(R.string.hold_people)+getStringStr(R.string.room_open_mic)+getStringStr(R.string.success));
                    UserModel userModel = new UserModel();
                    userModel.setId(item.getUser_id());
                    userModel.setAvatar(item.getAvatar());
                    userModel.setUser_nickname(item.getUser_nickname());
                    roomCallBack.onRoomCallbackManagerOtherMic(true, finalWid, userModel, addVoiceWheatBean.getGift_earnings());
                    getUserList(roomData);
                }else
                ToastUtils.showShort(addVoiceWheatBean.getMsg());
                loadTip.hide();
            }

            // A failed call shows a generic retry toast.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShort(getStringStr(R.string.please_try_again));
                loadTip.hide();
            }
        });
    }




    @OnClick({ })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * The back view closes through hide, so the dismiss listener is notified.
     */
    @OnClick(R.id.back)
    public void back() {
        hide();
    }


    /**
     * Notifies the DismissListener, when one is set, before the base class hides the dialog.
     */
    @Override
    public void hide() {
        if (dismissListener != null) {
            dismissListener.onDismissListener();
        }
        super.hide();
    }

    /**
     * Replaces any listener given to the constructor.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismissListener();
    }

}
