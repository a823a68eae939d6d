/*
 * Shows one accompany player's skill detail page: a profile header with price, voice intro, skill
 * image banner, feature rows, latest comment, comment tags and recommended players, plus chat and
 * order buttons. initView inflates the header and footer views and attaches them to the comment
 * list adapter. initData then requests the user and skill data by the "rid" extra; a successful
 * response fills the header, stores toUid, accompanyId and targetUserData, and only then requests
 * the comment tags. The click handlers for chat, order, follow, share and more comments read those
 * stored fields, so before that response arrives they get null ids, and share does nothing.
 */
package com.daldenor.voice.peiwan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.base.UserModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.AudioPlaybackManager;
import com.daldenor.voice.audiorecord.entity.AudioEntity;
import com.daldenor.voice.audiorecord.view.CommonSoundItemView;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.peiwan.adaper.SkillDetailCommitAdaper;
import com.daldenor.voice.peiwan.adaper.SkillDetailFeaturesAdaper;
import com.daldenor.voice.peiwan.json.CommentBean;
import com.daldenor.voice.peiwan.json.CommentSignBean;
import com.daldenor.voice.peiwan.json.OtherSkillInfoBean;
import com.daldenor.voice.peiwan.json.SkillDetailUserInfoBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.NickNameUtils;
import com.daldenor.voice.widget.UserFollowView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 陪玩技能详情
 */
public class AccompanySkillDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Top bar; initView adds the back and share image buttons to it, both routed to onClick
     * through their ids.
     */
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;

    /**
     * Content container, shown when the info request succeeds and hidden when it fails or returns
     * a non-1 code.
     */
    @BindView(R.id.accompany_normal_ll)
    RelativeLayout accompanyNorlmalRl;

    /**
     * Error container, toggled opposite to the content container by the info request.
     */
    @BindView(R.id.accompany_error_ll)
    LinearLayout accompanyErrorRl;

    /**
     * Chat and order bar, hidden when the shown skill belongs to the logged-in user.
     */
    @BindView(R.id.bottom_menu_ll)
    LinearLayout bottomMenuLl;

    /**
     * Order button; its text is rewritten with the final price once the info response arrives.
     */
    @BindView(R.id.accompany_skill_detail_buy_tv)
    TextView buyOrderTv;

    /**
     * Comment list; its adapter also holds the inflated head view as a header and the
     * more-comments view as a footer, so the whole page scrolls as one list.
     */
    @BindView(R.id.accompany_skill_detail_commit_rv)
    protected RecyclerView skillCommitRv;

    private TextView headNickNameTv; //头部昵称

    private CircleImageView avatarFramCiv; //头部头像

    private TextView headUidTv; //头部UID

    private TextView headOrderNumTv; //头部接单数

    private TextView headRecommendNumTv; //头部好评率

    private UserFollowView headAttributeTv; //头部关注

    private TextView headGameNameTv; //头部游戏名称

    private TextView headGamePriceTv; //游戏单价

    private TextView headSignTv; //头部个性签名

    private LinearLayout headIsRecommend; //是否推荐

    private XBanner headSkillLevelBanner; //头部技能等级

    protected CommonSoundItemView headVoiceCsv; //头部语音

    private RecyclerView headFeaturesRv; //特点和服务浏览

    private TextView moreCommonTv; //查看更多评论

    /**
     * Horizontal list of recommended players, filled from the recommend_game part of the info
     * response.
     */
    private RecyclerView mViewRecommendPlayList;  //推荐玩法
    private RecommendUserAdapter mRecommendUserAdapter;

    private TagFlowLayout commonTfl; //常用风格标签

    private View onlineView; //在线轮状态

    private SkillDetailCommitAdaper skillDetailCommitAdaper;

    /**
     * Comment tag data from the tag request; initTabFl reads names and counts from it by position.
     */
    private List<CommentSignBean.DataBean.CommentLabelBean> commentLabelList;

    /**
     * Id read from the "rid" intent extra; it keys the info and tag requests and is passed on to
     * the order screen.
     */
    private String rid;//社区id（陪玩id）

    /**
     * The player's user id, set from the info response; used for chat, profile, follow, blacklist
     * and order.
     */
    private String toUid;//陪玩id

    /**
     * Skill record id from the info response, passed as "rid" to the full comment screen.
     */
    private String accompanyId;

    /**
     * Page counter, starting at 1, advanced only by onLoadMoreRequested.
     */
    protected int page = 1;

    /**
     * Backing list of the comment adapter; the info response replaces it with at most one comment.
     */
    private List<CommentBean> commentsList = new ArrayList<>();

    /**
     * Banner image list, cleared and refilled on each successful info response and handed to the
     * banner.
     */
    private ArrayList<SkillDetailUserInfoBean.DataBean.PlayerImgBean> rollImg = new ArrayList<>();

    /**
     * Share and blacklist target; null until the info request succeeds, which is why the share
     * click checks it.
     */
    private TargetUserData targetUserData;

    /**
     * Backing list of the recommended player adapter, replaced in place so the adapter keeps the
     * same list.
     */
    private List<UserModel> mRecommendUserList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_accompany_skill_detail;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * Sets up the status bar, top bar buttons, both lists and their header and footer; it must run
     * before initData, since the response handler writes into the views found here.
     */
    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.addRightImageButton(R.mipmap.more, R.id.all_sharebtn).setOnClickListener(this);
        // rid comes only from the intent; without the extra it stays null and is sent as such in
        // every request.
        rid = getIntent().getStringExtra("rid");
        skillCommitRv.setLayoutManager(new LinearLayoutManager(this));
        skillDetailCommitAdaper = new SkillDetailCommitAdaper(this, commentsList);
        // The head view is inflated with no parent and attached below as the adapter header, so
        // its child views are looked up here by id rather than bound on the activity.
        View headView = LayoutInflater.from(this).inflate(R.layout.accompany_skill_detail_head_layout, null, false);
        headNickNameTv = headView.findViewById(R.id.skill_detail_head_nickname_tv);
        avatarFramCiv = headView.findViewById(R.id.avatar_fram_view);
        headUidTv = headView.findViewById(R.id.skill_detail_head_uid_tv);
        headOrderNumTv = headView.findViewById(R.id.skill_detail_head_order_num_tv);
        headRecommendNumTv = headView.findViewById(R.id.skill_detail_head_recommend_num_tv);
        headAttributeTv = headView.findViewById(R.id.skill_detail_head_attribute_tv);
        headGameNameTv = headView.findViewById(R.id.skill_detail_head_gamename_tv);
        headGamePriceTv = headView.findViewById(R.id.skill_detail_head_gameprice_tv);
        headSignTv = headView.findViewById(R.id.skill_detail_head_sign_tv);
        headIsRecommend = headView.findViewById(R.id.skill_detail_head_is_gold_recommend_tv);
        headSkillLevelBanner = headView.findViewById(R.id.skill_detail_head_skill_level_iv);
        headVoiceCsv = headView.findViewById(R.id.skill_detail_head_voice_csv);
        headFeaturesRv = headView.findViewById(R.id.skill_detail_head_features_rv);
        commonTfl = headView.findViewById(R.id.skill_detail_common_tfl);
        onlineView = headView.findViewById(R.id.user_home_online_view);
        //推荐玩法
        mViewRecommendPlayList = headView.findViewById(R.id.view_recommend_play_list);
        LinearLayoutManager layoutManagerExerciseMode = new LinearLayoutManager(getNowContext());
        layoutManagerExerciseMode.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewRecommendPlayList.setLayoutManager(layoutManagerExerciseMode);
        mRecommendUserAdapter = new RecommendUserAdapter(mRecommendUserList);
        mViewRecommendPlayList.setAdapter(mRecommendUserAdapter);
        // Tapping a recommended player opens another instance of this same screen, passing that
        // player's id as the new "rid".
        mRecommendUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getNowContext(), AccompanySkillDetailActivity.class);
                intent.putExtra("rid", "" + mRecommendUserList.get(position).getId());
                startActivity(intent);
            }
        });

        //更多评价
        View footView = LayoutInflater.from(this).inflate(R.layout.item_skill_detail_footview_layout, null, false);
        // The footer view is also routed to onClick, where load_more_common_tv opens the full
        // comment screen.
        moreCommonTv = footView.findViewById(R.id.load_more_common_tv);
        moreCommonTv.setOnClickListener(this);

        //底部评价RV添加头部
        skillDetailCommitAdaper.addHeaderView(headView);
        skillDetailCommitAdaper.addFooterView(footView);
        skillCommitRv.setAdapter(skillDetailCommitAdaper);
        // These header views are outside the activity layout, so their clicks are registered by
        // hand and share the same onClick switch.
        avatarFramCiv.setOnClickListener(this);
        headAttributeTv.setOnClickListener(this);
        headVoiceCsv.setOnClickListener(this);
        initXbanner();
    }

    /**
     * Tells the banner how to draw each item: it casts the model to the player image type and
     * loads its image into the item view, matching the PlayerImgBean list passed to setBannerData
     * later.
     */
    private void initXbanner() {
        headSkillLevelBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv = view.findViewById(R.id.custom_imageview_layout);
                GlideUtils.loadImgToView(((SkillDetailUserInfoBean.DataBean.PlayerImgBean) model).getImg(), iv);
            }
        });
    }

    /**
     * Single click dispatcher keyed by view id: the annotation binds the chat and buy buttons, and
     * the top bar buttons, avatar, follow button, voice view and more-comments footer are
     * registered with this in initView.
     */
    @OnClick({R.id.accompany_skill_detail_chat_tv, R.id.accompany_skill_detail_buy_tv})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.all_backbtn: //返回
                finish();
                break;
            case R.id.all_sharebtn: //分享
                // Share is ignored until the info response has created targetUserData.
                if (targetUserData == null) {
                    break;
                }
                // The share dialog is told not to show its black button on this flag; its black
                // callback still toggles the blacklist through toMoveBlackList.
                targetUserData.setHaveBlackBtn(false);
                CuckooShareDialog cuckooShareDialog = new CuckooShareDialog(this, targetUserData, "");
                cuckooShareDialog.setShareUrl(CommonUtils.getShareInviteUrl());
                cuckooShareDialog.show();
                cuckooShareDialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
                    @Override
                    public void onClickBlackListener() {
                        toMoveBlackList();
                    }

                    @Override
                    public void onDeleteVideoListener(String videoId) {

                    }
                });
                break;
            case R.id.accompany_skill_detail_chat_tv://点击聊天
                Common.startPrivatePage(getNowContext(), toUid);
                break;
            case R.id.accompany_skill_detail_buy_tv:
                // The order screen gets both the skill id and the player's user id; toUid is null
                // if the info request has not succeeded.
                intent = new Intent(this, ConfimOrderActivity.class);
                intent.putExtra("rid", rid);
                intent.putExtra("toUid", toUid);
                startActivity(intent);
                break;
            case R.id.skill_detail_head_voice_csv:
                // Any playing audio is stopped first, so only this voice intro plays.
                AudioPlaybackManager.getInstance().stopAudio();
                headVoiceCsv.playSound();
                break;
            case R.id.avatar_fram_view:
                Common.jumpUserPage(this, toUid);
                break;
            case R.id.skill_detail_head_attribute_tv: //头部关注按钮
                loveThisPlayer(toUid);
                break;
            case R.id.load_more_common_tv: //评论更多
                intent = new Intent(this, AccompanyCommonActivity.class);
                // Passes accompanyId from the response, not rid, as the "rid" extra.
                intent.putExtra("rid", accompanyId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Stops audio when the screen loses focus, so the voice intro does not keep playing after the
     * user leaves.
     */
    @Override
    protected void onPause() {
        AudioPlaybackManager.getInstance().stopAudio();
        super.onPause();
    }

    /**
     * Sends the follow request with the logged-in uId and uToken; on code 1 the button shows the
     * follow state returned by the server, and the server message is toasted in every success
     * case.
     */
    private void loveThisPlayer(String toId) {
        Api.doLoveTheUser(toId, uId, uToken, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonRequestDoLoveTheUser jsonObj = JsonRequestDoLoveTheUser.getJsonObj(json, JsonRequestDoLoveTheUser.class);
                if (jsonObj.getCode() == 1) {
                    headAttributeTv.setFollow(jsonObj.getFollow());
                }
                ToastUtils.showShort(jsonObj.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveChatRoom(String roomId) {

    }

    /**
     * Loads the info first; the comment tags are requested from inside its success handler, not
     * from here.
     */
    @Override
    protected void initData() {
        getUserInfo();
        requestGetRecommendList();
    }

    /**
     * 获取常用风格标签
     */
    private void getCommonSignList() {
        // Parses the reply with Gson; on code 1 the tag list is stored and shown, on any other
        // code nothing changes and no message is shown.
        Api.getCommentSignList(rid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                CommentSignBean jsonRequestBase = gson.fromJson(s, CommentSignBean.class);
                if (jsonRequestBase.getCode() == 1) {
                    CommentSignBean.DataBean data = jsonRequestBase.getData();
                    commentLabelList = data.getComment_label();
                    initTabFl();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 初始显示评价标签
     */
    private void initTabFl() {
        // The adapter is rebuilt on each call with the current commentLabelList; each tag reads as
        // name, a space and count, for example a tag with num 12 reads as its name followed by "
        // 12".
        TagAdapter<CommentSignBean.DataBean.CommentLabelBean> tagAdaper = new TagAdapter<CommentSignBean.DataBean.CommentLabelBean>(commentLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, CommentSignBean.DataBean.CommentLabelBean commentSignBean) {
                TextView textView = (TextView) LayoutInflater.from(AccompanySkillDetailActivity.this)
                        .inflate(R.layout.view_accompany_common_tab_layout, commonTfl, false);
                textView.setText(commentLabelList.get(position).getName() + " " + commentLabelList.get(position).getNum());
                // The text size is 5dp converted to pixels and passed as it comes to setTextSize.
                textView.setTextSize(ConvertUtils.dp2px(5));
                return textView;
            }

            @Override
            public void onSelected(int position, View view) {

            }

            @Override
            public void unSelected(int position, View view) {

            }
        };
        commonTfl.setAdapter(tagAdaper);
    }

    /**
     * Draws each recommended player as avatar and nickname; click handling is set on the instance
     * in initView.
     */
    private static class RecommendUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

        public RecommendUserAdapter(List<UserModel> data) {
            super(R.layout.item_game_play_user_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserModel item) {
            GlideUtils.loadImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_avatar));
            helper.setText(R.id.item_tv_name, item.getUser_nickname());
        }
    }

    /**
     * 获取用户、技能信息
     */
    private void getUserInfo() {
        // The first argument 1 and the logged-in uId are sent with rid; a loading dialog covers
        // the request from onBefore until onAfter.
        Api.getUserInfoData(1, uId, rid, new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                showLoadingDialog(getResources().getString(R.string.loading));
            }

            @Override
            public void onAfter(String s, Exception e) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getUserInfoData", s);
                Gson gson = new Gson();
                SkillDetailUserInfoBean jsonRequestBase = gson.fromJson(s, SkillDetailUserInfoBean.class);
                // Code 1 fills the whole page; any other code shows the error view and toasts the
                // server message.
                if (jsonRequestBase.getCode() == 1) {
                    accompanyNorlmalRl.setVisibility(View.VISIBLE);
                    accompanyErrorRl.setVisibility(View.GONE);
                    SkillDetailUserInfoBean.DataBean data = jsonRequestBase.getData();
                    // The bottom bar is hidden when the skill's uid equals the logged-in user's
                    // id; the list padding is cleared in that same case.
                    bottomMenuLl.setVisibility(SaveData.getInstance().id.equals(data.getUid()) ? View.GONE : View.VISIBLE);
                    if (SaveData.getInstance().id.equals(data.getUid())) {
                        skillCommitRv.setPadding(0, 0, 0, 0);
                    }
                    accompanyId = data.getId();
                    toUid = data.getUid();
                    headNickNameTv.setText(data.getUser_nickname());
                    //设置昵称是否有光圈
                    NickNameUtils.setNickNameColor(headNickNameTv, data.getUser_name_colors());
                    // The header ID line shows the skill record id, the same value stored in
                    // accompanyId.
                    headUidTv.setText("ID:" + data.getId());
                    // The order count is wrapped in a red font tag and rendered with Html.fromHtml
                    // between the service and people strings.
                    headOrderNumTv.setText(Html.fromHtml(getResources().getString(R.string.service)
                            + "<font color=#FE0202>" + data.getSkills_order_num() + "</font>"
                            + getResources().getString(R.string.people)));
                    headRecommendNumTv.setText(getResources().getString(R.string.good_common_ratio) + data.getPraise_rate() + "%");
                    headGameNameTv.setText(data.getGame_name());
                    headSignTv.setText(data.getDeclaration());
                    // A special price is used instead of the base price when it converts to a
                    // non-zero int; for example price 50 with special_price "30" shows 30, while
                    // "0" keeps 50.
                    int price = data.getPrice();
                    if (StringUtils.toInt(data.getSpecial_price()) != 0) {
                        price = StringUtils.toInt(data.getSpecial_price());
                    }
                    // Price text is price, currency name from the init config, "/" and order type;
                    // the buy button repeats it in brackets.
                    headGamePriceTv.setText(price +
                            ConfigModel.getInitData().getCurrency_name() + "/" + data.getOrder_type());

                    moreCommonTv.setText(getResources().getString(R.string.look_all) + data.getComment_count() + getResources().getString(R.string.common_num));
                    buyOrderTv.setText(getResources().getString(R.string.buy_order) + "(" + price + ConfigModel.getInitData().getCurrency_name() + "/" + data.getOrder_type() + ")");
                    if (data.getIs_recommend() == 1) {
                        headIsRecommend.setVisibility(View.VISIBLE);
                    } else {
                        headIsRecommend.setVisibility(View.GONE);
                    }
                    // The voice view is filled and made visible only when an audio URL exists; it
                    // is never hidden here, so an empty URL leaves it as the layout set it.
                    if (!TextUtils.isEmpty(data.getAudio_file())) {//设置语音简介
                        AudioEntity audioEntity = new AudioEntity();
                        audioEntity.setUrl(data.getAudio_file());
                        audioEntity.setDuration(data.getAudio_time());
                        headVoiceCsv.setSoundData(audioEntity);
                        headVoiceCsv.setTimeVisible(true);
                        headVoiceCsv.setVisibility(View.VISIBLE);
                    }
                    // The follow button is hidden on one's own skill, the same uid check used for
                    // the bottom bar.
                    if (toUid.equals(SaveData.getInstance().id)) {//是本人
                        headAttributeTv.setVisibility(View.GONE);
                    } else {
                        headAttributeTv.setVisibility(View.VISIBLE);
                    }
                    headAttributeTv.setFollow(data.getIs_attention());

                    // Clear then addAll keeps the same list object that was passed to the banner.
                    rollImg.clear();
                    rollImg.addAll(data.getPlayer_img());
                    headSkillLevelBanner.setBannerData(R.layout.banner_custom_layout, rollImg);
                    headSkillLevelBanner.startAutoPlay();
                    // Only the single comment in the response is shown, and only when
                    // comment_count is above 0; with 0 the list keeps what it already had.
                    if (data.getComment_count() > 0) {
                        CommentBean commentBean = data.getComment();
                        commentsList.clear();
                        commentsList.add(commentBean);
                        skillDetailCommitAdaper.notifyDataSetChanged();
                    }
                    // An order time row, date followed by start~end time, is built from the order
                    // date fields.
                    OtherSkillInfoBean otherSkillInfoBean = new OtherSkillInfoBean(getResources().getString(R.string.buy_order_time),
                            data.getOrder_date() + "     " + data.getOrder_time_start() + "~" + data.getOrder_time_end());
                    List<OtherSkillInfoBean> other_list = data.getOther();
                    // The order time row is put at index 0 so it is listed first; when other is
                    // null no features adapter is set and the row is not shown.
                    if (other_list != null) {
                        other_list.add(0, otherSkillInfoBean);
                        headFeaturesRv.setLayoutManager(new LinearLayoutManager(AccompanySkillDetailActivity.this));
                        SkillDetailFeaturesAdaper skillFeaturesAdaper = new SkillDetailFeaturesAdaper(AccompanySkillDetailActivity.this, other_list);
                        headFeaturesRv.setAdapter(skillFeaturesAdaper);
                    }
                    GlideUtils.loadImgToView(data.getAvatar(), avatarFramCiv);
                    // The online dot uses the online drawable only when is_online is 1, any other
                    // value shows offline.
                    onlineView.setBackgroundResource(data.getIs_online() == 1 ? R.drawable.oval_online_drawable : R.drawable.oval_offline_drawable);
                    // A fresh share and blacklist target is made per successful response, with the
                    // current blacklist flag from the server.
                    targetUserData = new TargetUserData();
                    targetUserData.setUid(toUid + "");
                    targetUserData.setIs_black(data.getIs_black());
                    //设置推荐玩法
                    mRecommendUserList.clear();
                    mRecommendUserList.addAll(jsonRequestBase.getData().getRecommend_game());
                    mRecommendUserAdapter.notifyDataSetChanged();
                    // Tags are requested only after the info succeeds, so a failed info request
                    // leaves the tag area empty.
                    getCommonSignList(); //获取评价标签
                } else {
                    accompanyNorlmalRl.setVisibility(View.GONE);
                    accompanyErrorRl.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(jsonRequestBase.getMsg());
                }
            }

            // onAfter also hides the dialog; the error view replaces the content.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
                accompanyNorlmalRl.setVisibility(View.GONE);
                accompanyErrorRl.setVisibility(View.VISIBLE);
                Log.e("getUserInfoData", e.toString());
            }
        });
    }

    /**
     * 获取关注状态
     */
    private void getAttributeState() {
        // Makes the same info request as getUserInfo without the loading dialog and updates only
        // accompanyId and the follow button.
        Api.getUserInfoData(1, uId, rid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("getUserInfoData", s);
                Gson gson = new Gson();
                SkillDetailUserInfoBean jsonRequestBase = gson.fromJson(s, SkillDetailUserInfoBean.class);
                if (jsonRequestBase.getCode() == 1) {
                    SkillDetailUserInfoBean.DataBean data = jsonRequestBase.getData();
                    accompanyId = data.getId();
                    // This check compares the skill record id, not the uid, with the logged-in
                    // user's id.
                    if (data.getId().equals(SaveData.getInstance().id)) {//是本人
                        headAttributeTv.setVisibility(View.GONE);
                    } else {
                        headAttributeTv.setVisibility(View.VISIBLE);
                    }
                    headAttributeTv.setFollow(data.getIs_attention());
                } else {
                    ToastUtils.showShort(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("getUserInfoData", e.toString());
            }
        });
    }

    /**
     * One server request both adds and removes a blacklist entry; after code 1, the local is_black
     * flag decides the direction, is flipped, and the same change is sent to the IM SDK.
     */
    private void toMoveBlackList() {
        Api.doRequestBlackUser(toUid + "", new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(json, JsonRequestBase.class);
                if (jsonRequestBase.getCode() == 1) {
                    // When the flag is 1 the user is treated as already blocked, so the flag goes
                    // to 0 and the IM block is removed.
                    if (targetUserData.getIs_black() == 1) {//已经是黑名单，解除黑名单
                        targetUserData.setIs_black(0);
                        IMHelp.deleteBlackUser(toUid + "", new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            }

                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("解除拉黑用户失败:" + desc);
                            }
                        });

                    } else {//加入黑名单
                        // Otherwise the flag goes to 1 and the IM block is added; the success log
                        // is written without waiting for the IM result.
                        targetUserData.setIs_black(1);
                        IMHelp.addBlackUser(toUid + "", new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }
                        });
                        LogUtils.i("拉黑用户成功");
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * Called by the adapter when more items are wanted; it only advances page, issues no request
     * and fetches no more comments.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
    }

    private void requestGetRecommendList() {
    }

}
