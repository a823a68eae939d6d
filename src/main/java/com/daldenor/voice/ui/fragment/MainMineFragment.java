/*
 * Shows the signed-in user's profile screen: avatar and frame, name, follow, fan and visitor
 * counts, level badges, the noble membership panel and a menu list whose entries depend on whether
 * the user is a player or a talker. initView wires the menu RecyclerView and starts the first
 * fetch. onResume fetches again on every later resume. requestUserData parses the reply, copies
 * fields into the cached UserModel held by SaveData, then calls refreshUserData, which fills the
 * views, publishes the player and talker flags to GlobalVariable and rebuilds the menu through
 * initMineMenu. The field userCenterData is shared by the refresh code and the menu click handler.
 * Menu taps are dispatched by each entry's flag string, and header taps by view id.
 */
package com.daldenor.voice.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.ixnenor.common.weight.FramAvatarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.MineMenuAdapter;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.dialog.AnchorUnionDialog;
import com.daldenor.voice.json.JsonRequestUserCenterInfo;
import com.daldenor.voice.json.jsonmodle.UserCenterData;
import com.daldenor.voice.modle.MenuModelBean;
import com.daldenor.voice.oto.dialog.ConfirmDialog;
import com.daldenor.voice.ui.CertificationActivity;
import com.daldenor.voice.ui.CuckooFollowAndFansActivity;
import com.daldenor.voice.ui.InviteWebViewActivity;
import com.daldenor.voice.ui.MyAudioPlayListActivity;
import com.daldenor.voice.ui.MyOrderActivity;
import com.daldenor.voice.ui.MyTaskActivity;
import com.daldenor.voice.ui.MyWallertActivity;
import com.daldenor.voice.ui.ReceivingCenterActivity;
import com.daldenor.voice.ui.SettingActivity;
import com.daldenor.voice.ui.UserLookHistoryActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.common.LoginUtils;
import com.daldenor.voice.utils.LogoutUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the adapter's item click listener itself, so onItemClick receives taps on every menu
 * row set up in initView.
 */
public class MainMineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bg)
    View bg;

    @BindView(R.id.count_fans)
    TextView count_fans;

    @BindView(R.id.count_follow)
    TextView count_follow;

    @BindView(R.id.ming_icon)
    CircleImageView icon;

    @BindView(R.id.ming_name)
    TextView ming_name;

    @BindView(R.id.iv_vip_level)
    ImageView mIvUserVipLevel;

    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;

    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;
    @BindView(R.id.self_nuble_iv)
    ImageView mineNubleIv;
    @BindView(R.id.self_nuble_name_tv)
    TextView mineNubleNameTv;
    @BindView(R.id.self_nuble_price_tv)
    TextView mineNublePriceTv;
    @BindView(R.id.self_nuble_open_tv)
    TextView mineNubleUpdateTv;
    @BindView(R.id.user_nuble_iv)
    ImageView nubleIv;

    @BindView(R.id.ming_id)
    TextView tv_user_id;

    @BindView(R.id.mine_menu_rv)
    RecyclerView mineMenuRv;
    @BindView(R.id.mine_nuble_open_rl)
    RelativeLayout mineNubleOpenRl;
    @BindView(R.id.mine_nuble_un_open_rl)
    RelativeLayout mineNubleUnOpenRl;
    @BindView(R.id.count_look_history)
    TextView visitorCountTv;
    @BindView(R.id.acatar_fram_iv)
    ImageView avatarFramIv;
    @BindView(R.id.avatar_fram_view)
    FramAvatarView avatarFramView;

    //菜单
    private List<MenuModelBean> menuModelList = new ArrayList<>();
    /**
     * Built over the same menuModelList instance, so initMineMenu can clear and refill that list
     * in place and only needs to notify the adapter.
     */
    private MineMenuAdapter mineMenuAdapter;
    /**
     * Reused for each plain activity launch; it only holds the most recently started intent.
     */
    private Intent intent;

    /**
     * Set in initView so that the onResume following view creation skips a second fetch. onResume
     * then resets it so that every later resume refetches.
     */
    private boolean justIsInit;

    /**
     * Stays null until the first reply with code 1 arrives. It is replaced on each successful
     * fetch and read by refreshUserData, initMineMenu and the setting menu entry.
     */
    private UserCenterData userCenterData;

    @Override
    protected int getRes() {
        return R.layout.main_mine_fragment;
    }

    @Override
    protected void initView(View view) {

        //菜单
        mineMenuRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is handed the field list itself rather than a copy; later rebuilds depend on
        // this shared reference.
        mineMenuAdapter = new MineMenuAdapter(getContext(), menuModelList);
        mineMenuRv.setAdapter(mineMenuAdapter);
        mineMenuAdapter.setOnItemClickListener(this);

        // The flag must be set before the request, because onResume runs after initView and checks
        // it.
        justIsInit = true;
        requestUserData();
    }

    /**
     * Left empty, like the hooks below; view setup and the first data load happen in initView.
     */
    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flag comes from initMineMenu, where entries are added conditionally, so positions
        // are not fixed. For example, when is_player is not "1" there is no rec_order entry, and
        // certification sits at index 2 instead of 3.
        String flag = menuModelList.get(position).getFlag();
        Log.e("MainMineFragment", position + "=" + flag);
        switch (flag) {
            case "certification"://我的认证
                intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
                break;
            case "my_order"://我的订单
                intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case "rec_order"://接单中心
                intent = new Intent(getActivity(), ReceivingCenterActivity.class);
                startActivity(intent);
                break;
            case "setting"://设置

                // The menu list is filled only from refreshUserData, which runs after
                // userCenterData is assigned. When this entry exists, the field holds the last
                // fetched data, and its talker flag is passed on.
                SettingActivity.startSetting(getContext(), userCenterData.getIs_talker());

                break;
            case "anchor"://公会申请
                getAnchorUnion();
                break;
            case "invite"://邀请
                InviteWebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_invite_friend),
                        ConfigModel.getInitData().getApp_h5().getInvited_share_url());
                break;
            case "gift_record"://收礼记录
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_feed_back),
                        ConfigModel.getInitData().getApp_h5().getReceive_gift_log_url());
                break;
            default:
                // Any flag not matched above just shows the tapped position as a toast.
                ToastUtils.showShort("" + position);
                break;
        }
    }

    /**
     * 公会申请
     */
    private void getAnchorUnion() {
        // Fetches the user's guild state when the anchor menu entry is tapped. A reply with code 1
        // is branched on its status string; any other code only shows the server message.
        Api.getAnchorUnionData(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply can arrive after the fragment is detached. getString and getContext
                // need an attached fragment, so the handler stops here.
                if (!isAdded()) {
                    return;
                }
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {

                    // This local copy shadows the field, so the guild reply never replaces the
                    // profile data used elsewhere.
                    UserCenterData userCenterData = jsonObj.getData();

                    // Status "4" opens the guild dialog, "1" opens the my-guild page, "2" shows
                    // the message and then the dialog, and any other value only shows the message.
                    if ("4".equals(userCenterData.getStatus())) {//状态为4 无公会
                        new AnchorUnionDialog(getContext()).show();
                    } else {
                        if ("1".equals(userCenterData.getStatus())) {//状态为1 有公会--我的公会

                            WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_my_union),
                                    ConfigModel.getInitData().getApp_h5().getMy_guild());

                        } else if ("2".equals(userCenterData.getStatus())) {//状态为2 提示并弹出公会弹窗
                            showToastMsg(getContext(), jsonObj.getMsg());
                            new AnchorUnionDialog(getContext()).show();
                        } else {
                            showToastMsg(getContext(), jsonObj.getMsg());
                        }
                    }

                } else {
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }


    /**
     * ButterKnife binds each listed id to this method, and the switch picks the action by the id
     * of the tapped view.
     */
    @Override
    @OnClick({R.id.ming_name, R.id.avatar_fram_view, R.id.click_look_history, R.id.click_follow, R.id.click_fans,
            R.id.mine_wallet_market_ll, R.id.mine_task_ll, R.id.mine_my_dress_ll, R.id.click_mine,
            R.id.mine_nuble_un_open_rl, R.id.mine_nuble_open_rl, R.id.mine_level_ll})

    public void onClick(View view) {
        switch (view.getId()) {
            // Both noble panels, opened or not, lead to the same noble page.
            case R.id.mine_nuble_un_open_rl:
            case R.id.mine_nuble_open_rl:
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_nuble),
                        ConfigModel.getInitData().getApp_h5().getNoble_url());
                break;
            // The avatar frame, the header area and the name all open the user's own page, using
            // the id stored in SaveData.
            case R.id.avatar_fram_view:
            case R.id.click_mine:
            case R.id.ming_name://个人主页
                Common.jumpUserPage(getContext(),SaveData.getInstance().id);
                break;
            case R.id.click_follow://跳转到关注列表
                // The third argument is 0 for the follow list here and 1 for the fan list below;
                // both open the same activity.
                goActivity(getContext(), CuckooFollowAndFansActivity.class, 0);
                break;
            case R.id.click_fans://跳转到粉丝列表
                goActivity(getContext(), CuckooFollowAndFansActivity.class, 1);
                break;
            case R.id.mine_wallet_market_ll://钱包
                intent = new Intent(getActivity(), MyWallertActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_my_dress_ll://装扮商城
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_dress_shop),
                        ConfigModel.getInitData().getApp_h5().getDress_up(), true);
                break;

            case R.id.mine_task_ll://任务
                intent = new Intent(getActivity(), MyTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.click_look_history://足迹

                intent = new Intent(getActivity(), UserLookHistoryActivity.class);
                startActivity(intent);
                break;

            case R.id.mine_level_ll:
                WebViewActivity.openH5Activity(getContext(), true, getString(R.string.mine_my_level),
                        ConfigModel.getInitData().getApp_h5().getAnchor_level());
                break;
            // Users whose cached is_vip is not 1 get a confirm dialog. Its right button jumps to
            // the VIP page and its left button does nothing. VIP users go straight to the play
            // list.
            case R.id.my_play_list:
                if (SaveData.getInstance().getUserInfo().getIs_vip() != 1) {
                    new ConfirmDialog(getContext()).setTitle(getString(R.string.mine_buy_vip))
                            .setContent(getString(R.string.mine_buy_vip_tip))
                            .setLeftButton(getString(R.string.no))
                            .setRightButton(getString(R.string.yes))
                            .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                @Override
                                public void onClickLeft() {

                                }

                                @Override
                                public void onClickRight() {
                                    Common.jumpVip(getContext());
                                }
                            })
                            .show();
                } else {
                    MyAudioPlayListActivity.start(getContext());
                }
                break;
        }
    }

    /**
     * Trace on first show: initView sets justIsInit to true and fetches; this onResume sees true,
     * skips the fetch and clears the flag. Every later resume, for example after returning from
     * settings, fetches again so edits show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!justIsInit) {
            requestUserData();
        }
        justIsInit = false;
    }


    private void requestUserData() {
        // Requests the current user's profile. Code 1 updates the cache and the views, code 10001
        // triggers the re-login flow, and any other code shows the server message.
        Api.getUserDataByMe(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    Log.i("用户信息", s);
                    userCenterData = jsonObj.getData();
                    // Without a cached user model there is nothing to update, so the user is
                    // logged out and the screen is not refreshed.
                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    if (userModel == null) {
                        LoginUtils.doLoginOut(getContext());
                        return;
                    }
                    // Only these fields are copied into the cache. The auth status arrives in a
                    // different form and is stored as a string through String.valueOf.
                    userModel.setAvatar(userCenterData.getAvatar());
                    userModel.setUser_nickname(userCenterData.getUser_nickname());
                    userModel.setIs_vip(userCenterData.getIs_vip());
                    userModel.setUser_auth_status(String.valueOf(userCenterData.getIs_auth()));
                    userModel.setLevel(userCenterData.getLevel());
                    userModel.setSignature(userCenterData.getSignature());
                    userModel.setIs_voice_online(userCenterData.getIs_voice_online());
                    userModel.setAge(userCenterData.getAge());
                    userModel.setProvince(userCenterData.getProvince());
                    userModel.setCity(userCenterData.getCity());
                    userModel.setReal_name(userCenterData.getReal_name());
                    userModel.setIs_player(userCenterData.getIs_player());

                    // Saving the updated model lets other screens that read SaveData see the fresh
                    // profile.
                    SaveData.getInstance().saveData(userModel);

                    // Views are filled only after the cache is saved; refreshUserData reads from
                    // the field, not from the cache.
                    refreshUserData();

                } else if (jsonObj.getCode() == 10001) {
                    LogoutUtils.doAgainLogin(getContext(), getString(R.string.login_out_tip), getString(R.string.login_out_msg));
                } else {
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * 用户信息 刷新界面
     */
    private void refreshUserData() {
        // The reply is asynchronous, so the views are touched only when the hosting activity is
        // not finishing and the fragment is still added.
        if (getActivity() != null) {
            if (getActivity().isFinishing()) {
                return;
            }
        }

        if (!isAdded()) {
            return;
        }

        avatarFramView.setBoderColor();
        avatarFramView.setAvatarData(userCenterData.getAvatar(), userCenterData.getUser_avatar_frame(), 90);
        ming_name.setText(userCenterData.getUser_nickname());

        // A non-empty colour string, such as "#ff0000", is parsed and applied; otherwise the name
        // falls back to white.
        if (userCenterData.getUser_name_colors() != null && !TextUtils.isEmpty(userCenterData.getUser_name_colors())) {
            ming_name.setTextColor(Color.parseColor(userCenterData.getUser_name_colors()));
        } else {
            ming_name.setTextColor(Color.parseColor("#ffffff"));
        }

        // Appending an empty string passes the count as text, so the CharSequence overload of
        // setText is used.
        count_follow.setText(userCenterData.getFocus_count() + "");
        count_fans.setText(userCenterData.getFans_count() + "");
        // An id of 12345 is shown as "ID12345".
        tv_user_id.setText("ID" + userCenterData.getId());
        // The accompany badge shows only when is_player is "1", and the user badge only when
        // is_talker is "1".
        accompanyLevelView.setVisibility("1".equals(userCenterData.getIs_player()) ? View.VISIBLE : View.GONE);
        userLevelView.setVisibility("1".equals(userCenterData.getIs_talker()) ? View.VISIBLE : View.GONE);
        accompanyLevelView.setUserLevelData("accompany", userCenterData.getSex(), userCenterData.getPlayer_level_name() + "", userCenterData.getPlayer_level_img());
        userLevelView.setUserLevelData("user", userCenterData.getSex(), userCenterData.getTalker_level_name() + "", userCenterData.getTalker_level_img());

        // The noble badge is hidden when there is no image URL, but the image load is still
        // requested either way.
        nubleIv.setVisibility(TextUtils.isEmpty(userCenterData.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(userCenterData.getNoble_img(), nubleIv);

        visitorCountTv.setText(userCenterData.getVisitors_count() + "");

        //贵族
        if ("1".equals(userCenterData.getIs_noble())) {
            mineNubleOpenRl.setVisibility(View.VISIBLE);
            mineNubleUnOpenRl.setVisibility(View.GONE);
            GlideUtils.loadImgToView(userCenterData.getNoble_img(), mineNubleIv);
            mineNubleNameTv.setText(userCenterData.getNoble_name());
            mineNublePriceTv.setText("到期时间：" + userCenterData.getNoble_end_time());

            //按续费状态设置按钮文字
            if ("0".equals(userCenterData.getIs_noble_renew())) {
                mineNubleUpdateTv.setText("立即开通");
            } else if ("1".equals(userCenterData.getIs_noble_renew())) {
                mineNubleUpdateTv.setText("去保级");
            } else if ("2".equals(userCenterData.getIs_noble_renew())) {
                mineNubleUpdateTv.setText("去升级/保级");
            }


        } else {
            mineNubleOpenRl.setVisibility(View.GONE);
            mineNubleUnOpenRl.setVisibility(View.VISIBLE);
        }
        // Publishes the role flags globally so code outside this fragment can read the latest
        // values.
        GlobalVariable.getInstance().isPlayer = userCenterData.getIs_player();
        GlobalVariable.getInstance().isTalker = userCenterData.getIs_talker();
        // The order level image and its view are shown only when a URL is present.
        if (!TextUtils.isEmpty(userCenterData.getOrder_level())) {
            GlideUtils.loadNotImgToView(userCenterData.getOrder_level(), mIvUserVipLevel);
            mIvUserVipLevel.setVisibility(View.VISIBLE);
        } else {
            mIvUserVipLevel.setVisibility(View.GONE);
        }
        // The menu is rebuilt on every refresh, because its entries depend on the role flags just
        // received.
        initMineMenu();
    }

    /**
     * 我的页面菜单
     */
    private void initMineMenu() {
        // Clearing first keeps repeated refreshes from stacking duplicate entries.
        menuModelList.clear();

        menuModelList.add(new MenuModelBean(R.mipmap.mine_invite_new_icon, getString(R.string.mine_invite_price), "invite"));
        menuModelList.add(new MenuModelBean(R.mipmap.mine_order_new_icon, getString(R.string.mine_my_order), "my_order"));
        // The receiving-center entry appears only for players.
        if ("1".equals(userCenterData.getIs_player())) {
            menuModelList.add(new MenuModelBean(R.mipmap.mine_rec_order_new_icon, getString(R.string.mine_my_rec_order), "rec_order"));
        }
        menuModelList.add(new MenuModelBean(R.mipmap.mine_auth_new_icon, getString(R.string.mine_my_certification), "certification"));

        // The guild entry appears for talkers or players. With is_player "1" both rec_order and
        // anchor are added, for six entries. When neither flag matches, only invite, my_order,
        // certification and setting remain.
        if ("1".equals(userCenterData.getIs_talker()) || StringUtils.toInt(userCenterData.getIs_player()) == 1) {
            menuModelList.add(new MenuModelBean(R.mipmap.mine_union_new_icon, getString(R.string.mine_anchor_union), "anchor"));
        }

        menuModelList.add(new MenuModelBean(R.mipmap.mine_sett_new_icon, getString(R.string.mine_setting), "setting"));

        // A full data-set change is signalled, because the list was cleared and rebuilt rather
        // than edited item by item.
        mineMenuAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests still pending under the tag "getUserDataByMe" when the
        // fragment is destroyed.
        OkGo.getInstance().cancelTag("getUserDataByMe");
    }
}
