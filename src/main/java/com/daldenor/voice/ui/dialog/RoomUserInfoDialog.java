/*
 * Shows a bottom popup card for one user in a voice room and offers the actions the current
 * viewer's role allows. show stores the target id and callback, then getUserInfo fetches the
 * profile, parses it into bean and has initInfo fill every view. Taps go through onClick; most
 * management actions come from showMoreMenu, which builds a list of titled action codes and maps
 * the chosen row back to its code. Server requests run per action, and results go to the room
 * through RoomCallBack. bean, user_id, callback and mIsSelf are shared by all handlers, and bean
 * stays null until the first successful response, which is why several handlers check it first.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.weight.FramAvatarView;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.LiveInformation;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.modle.AddVoiceWheatBean;
import com.daldenor.voice.modle.HintBean;
import com.daldenor.voice.modle.LiveUserSetModel;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.UserInfoBean;
import com.daldenor.voice.oto.dialog.ConfirmDialog;
import com.daldenor.voice.ui.BaseDialog;
import com.daldenor.voice.ui.ReportUserActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.UserDefaultInfoView;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RoomUserInfoDialog extends BaseDialog {
    @BindView(R.id.userinfo_dialog_head_civ)
    FramAvatarView headCiv;

    @BindView(R.id.fans_num_tv)
    TextView fansNumTv;
    @BindView(R.id.user_id_tv)
    TextView userIdTv;
    @BindView(R.id.user_default_view)
    UserDefaultInfoView userDefaultView;
    @BindView(R.id.info_name)
    TextView name;
    @BindView(R.id.info_set)
    View set;
    @BindView(R.id.im_city)
    ImageView im_city;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.info_self_home)
    TextView infoSelfHome;
    @BindView(R.id.header_follow)
    TextView headerFollow;
    @BindView(R.id.info_self_closeMic)
    TextView info_self_closeMic;
    @BindView(R.id.info_sign)
    TextView infoSign;
    @BindView(R.id.tv_info_sex)
    TextView mTvInfoSex;
    @BindView(R.id.tv_info_constellation)
    TextView mTvInfoConstellation;
    @BindView(R.id.tv_info_age)
    TextView mTvInfoAge;
    @BindView(R.id.tv_info_city)
    TextView mTvInfoCity;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_self)
    LinearLayout ll_self;

    /**
     * Room-side receiver for admin, host, mute, kick, mic and gift actions; set on every show
     * call.
     */
    private RoomCallBack callback;
    /**
     * Id of the user on the card, set by show and used as the target of every request made from
     * this dialog.
     */
    private String user_id;
    /**
     * Latest parsed profile response; replaced on each getUserInfo reply and updated locally after
     * mute and blacklist changes.
     */
    private UserInfoBean bean;
    /**
     * Set inside initInfo from the room's isMe check; showMoreMenu reads it to keep the viewer's
     * own card out of the management menus.
     */
    private boolean mIsSelf = false;
    /**
     * Filled in initInfo with the full avatar URL first, followed by one full URL per album image.
     */
    private ArrayList<String> rollPath = new ArrayList<>();
    /**
     * The Activity passed in; used for resources, page launches and, in clickAtUser, cast to
     * FragmentActivity.
     */
    private Activity mActivity;

    public RoomUserInfoDialog(Activity context) {
        super(context);
        mActivity = context;
    }


    @Override
    public void init() {
        // Runs the base setup first, then applies setTrans on top of it.
        super.init();
        setTrans();

    }

    @Override
    public int setRes() {
        // Layout that BaseDialog inflates for this card; the bound views above must exist in it.
        return R.layout.room_user_info;
    }

    /**
     * Entry point: the dialog is shown before its width and bottom placement are applied. The id
     * and callback are stored before the request, because getUserInfo reads user_id.
     */
    public void show(String id, RoomCallBack callback) {
        super.show();
        setWith(1);
        setBottomPop();
        this.callback = callback;
        this.user_id = id;

        // true asks for the whole card to be filled, not only the follow button.
        getUserInfo(true);

    }

    /**
     * Does nothing if the room info is missing. Sends the room owner's id with the target id. On
     * code 1 it either fills the full card or, when isNeedSetView is false, as after a blacklist
     * change, only refreshes the follow label.
     */
    private void getUserInfo(boolean isNeedSetView) {
        if (LiveInformation.getInstance().getRoomInfo() == null) return;
        Api.getVoiceUserInfo(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), user_id,
                this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // bean is replaced before the code check, so a failed reply still
                        // overwrites the earlier profile.
                        bean = new Gson().fromJson(s, UserInfoBean.class);
                        if (bean.getCode() == 1) {
                            if (isNeedSetView) initInfo();
                            else {
                                // focus 1 means the viewer already follows this user, so the
                                // button offers cancel in grey; otherwise it offers follow in the
                                // app colour.
                                if (bean.getList().getFocus() == 1) {
                                    headerFollow.setText(getStringStr(R.string.cancel_attribute));
                                    headerFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
                                } else {
                                    headerFollow.setText(getStringStr(R.string.add_attribute));
                                    headerFollow.setTextColor(context.getResources().getColor(R.color.admin_app_color));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Precondition: bean holds a code-1 response. Each view is set from bean.getList().
     */
    private void initInfo() {
        userIdTv.setText(getStringStr(R.string.account) + "：" + bean.getList().getShowId());
        headCiv.setAvatarData(bean.getList().getAvatar(), bean.getList().getHeadwear_url(), 90);
        headCiv.setBoderColor();
        name.setText(bean.getList().getUser_nickname());
        // Sex 2 gives the female name colour and anything else the male one. The VIP check runs
        // afterwards, so a VIP name is always red.
        if (bean.getList().getSex() == 2) {
            name.setTextColor(mActivity.getResources().getColor(R.color.color_name_female));
        } else {
            name.setTextColor(mActivity.getResources().getColor(R.color.color_name_male));
        }
        if (bean.getList().getIs_vip() == 1) {
            name.setTextColor(mActivity.getResources().getColor(R.color.red));
        }
        // Badge type passed to userDefaultView: 0 ordinary, 2 admin, 1 room creator.
        int identify = 0;
        if (bean.getList().getIs_admin().equals("1")) {
            identify = 2;
        }
        // Runs after the admin check, so a creator who is also admin ends with identify 1.
        if (user_id.equals(LiveInformation.getInstance().getCreaterId())) {
            identify = 1;
        }
        userDefaultView.setView(identify, bean.getList().getLevel(), bean.getList().getIncome_level());
        // INVISIBLE rather than GONE, so the icon keeps its space when the city is empty.
        if (TextUtils.isEmpty(bean.getList().getCity())) im_city.setVisibility(View.INVISIBLE);
        else im_city.setVisibility(View.VISIBLE);
        tvCity.setText(bean.getList().getCity());
        infoSign.setText(TextUtils.isEmpty(bean.getList().getSignature()) ? getStringStr(R.string.user_no_sign) : bean.getList().getSignature());
        // Only sex 1 shows the male label; any other value, including 0, shows the female one.
        if (bean.getList().getSex() == 1)
            mTvInfoSex.setText(getStringStr(R.string.man_one));
        else
            mTvInfoSex.setText(getStringStr(R.string.woman_one));
        // Constellation, age and city are made visible only when present. This method never hides
        // them again.
        if (!TextUtils.isEmpty(bean.getList().getConstellation())) {
            mTvInfoConstellation.setText(bean.getList().getConstellation());
            mTvInfoConstellation.setVisibility(View.VISIBLE);
        }
        // An age of 0 is treated as missing, so no label appears.
        if (bean.getList().getAge() != 0) {
            mTvInfoAge.setText(bean.getList().getAge() + getStringStr(R.string.user_info_age));
            mTvInfoAge.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getList().getCity())) {
            mTvInfoCity.setText(bean.getList().getCity());
            mTvInfoCity.setVisibility(View.VISIBLE);
        }
        if (bean.getList().getFocus() == 1) {
            headerFollow.setText(getStringStr(R.string.cancel_attribute));
            headerFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            headerFollow.setText(getStringStr(R.string.add_attribute));
            headerFollow.setTextColor(context.getResources().getColor(R.color.admin_app_color));
        }

        // Assigns mIsSelf and branches on it. On the viewer's own card, follow, report, the more
        // button and the bottom bar are hidden, and the self row is shown.
        if (mIsSelf = LiveInformation.getInstance().getRoomInfo().isMe(user_id)) {
            set.setVisibility(View.GONE);
            headerFollow.setVisibility(View.GONE);
            ll_self.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
            set.setVisibility(View.GONE);

            // Close-mic appears only when the logged-in id from SaveData is currently on a mic
            // seat.
            if (LiveInformation.getInstance().getRoomInfo().isOnMic(SaveData.getInstance().getId())) {
                info_self_closeMic.setVisibility(View.VISIBLE);
            } else {
                info_self_closeMic.setVisibility(View.GONE);
            }
            ll_bottom.setVisibility(View.GONE);
        } else {
            // For another user, the bottom bar and more button are shown. Report stays hidden in
            // both branches and is reached through menu code 11 instead.
            ll_self.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
            set.setVisibility(View.VISIBLE);
        }
        // The avatar is added before the album images, so it is always the first path.
        rollPath.add(Utils.getCompleteImgUrl(bean.getList().getAvatar()));
        if (bean.getList().getUser_img() != null) {
            for (UserInfoBean.UserBean.ImgBean bean : bean.getList().getUser_img()) {
                rollPath.add(Utils.getCompleteImgUrl(bean.getImg()));
            }
        }
        // Fans count follows the same "label：value" format as the account line.
        fansNumTv.setText(getStringStr(R.string.fans) + "：" + bean.getList().getAttention_fans());
    }

    /**
     * ButterKnife routes every listed view here. Navigating branches call hide first, so the card
     * is not left above the new page or dialog.
     */
    @OnClick({R.id.userinfo_dialog_head_civ, R.id.info_at, R.id.info_set, R.id.info_msg, R.id.header_follow,
            R.id.info_self_home, R.id.info_self_closeMic, R.id.info_send_gift, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userinfo_dialog_head_civ:
                hide();
                Common.jumpUserPage(mActivity, user_id);
                break;
            case R.id.info_set:
                showMoreMenu();
                break;
            case R.id.header_follow:
                doLoveUser(user_id);
                break;
            case R.id.info_at:
                clickAtUser();
                break;
            case R.id.tv_report:
                hide();
                clickReport();
                break;
            case R.id.info_msg:
                hide();
                Common.startPrivatePage(mActivity, user_id);
                break;
            case R.id.info_send_gift:
                // Both checks are needed, because the gift target id comes from bean and the
                // request goes through callback.
                if (this.callback != null && this.bean != null) {
                    hide();
                    this.callback.onRoomCallbackSendGif(this.bean.getList().getId());
                }
                break;
            case R.id.info_self_home:
                hide();
                Common.jumpUserPage(mActivity, user_id);
                break;
            case R.id.info_self_closeMic:
                hide();
                // findMe returns the viewer's own seat or null. The callback gets location minus
                // one, so seat location 3 is passed as 2.
                MicWheatBean bean = LiveInformation.getInstance().getRoomInfo().findMe();
                if (bean != null)
                    this.callback.onRoomCallbackLeaveMic(bean.getLocation() - 1);
                break;
        }
    }

    private void clickAtUser() {
        if (bean == null) return;
        hide();
        FragmentActivity activity=(FragmentActivity)mActivity;
        MsgInputDialogFragment dialog = new MsgInputDialogFragment(mActivity, callback);
        dialog.setAtMsg("@" + bean.getList().getUser_nickname() + " ");
        dialog.show(activity.getSupportFragmentManager(), "input");
    }

    /**
     * Builds the menu from three tiers: room creator viewing someone else, room admin or host
     * viewing someone else, and everyone else including the viewer. Action codes: 1 leave mic, 2
     * kick, 3/4 set or cancel admin, 5/6 mute or unmute, 7/8 blacklist or remove, 9/10 set or
     * cancel host, 11 report.
     */
    private void showMoreMenu() {
        if (bean == null) return;
        final List<LiveUserSetModel> actions = new ArrayList<>();

        // The flags come from string fields equal to "1". isShutUp reads is_kick_out, which this
        // class also uses as the mute state.
        boolean isHost = "1".equals(bean.getList().getIs_host());
        boolean isAdmin = "1".equals(bean.getList().getIs_admin());
        boolean isShutUp = "1".equals(bean.getList().getIs_kick_out());
        // Computed once, so the confirm dialog shows the title that matched the menu when it was
        // built.
        String blackTitle = bean.getList().getIs_black() == 1 ? getStringStr(R.string.cancel_black) : getStringStr(R.string.to_black);

        // Creator tier. The leave-mic entry appears only for a seated user. Admin and host are
        // offered exclusively: an admin gets only cancel admin, and a host who is not admin gets
        // only cancel host. Example: isAdmin false and isHost true gives code 10.
        if (LiveInformation.getInstance().isCreater() && !mIsSelf) {//房主对别人
            if (LiveInformation.getInstance().getRoomInfo().isOnMic(user_id))
                actions.add(new LiveUserSetModel(getStringStr(R.string.room_leave_mic), 1));
            if (isAdmin) actions.add(new LiveUserSetModel(getStringStr(R.string.room_cancel_become_admin), 4));
            else {
                if (isHost) actions.add(new LiveUserSetModel(getStringStr(R.string.room_cancel_become_host), 10));
                else {
                    actions.add(new LiveUserSetModel(getStringStr(R.string.room_become_admin), 3));
                    actions.add(new LiveUserSetModel(getStringStr(R.string.room_become_host), 9));
                }
            }
            if (isShutUp) actions.add(new LiveUserSetModel(getStringStr(R.string.dissemination), 6));
            else actions.add(new LiveUserSetModel(getStringStr(R.string.ban_voice), 5));
            actions.add(new LiveUserSetModel(getStringStr(R.string.get_out_liveroom), 2));
            if (bean.getList().getIs_black() == 1)
                actions.add(new LiveUserSetModel(getStringStr(R.string.cancel_black), 8));
            else actions.add(new LiveUserSetModel(getStringStr(R.string.to_black), 7));
        } else {
            // is_admin_own and is_host_own describe the viewer's own rank in this room. Either one
            // unlocks mic, mute, kick and blacklist, but not admin or host changes.
            if ((bean.getList().getIs_admin_own() == 1 || bean.getList().getIs_host_own() == 1) && !mIsSelf) {//管理员
                if (LiveInformation.getInstance().getRoomInfo().isOnMic(user_id))
                    actions.add(new LiveUserSetModel(getStringStr(R.string.room_leave_mic), 1));
                if (isShutUp) actions.add(new LiveUserSetModel(getStringStr(R.string.dissemination), 6));
                else actions.add(new LiveUserSetModel(getStringStr(R.string.ban_voice), 5));
                actions.add(new LiveUserSetModel(getStringStr(R.string.get_out_liveroom), 2));
                if (bean.getList().getIs_black() == 1)
                    actions.add(new LiveUserSetModel(getStringStr(R.string.cancel_black), 8));
                else actions.add(new LiveUserSetModel(getStringStr(R.string.to_black), 7));
            } else {//自己和普通人
                // Fallback tier: only the blacklist toggle and report.
                if (bean.getList().getIs_black() == 1)
                    actions.add(new LiveUserSetModel(getStringStr(R.string.cancel_black), 8));
                else actions.add(new LiveUserSetModel(getStringStr(R.string.to_black), 7));
                actions.add(new LiveUserSetModel(getStringStr(R.string.report), 11));
            }
        }
        // titles keeps the same order as actions, so the tapped index picks the matching action.
        final List<String> titles = new ArrayList<>();
        for (LiveUserSetModel v : actions) titles.add(v.getTitle());
        String[] popTitles = titles.toArray(new String[titles.size()]);
        Common.showBottomMenuListDialog(mActivity, popTitles, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int which) {
                // Switches on the stored action code, not on the position, because the list length
                // differs from tier to tier.
                switch (actions.get(which).getAction()) {
                    case 1:
                        // Leave mic asks for confirmation first; only the right button calls
                        // removeWheat.
                        new ConfirmDialog(context)
                                .setTitle(context.getString(R.string.room_close_mic))
                                .setContent(context.getString(R.string.go_out_for_seat))
                                .setLeftButton(context.getString(R.string.no)).setLiveRoomType()
                                .setRightButton(context.getString(R.string.yes))
                                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickRight() {
                                        removeWheat(user_id);
                                    }

                                    @Override
                                    public void onClickLeft() {
                                    }
                                }).show();
                        break;
                    case 2:
                        clickKickUser();
                        break;
                    case 3:
                    case 4:
                        // Codes 3 and 4 share this branch: !isAdmin gives true when code 3 (make
                        // admin) was offered and false for code 4.
                        if (callback == null) return;
                        hide();
                        callback.onRoomCallbackSetAdmin(!isAdmin, user_id, bean.getList().getUser_nickname());
                        break;
                    case 5:
                    case 6:
                        // isShutUp true means the user is muted, so the request lifts the mute;
                        // false applies it.
                        clickCantSpeak(isShutUp);
                        break;
                    case 7:
                    case 8:
                        ConfirmDialog dialog1 = new ConfirmDialog(mActivity);
                        // The content ends with "？" when removing from the blacklist and "。" when
                        // adding to it.
                        dialog1.setTitle(blackTitle + getStringStr(R.string.tip));
                        dialog1.setContent((bean.getList().getIs_black() == 1 ?
                                getStringStr(R.string.remove_user_in_black_list) + "？" :
                                getStringStr(R.string.put_user_in_black_list) + "。"))
                                .setLeftButton(mActivity.getResources().getString(R.string.repulse_call)).setLiveRoomType()
                                .setRightButton(blackTitle).setCallback(
                                new ConfirmDialog.ConfirmDialogCallback() {
                                    @Override
                                    public void onClickRight() {
                                        clickBlack(user_id);
                                    }

                                    @Override
                                    public void onClickLeft() {

                                    }
                                })
                                .show();
                        break;
                    case 9:
                    case 10:
                        // Same toggle for the host role: code 9 passes true and code 10 passes
                        // false.
                        if (callback == null) return;
                        hide();
                        callback.onRoomCallbackSetHost(!isHost, user_id, bean.getList().getUser_nickname());
                        break;
                    case 11:
                        clickReport();
                        break;
                }
            }
        }).build().show();
    }

    /**
     * getWidForUid finds the seat id of the user. A null seat means the user is not seated, and no
     * request is sent.
     */
    private void removeWheat(final String id) {
        String wid = LiveInformation.getInstance().getRoomInfo().getWidForUid(id);
        if (wid == null) return;
        // The seat id is passed both as the request seat and as the seat later reported to the
        // callback.
        requestHttpApiAgreeMic(id, wid, wid);
    }

    private void requestHttpApiAgreeMic(final String id, final String wid, final String finalWid) {
        // Sends the owner id, seat id, user id and a false flag. On isOk it shows a toast and
        // reports to the room a UserModel with only the id set, plus the seat and "0".
        Api.agreeMic(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), wid, id,
                false, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AddVoiceWheatBean addVoiceWheatBean = new Gson().fromJson(s, AddVoiceWheatBean.class);
                        if (addVoiceWheatBean.isOk()) {
                            ToastUtils.showShort(context.getString(R.string.hold) + context.getString(R.string.room_leave_romm_success));
                            UserModel um = new UserModel();
                            um.setId(id);
                            callback.onRoomCallbackManagerOtherMic(false, finalWid, um, "0");
                        } else {
                            ToastUtils.showShort(context.getString(R.string.hold) + context.getString(R.string.room_leave_romm_error));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failure only prompts a retry; the base handler runs first.
                        ToastUtils.showShort(context.getString(R.string.please_try_again));
                    }
                });
    }

    private void clickKickUser() {
        // The kick itself is delegated to callback.onRoomCallbackKickOut after confirmation. No
        // request is sent from this class.
        YouXinStyleTextDialog dialog = new YouXinStyleTextDialog(context);
        dialog.setTipContent(getStringStr(R.string.dialog_tip));
        dialog.setContent(getStringStr(R.string.confim_get_out_liveroom), context.getResources().getString(R.string.repulse_call),
                context.getString(R.string.determine));
        dialog.show();

        // The listener is attached after show; only confirm acts.
        dialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                if (callback != null)
                    callback.onRoomCallbackKickOut(user_id);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }

    private void clickClearWheatIntegral() {
        // Resets the user's seat score on the server. On success it notifies the room and hides
        // the card. The server message is shown as a toast whether or not the request succeeded.
        Api.doRequestVoiceReset(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), user_id,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (HintBean.get(s).isOk()) {
                            if (RoomUserInfoDialog.this.callback != null) {
                                RoomUserInfoDialog.this.callback.onRoomCallbackClearTicket(RoomUserInfoDialog.this.user_id);
                            }
                            RoomUserInfoDialog.this.hide();
                        }
                        ToastUtils.showShort(HintBean.get(s).getMsg());

                    }
                });
    }

    /**
     * mark is the current mute state: true sends an unmute request, false a mute request.
     */
    private void clickCantSpeak(final boolean mark) {
        Api.cantSpeak(mark, LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), user_id,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (HintBean.get(s).isOk()) {
                            // On success the room is told first, then the toast is built from the
                            // new state, then the local flag is flipped: mark true stores "0",
                            // false stores "1".
                            callback.onRoomCallbackCanSendMessage(mark, bean.getList().getId(), bean.getList().getUser_nickname());
                            String tip = getStringStr(R.string.already);
                            ToastUtils.showShort(tip + (mark ? getStringStr(R.string.dissemination) : (getStringStr(R.string.put_them) + getStringStr(R.string.ban_voice))));
                            bean.getList().setIs_kick_out(mark ? "0" : "1");
                            hide();
                        } else {
                            ToastUtils.showShort(HintBean.get(s).getMsg());
                        }
                    }
                });
    }

    private void clickReport() {
        Intent intent = new Intent(mActivity, ReportUserActivity.class);
        // The report page reads the target id under the REPORT_USER_ID key.
        intent.putExtra("REPORT_USER_ID", (user_id));
        mActivity.startActivity(intent);
    }

    private void clickBlack(final String userId) {
        // The server toggles the blacklist entry. On code 1 the local is_black flips and the same
        // change is made in the IM blacklist. IM results are ignored.
        Api.doRequestBlackUser(userId,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase model = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        if (model.getCode() == 1) {
                            ToastUtils.showShort(mActivity.getResources().getString(R.string.action_success));
                            if (bean.getList().getIs_black() == 1) {
                                bean.getList().setIs_black(0);

                                // The empty-string prefix turns the id into the String the IM
                                // helper expects.
                                IMHelp.deleteBlackUser("" + userId, new V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                            } else {
                                bean.getList().setIs_black(1);
                                IMHelp.addBlackUser("" + userId, new V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                            }
                            // Refetches with false, so only the follow label is refreshed from the
                            // new reply and the rest of the card is not filled again.
                            getUserInfo(false);
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                });


    }

    //关注操作
    private void doLoveUser(String user_id) {
        // Follow toggle: the server reply's follow field decides the label, so the button matches
        // the server state, not an assumed flip. getContextToJson gives JsonCallback the activity.
        Api.doLoveTheUser(user_id, SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(),
                new JsonCallback() {
                    @Override
                    public Context getContextToJson() {
                        return mActivity;
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestDoLoveTheUser model = JsonRequestDoLoveTheUser.getJsonObj(s,
                                JsonRequestDoLoveTheUser.class);
                        if (model.getCode() == 1) {
                            if (model.getFollow() == 1) {
                                headerFollow.setText(getStringStr(R.string.cancel_attribute));
                                headerFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
                            } else {
                                headerFollow.setText(getStringStr(R.string.add_attribute));
                                headerFollow.setTextColor(context.getResources().getColor(R.color.admin_app_color));
                            }
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }
                });
    }


}
