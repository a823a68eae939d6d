/*
 * Shows a user's profile info page: ID, job, constellation, signature, labels, a visualize-name
 * badge and the top three of the fans rank. It also offers entry points to the audio list, the
 * rank screen and a best-friend permission dialog. The user id arrives through the arguments
 * bundle set by getInstance and is read in initView, which also starts the gift and SVGA handlers
 * that onDestroy stops. initDate starts two independent requests: requestGetInfo stores
 * targetUserData and renders it through initDisplayData, and requestRankData fills the rank
 * avatars.
 */
package com.daldenor.voice.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.bean.JsonRequestTarget;
import com.ixnenor.common.dialog.BestFriendDialog;
import com.ixnenor.common.utils.BGViewUtil;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseFragment;
import com.daldenor.voice.event.RefreshHomePageInfoEvent;
import com.daldenor.voice.modle.LiveFansRankBean;
import com.daldenor.voice.ui.CuckooVoiceRankActivity;
import com.daldenor.voice.ui.UserAudioPlayListActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.GiftAnimationContentView;
import com.daldenor.voice.widget.UserLabelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooHomePageUserInfoFragment extends BaseFragment {

    /**
     * Argument key under which getInstance stores the profile owner's id.
     */
    public static final String TO_USER_ID = "TO_USER_ID";
    private Context context;
    private String toUserId;
    /**
     * Null until requestGetInfo's first successful response; the rank click checks for this, and
     * initDisplayData is only called after it is set.
     */
    private TargetUserData targetUserData;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.flow_layout)
    UserLabelView flowLayout;
    @BindView(R.id.im_user_rank_1)
    ImageView im_user_rank_1;
    @BindView(R.id.im_user_rank_2)
    ImageView im_user_rank_2;
    @BindView(R.id.im_user_rank_3)
    ImageView im_user_rank_3;
    @BindView(R.id.ll_gift_content)
    GiftAnimationContentView ll_gift_content;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;
    @BindView(R.id.user_home_sign_tlf)
    TagFlowLayout signTlf;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.tv_job_tv)
    TextView jobTv;
    @BindView(R.id.tv_constellation_tv)
    TextView constellationTv;
    @BindView(R.id.permission_ll)
    LinearLayout permissionLl;
    @BindView(R.id.permission_hint)
    TextView permissionHintTv;
    @BindView(R.id.user_info_ll)
    RelativeLayout userInfoRl;
    @BindView(R.id.user_info_title_tv)
    TextView infoTitleTv;
    @BindView(R.id.user_sign_title_tv)
    TextView signTitleTv;

    /**
     * Create instances through this factory: initView reads TO_USER_ID from getArguments(), which
     * is null for an instance built with the bare constructor.
     */
    public static CuckooHomePageUserInfoFragment getInstance(String toUserId) {
        CuckooHomePageUserInfoFragment cuckooHomePageUserInfoFragment = new CuckooHomePageUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TO_USER_ID, toUserId);
        cuckooHomePageUserInfoFragment.setArguments(bundle);
        return cuckooHomePageUserInfoFragment;
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not resolved
        // against the container.
        return inflater.inflate(R.layout.user_home_pager, null);
    }

    @Override
    protected void initView(View view) {
        toUserId = getArguments().getString(TO_USER_ID);
        // Both animation handlers are started once here and stopped in onDestroy.
        ll_gift_content.startHandel();
        svga_view.startSvgAHandel();
        // Compares the signed-in user's id with the profile owner's to pick first-person or
        // third-person section titles; the same test later hides the permission gate on one's own
        // profile.
        if(SaveData.getInstance().id.equals(toUserId)){
            infoTitleTv.setText(getString(R.string.my_info));
            signTitleTv.setText(getString(R.string.my_label));
        }else {
            infoTitleTv.setText(getString(R.string.his_info));
            signTitleTv.setText(getString(R.string.his_lable));
        }
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {
        // The two requests run independently, so the rank avatars fill in even if the info request
        // fails.
        requestGetInfo();
        requestRankData();
    }

    /**
     * Delivered on the main thread because it ends in view updates; it refetches only the info,
     * not the fans rank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomePageInfo(RefreshHomePageInfoEvent event) {
        requestGetInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the LayoutInflater used by the tag adapter in initDisplayData.
        this.context = context;
    }

    @OnClick({R.id.permission_tv, R.id.rl_audio, R.id.rl_rank})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.permission_tv:
                //最高权利查看资料
                BestFriendDialog mMaxPermissionDialog = new BestFriendDialog(getContext(), 1);
                mMaxPermissionDialog.showCenter();
                mMaxPermissionDialog.setSelectItemListener(new BestFriendDialog.SelectItemListener() {
                    @Override
                    public void onConfimClickListener() {
                        // Confirming on one's own profile only shows a toast; otherwise it opens
                        // the private page for toUserId with the flag set to true.
                        if(SaveData.getInstance().id.equals(toUserId)) {
                            ToastUtils.showShort(getString(R.string.cant_reward_self));
                           return;
                        }
                        Common.startPrivatePage(getContext(), toUserId, true);
                    }

                    @Override
                    public void onReacMoreClickListener() {
                        // Opens the friend_info H5 page from the app's init config, titled with
                        // best_frend_tip.
                        WebViewActivity.openH5Activity(getContext(), true, getString(R.string.best_frend_tip),
                                ConfigModel.getInitData().getApp_h5().getFriend_info());
                    }
                });
                break;
            case R.id.rl_audio:
                UserAudioPlayListActivity.start(getContext(), toUserId);
                break;
            case R.id.rl_rank:
                // targetUserData is set only after requestGetInfo succeeds, so this branch does
                // nothing until that response has arrived.
                if (targetUserData == null) {
                    break;
                }
                CuckooVoiceRankActivity.start(getContext(), targetUserData.getId(), targetUserData.getAvatar(),
                        targetUserData.getUser_nickname(), false);
                break;
        }
    }

    /**
     * 获取用户基础信息
     */
    private void requestGetInfo() {
        // uId and uToken are not declared in this class and are inherited from its base class.
        Api.getUserHomePageDetailInfo(toUserId, uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestTarget json = JsonRequestTarget.getJsonObj(s, JsonRequestTarget.class);
                // The isAdded check keeps a response that arrives after the fragment is detached
                // from touching its views or resources. Such a response, like a failure code, ends
                // in the toast branch with the server's message.
                if (json.getCode() == 1 && isAdded()) {
                    targetUserData = json.getData();
                    initDisplayData();
                } else {
                    ToastUtils.showShort(json.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network errors only get the default StringCallback handling; nothing is shown to
                // the user and nothing is retried here.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 初始化界面数据
     */
    private void initDisplayData() {
        // Visitors see the info block only when is_look_info is "1"; otherwise the gate is shown
        // with a hint. For friendship level 3, the hint is only_his + "3" + level +
        // best_friend_look + "，". The owner always sees the info block.
        if (!toUserId.equals(SaveData.getInstance().id)) {
            if("1".equals(targetUserData.getIs_look_info())){
                permissionLl.setVisibility(View.GONE);
                userInfoRl.setVisibility(View.VISIBLE);
            }else {
                userInfoRl.setVisibility(View.GONE);
                permissionLl.setVisibility(View.VISIBLE);

                permissionHintTv.setText(getString(R.string.only_his) + targetUserData.getFriendship_level() +
                        getString(R.string.level) + getString(R.string.best_friend_look) + "，");
            }
        } else {
            permissionLl.setVisibility(View.GONE);
            userInfoRl.setVisibility(View.VISIBLE);
        }
        setFlowLayout();

        // Empty job and signature values are replaced inside targetUserData itself, so later
        // readers of the object see the placeholder text rather than an empty string.
        if (TextUtils.isEmpty(targetUserData.getOccupation()) || targetUserData.getOccupation() == null) {
            targetUserData.setOccupation(getString(R.string.look_you_more) + "~");
        }
        if (TextUtils.isEmpty(targetUserData.getSignature()) || targetUserData.getSignature() == null) {
            targetUserData.setSignature(getString(R.string.userinfo_is_empty) + "~");
        }
        // Each row is an HTML fragment with a grey label and a dark value, turned into styled text
        // by Html.fromHtml.
        String id = "<font color=\"#999999\">" + "ID" + "：" + "</font>" + "<font color=\"#333333\">" + targetUserData.getShowId() + "</font>";
        mTvUserId.setText(Html.fromHtml(id));

        // user-entered text is escaped so it cannot inject markup
        String occupation =  "<font color=\"#999999\">" + getString(R.string.userinfo_job) + "：" + "</font>" + "<font color=\"#333333\">" + TextUtils.htmlEncode(targetUserData.getOccupation()) + "</font>";
        jobTv.setText(Html.fromHtml(occupation));

        String signature = "<font color=\"#999999\">" + getString(R.string.self_sign) + "：" + "</font>" + "<font color=\"#333333\">" + TextUtils.htmlEncode(targetUserData.getSignature()) + "</font>";
        tvSign.setText(Html.fromHtml(signature));

        String constellationStr = "<font color=\"#999999\">" + getString(R.string.constellation) + "：" + "</font>" + "<font color=\"#333333\">"
                + targetUserData.getConstellation() + "</font>";
        constellationTv.setText(Html.fromHtml(constellationStr));

        // A new adapter is built on each render from the current label list; getView re-reads
        // targetUserData's labels by position instead of using the item passed in.
        TagAdapter tagAdapter = new TagAdapter(targetUserData.getLabel()) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_home_user_label, signTlf, false);
                textView.setText(targetUserData.getLabel().get(position));
                textView.setTextSize(ConvertUtils.dp2px(4f));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.bg_user_home_lable_drawable);
                return textView;
            }
        };
        signTlf.setAdapter(tagAdapter);
    }

    public void setFlowLayout() {
        // TextUtils.isEmpty covers both null and "", so the badge is hidden in either case.
        // Otherwise it is shown with bg_label_home_lost, color_666666 and size 12.
        String showName = targetUserData.getVisualize_name();
        if (TextUtils.isEmpty(showName)) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.setLabels(showName, R.drawable.bg_label_home_lost, getResources().getColor(R.color.color_666666), 12);
    }


    /**
     * 获取粉丝排行榜
     */
    protected void requestRankData() {
        // Requests page 1 of the fans rank for the profile owner.
        Api.getFansRankList(toUserId, 1, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveFansRankBean model = new Gson().fromJson(s, LiveFansRankBean.class);
                if (model.getCode() == 1) {
                    List<LiveFansRankBean.ListBean> data = model.getData().getList();
                    // Avatars fill the slots in reverse order. With three or more entries, entry 0
                    // goes to im_user_rank_3, entry 1 to rank_2 and entry 2 to rank_1. With two
                    // entries, entry 0 goes to rank_2, entry 1 to rank_1, and rank_3 is cleared.
                    // With one entry, entry 0 goes to rank_1. An empty list changes nothing.
                    if (data.size() > 2) {
                        BGViewUtil.loadUserIcon(data.get(2).getAvatar(), im_user_rank_1);
                        BGViewUtil.loadUserIcon(data.get(1).getAvatar(), im_user_rank_2);
                        BGViewUtil.loadUserIcon(data.get(0).getAvatar(), im_user_rank_3);
                    }
                    if (data.size() == 2) {
                        // setImageResource(0) clears any avatar left from an earlier response.
                        im_user_rank_3.setImageResource(0);
                        BGViewUtil.loadUserIcon(data.get(1).getAvatar(), im_user_rank_1);
                        BGViewUtil.loadUserIcon(data.get(0).getAvatar(), im_user_rank_2);
                    }
                    if (data.size() == 1) {
                        im_user_rank_3.setImageResource(0);
                        im_user_rank_2.setImageResource(0);
                        BGViewUtil.loadUserIcon(data.get(0).getAvatar(), im_user_rank_1);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views may already be null here if their bindings were cleared, which these checks
        // allow for.
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (ll_gift_content != null)
            ll_gift_content.stopHandel();
    }
}
