/*
 * Shows one post, identified by the id passed in the intent, as a header above two paged lists,
 * comments and the zan list, with only one list shown at a time. The single header view and the
 * single page counter are shared by both lists: doClickAdapter moves the header to the selected
 * adapter, and requestGetData loads whichever list ListType selects. getRewardData loads the post;
 * with 0 it fills the whole header through fillUIData, and with any other value toSetFollwData
 * refreshes only the like icon and the gift users. Sending a gift goes showSendGiftView, then
 * SendGiftUtils, then toRewardDynamic, which plays the gift animations and refreshes the post.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.ARIntentCommon;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.dialog.YouXinStyleTextDialog;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.newgift.GiftNormalWhiteView;
import com.ixnenor.common.newgift.SendGiftUtils;
import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.ixnenor.common.newgift.json.LiveSendGiftBackBean;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.CommonUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.DynamicGoodsAdapter;
import com.daldenor.voice.adapter.DynamicNewCommonAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.dialog.CuckooShareDialog;
import com.daldenor.voice.dynamic.bean.ImageListBean;
import com.daldenor.voice.dynamic.bean.JsonRequestDoGetDynamicCommonList;
import com.daldenor.voice.im.IMHelp;
import com.daldenor.voice.inter.MenuDialogClick;
import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.json.JsonRequestDoGetDynamicZanList;
import com.daldenor.voice.json.JsonRequestRewardDynamic;
import com.daldenor.voice.json.RewardDynamic;
import com.daldenor.voice.modle.DynamicCommonListModel;
import com.daldenor.voice.modle.LiveUserSetModel;
import com.daldenor.voice.modle.NormalSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.GiftUtils;
import com.daldenor.voice.utils.NickNameUtils;
import com.daldenor.voice.utils.TextColorUtils;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.GiftAnimationContentView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registered as the load-more listener of both adapters, so one onLoadMoreRequested serves
 * whichever list is on screen.
 */
public class DynamicDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra key for the post id; every request in this screen uses the value read from it.
     */
    public static final String DYNAMIC_ID ="DYNAMIC_ID";
    /**
     * Intent extra key for a boolean; when true, getRewardData opens the gift dialog after the
     * post loads.
     */
    public static final String IS_SHOWGIFT_DIALOG ="IS_SHOWGIFT_DIALOG";

    @BindView(R.id.contentRecycleView)
    RecyclerView ContentRecycleView;
    @BindView(R.id.goodsRecycleView)
    RecyclerView GoodsRecycleView;
    @BindView(R.id.portrait_iv)
    ImageView rewardHeadIv;             //头像
    @BindView(R.id.reward_nickname_tv)
    TextView rewardNickNameTv;          //昵称

    @BindView(R.id.sex_age_usa)
    UserInfoLabelView userSexAgeView;

    @BindView(R.id.accompany_level_label_view)
    UserInfoLabelView accompanyLevelView;   //陪友等级标签

    @BindView(R.id.user_level_label_view)
    UserInfoLabelView userLevelView;        //用户等级

    TextView rewardContentTv;         //内容文字

    RelativeLayout rewardImgRl;             //图片位置父视图
    XBanner rewardBanner;               //轮播图
    TextView rewardImgIndTv;          //图片分数显示
    @BindView(R.id.et_input)
    EditText et_input;            //评论输入框

    @BindView(R.id.reward_islike_iv)
    ImageView rewardIsLikeIv;           //是否点赞


    /**
     * Shown only when the post has a cover image and no image list; a banner tap opens the video
     * player only while it is visible.
     */
    ImageView videoPlayerIv;                //视频封面图

    /**
     * Stays null until the first successful getRewardData, so the like button and the gift code
     * depend on that load.
     */
    private RewardDynamic rewardData ;              //数据对象

    /**
     * The list handed to the banner; fillUIData clears and refills it on each full fill.
     */
    private ArrayList<ImageListBean> bannerData  = new ArrayList<>();                  //图片集合
    TextView locationTv;              //位置
    TextView timeTv;                  //时间

    private TargetUserData targetUserData;  //当前页面用户数据对象
    /**
     * Copied from the post in fillUIData; the gift dialog title uses it.
     */
    private String user_nickname;           //昵称
    /**
     * Author uid from the post; the avatar click and the blacklist call use it, and both read
     * "null" if the post never loaded.
     */
    private String uid;                     //uid
    /**
     * Copied into targetUserData, which toMoveBlackList then flips between 0 and 1.
     */
    private int is_black;                   //是否拉黑

    @BindView(R.id.user_noble_iv)
    ImageView mIvNobleImg;

    private GiftNormalWhiteView giftDialogFragment;
    /**
     * Image list of the post; its size decides between the image banner, the video cover and a
     * hidden image area.
     */
    private List<ImageListBean>	imgList;
    /**
     * Filled from the post's gift user list; fillUIData keeps the first 8 entries, while
     * toSetFollwData copies every entry.
     */
    private List<RewardDynamic.GiftUserListBean> giftUserList = new ArrayList<>();
    /**
     * Page count kept as text for the banner indicator; with 3 images, selecting the second page
     * shows "2/3".
     */
    private String imgSize;
    private boolean isShowGiftDialog =false;

    private String dynamicId;
    /**
     * Empty or null means the next send posts a new comment. Tapping a comment stores its id here,
     * and a successful reply clears it.
     */
    private String replyId;

    private List<DynamicCommonListModel> commonList = new ArrayList<>();
    private List<JsonRequestDoGetDynamicZanList.DynamicZanListModel> zanList = new ArrayList<>();
    private DynamicGoodsAdapter dynamicGoodsAdapter;
    private DynamicNewCommonAdapter dynamicCommonAdapter;
    /**
     * One header view shared by both adapters; doClickAdapter removes it from both before adding
     * it to the selected one.
     */
    private View headView;
    /**
     * Page counter shared by the two lists. Tab switches, posting, replying, deleting and liking
     * reset it to 1; load-more increments it.
     */
    private int page = 1;
    /**
     * 0 selects the comment list and 1 the zan list; requestGetData, doClickAdapter and the like
     * handler branch on it.
     */
    private int ListType = 0;
    /**
     * Header tab for the comment list; it also shows the comment count.
     */
    private TextView tvEvaluateNum;
    /**
     * Header tab for the zan list; it also shows the zan count.
     */
    private TextView tvGoodsNum;
    @BindView(R.id.svga_view)
    VoiceRoomSvgaView svga_view;             // svga动画
    /**
     * Container for gift animations; its handler starts in initView and stops in onDestroy.
     */
    private GiftAnimationContentView ll_gift_content;

    @Override
    protected void initView() {

        // Makes the status bar translucent and asks for dark status bar icons so they stay
        // readable over a light layout.
        QMUIStatusBarHelper.translucent(this);
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // All loads and posts for this screen use this id; no fallback is applied when the extra
        // is missing.
        dynamicId = getIntent().getStringExtra(DynamicDetailActivity.DYNAMIC_ID);
        // The reward entries (feed reply / images) pass IS_SHOWGIFT_DIALOG to open the gift dialog
        // once the post has loaded.
        isShowGiftDialog = getIntent().getBooleanExtra(IS_SHOWGIFT_DIALOG, false);

        // Inflated without a parent because it becomes an adapter header later, in doClickAdapter.
        headView = LayoutInflater.from(this).inflate(R.layout.dynamic_detail_head_layout, null);
        rewardContentTv = headView.findViewById(R.id.reward_content_tv);
        rewardImgRl = headView.findViewById(R.id.reward_video_img_rl);
        rewardBanner = headView.findViewById(R.id.reward_img_banner);
        videoPlayerIv = headView.findViewById(R.id.reward_video_play_img);
        rewardImgIndTv = headView.findViewById(R.id.front_tv);
        locationTv = headView.findViewById(R.id.location);
        timeTv = headView.findViewById(R.id.item_tv_time);
        tvEvaluateNum = headView.findViewById(R.id.tv_evaluate_num);
        tvGoodsNum = headView.findViewById(R.id.tv_goods_num);
        // Header tabs are wired to onClick by hand, since the header is not part of the activity
        // layout that the bindings cover.
        tvEvaluateNum.setOnClickListener(this);
        tvGoodsNum.setOnClickListener(this);

        // Starts the gift and SVGA animation handlers; onDestroy stops both.
        ll_gift_content  = (GiftAnimationContentView)findViewById(R.id.ll_gift_content);
        ll_gift_content.startHandel();
        svga_view.startSvgAHandel();
        // Must follow the header lookups, because the banner is one of the header views.
        initXbanner();
        // Must come last: initCommon ends in setectCommit, which needs headView and both adapters
        // to exist.
        initCommon();
    }

    /**
     * Creates both adapters and their listeners, sets up the send action of the input field, and
     * finishes by selecting the comment tab.
     */
    private void initCommon() {

        dynamicCommonAdapter = new DynamicNewCommonAdapter(commonList);
        // Load-more on the comment list calls onLoadMoreRequested on this activity.
        dynamicCommonAdapter.setOnLoadMoreListener(this, ContentRecycleView);
        dynamicCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment switches the input to reply mode. The hint becomes the reply
                // text plus the commenter's nickname, replyId gets the comment id, and the
                // keyboard opens, so the next send goes to replyCommon.
                String user_name = commonList.get(position).getUserInfo().getUser_nickname();
                et_input.setHint(getString(R.string.reply)+user_name);
                replyId = commonList.get(position).getId();
                KeyboardUtils.showSoftInput(et_input);
            }
        });
        dynamicCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar reacts among the child views; it opens the commenter's user
                // page.
                int i = view.getId();
                if (i == R.id.item_iv_avatar) {
                    Common.jumpUserPage(getNowContext(), "" + commonList.get(position).getUid());
                }
            }
        });
        // A long press opens a delete or report menu for that comment; returning true keeps the
        // press from also counting as a tap.
        dynamicCommonAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                doUserClickSelectAction(commonList.get(position));
                return true;
            }
        });
        // Stops load-more from firing while the first page does not fill the screen.
        dynamicCommonAdapter.disableLoadMoreIfNotFullPage();

        dynamicGoodsAdapter = new DynamicGoodsAdapter(zanList);
        dynamicGoodsAdapter.setOnLoadMoreListener(this, GoodsRecycleView);
        dynamicGoodsAdapter.disableLoadMoreIfNotFullPage();
        // Tapping the avatar or the name in a zan entry opens that user's page.
        dynamicGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_headImg:
                    case R.id.tv_name:
                        Common.jumpUserPage(getNowContext(), "" + zanList.get(position).getUid());
                        break;
                }
            }
        });

        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On the keyboard's send action, an empty replyId posts a new comment and a set
                // replyId replies to that comment. Returning true consumes the action; any other
                // action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(replyId)) {
                        clickPublishCommon();
                    } else {
                        replyCommon();
                    }
                    return true;
                }
                return false;
            }
        });
        // Selects the comment tab, which attaches the header and loads comments from page 1.
        setectCommit();
    }

    /**
     * Builds a one-item bottom menu for a comment. The current user's own comments get delete
     * (action 1) and all other comments get report (action 2); the tapped index maps back through
     * actions to the chosen action.
     */
    private void doUserClickSelectAction(DynamicCommonListModel dynamicCommonListModel) {

        List<LiveUserSetModel> actions = new ArrayList<>();
        // Compares the comment's uid to the logged-in id stored in SaveData.
        if( dynamicCommonListModel.getUid().equals(SaveData.getInstance().id)){
            actions.add(new LiveUserSetModel(getString(R.string.delete), 1));
        }else {
            actions.add(new LiveUserSetModel(getString(R.string.report), 2));
        }

        List<String> titleArray = new ArrayList<>();
        for (LiveUserSetModel lm : actions) {
            titleArray.add(lm.getTitle());
        }

        // Converts the titles to an array for the menu dialog; the order matches actions, so index
        // which points at the same entry.
        String[] s = new String[titleArray.size()];
        s = titleArray.toArray(s);
        Common.showBottomMenuListDialog(getNowContext(), s, false, 0, new MenuDialogClick() {
                    @Override
                    public void OnMenuItemClick(DialogInterface dialog, int which) {
                        switch (actions.get(which).getAction()) {
                            case 1:
                                deleteCommon(dynamicCommonListModel.getId());
                                break;
                            case 2:
                                // Report passes the comment author's uid to ReportUserActivity
                                // under the key "REPORT_USER_ID".
                                Intent intent = new Intent(getNowContext(),ReportUserActivity.class);
                                intent.putExtra("REPORT_USER_ID",dynamicCommonListModel.getUid());
                                startActivity(intent);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    private void deleteCommon(String id) {

        // On success the current list is reloaded from page 1.
        Api.deleteDynamicCommon(id, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                // A response code of 1 means success; any other code shows the server message as a
                // toast.
                if(StringUtils.toInt(jsonRequestBase.getCode())==1){
                    page = 1;
                    requestGetData();
                }else{
                    ToastUtils.showLong(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Advances the shared page and loads the next page of the list on screen. On the comment tab
     * with page 1 loaded, this requests page 2 of comments.
     */
    @Override
    public void onLoadMoreRequested() {
        page ++;
        requestGetData();
    }

    /**
     * 初始化Xbanner图片
     */
    private void initXbanner() {
        // Each banner item is an ImageListBean from bannerData, loaded into the image view of the
        // item layout.
        rewardBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                ImageListBean itemBean = (ImageListBean) model;
                ImageView imageview = view.findViewById(R.id.custom_imageview_layout);
                GlideUtils.loadImgToView(itemBean.getImg(),imageview);
            }
        });
        rewardBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates the indicator as "position+1/imgSize"; the banner reports positions from
                // 0.
                rewardImgIndTv.setText((position+1)+"/"+ imgSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rewardBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                //如果显示的是视频封面，则点击图片时进入视频播放页面
                if(videoPlayerIv.getVisibility()==View.VISIBLE){
                    Intent intent = new Intent(DynamicDetailActivity.this,CuckooSmallVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL",rewardData.getVideo_url());
                    intent.putExtra("COVER_URL",rewardData.getCover_url());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends a reply to the comment in replyId; an empty input shows a toast and sends nothing.
     */
    private void replyCommon() {
        String content = et_input.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showLong(getString(R.string.please_input_content));
            return;
        }
        Api.doRequestReplyCommon(content, dynamicId, replyId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if(StringUtils.toInt(jsonRequestBase.getCode())==1){

                    // On success the input and hint are reset, replyId is cleared so the next send
                    // is a new comment, the keyboard is hidden, and the selected list reloads from
                    // page 1.
                    ToastUtils.showLong(""+jsonRequestBase.getMsg());
                    et_input.setText("");
                    et_input.setHint(getString(R.string.say_something)+"...");
                    replyId = "";
                    KeyboardUtils.hideSoftInput(DynamicDetailActivity.this);
                    page = 1;
                    requestGetData();
                }else{
                    ToastUtils.showLong(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Posts a new comment on this post with the stored user id and token; an empty input shows a
     * toast and sends nothing.
     */
    private void clickPublishCommon() {

        String content = et_input.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showLong(getString(R.string.please_input_content));
            return;
        }
        Api.doRequestPublishCommon(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), content
                , dynamicId, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if(StringUtils.toInt(jsonRequestBase.getCode())==1){
                    // On success the input is cleared, the keyboard hidden, and the selected list
                    // reloads from page 1.
                    ToastUtils.showLong(""+jsonRequestBase.getMsg());
                    et_input.setText("");
                    page = 1;
                    KeyboardUtils.hideSoftInput(DynamicDetailActivity.this);
                    requestGetData();
                }else{
                    ToastUtils.showLong(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Loads the current page of the selected list: comments when ListType is 0, otherwise the zan
     * list.
     */
    private void requestGetData() {
        if (ListType == 0){
            getCommonList();
        }else {
            getZanList();
        }
    }

    /**
     * Loads one page of the zan list into zanList. Page 1 replaces the list and re-enables
     * load-more; later pages append.
     */
    private void getZanList() {
        Api.doRequestGetDynamicZanList(dynamicId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonRequestDoGetDynamicZanList jsonRequestDoGetDynamicZanList = JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicZanList.class);
                if(StringUtils.toInt(jsonRequestDoGetDynamicZanList.getCode())==1){
                    if (page == 1) {
                        zanList.clear();
                        dynamicGoodsAdapter.setEnableLoadMore(true);
                        // The count shown is the size of page 1 only; a first page of 10 entries
                        // shows the do_goods text followed by " 10".
                        tvGoodsNum.setText(getString(R.string.do_goods) + " " +jsonRequestDoGetDynamicZanList.getData().size());
                    }

                    zanList.addAll(jsonRequestDoGetDynamicZanList.getData());
                    // An empty page ends paging for this list until a page-1 load turns load-more
                    // back on.
                    if(jsonRequestDoGetDynamicZanList.getData().size()==0){
                        dynamicGoodsAdapter.loadMoreEnd();
                        dynamicGoodsAdapter.setEnableLoadMore(false);
                    }else {
                        dynamicGoodsAdapter.loadMoreComplete();
                    }

                }else{
                    ToastUtils.showLong(jsonRequestDoGetDynamicZanList.getMsg());
                }
                //数据更新
                dynamicGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads one page of comments into commonList, with the same page-1 replace, append and
     * empty-page rules as getZanList.
     */
    private void getCommonList() {
        Api.doRequestGetDynamicCommonList(dynamicId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("GetDynamicCommonList",s);
                JsonRequestDoGetDynamicCommonList jsonRequestDoGetDynamicCommonList = JsonRequestBase.getJsonObj(s, JsonRequestDoGetDynamicCommonList.class);
                if(StringUtils.toInt(jsonRequestDoGetDynamicCommonList.getCode())==1){
                    if (page == 1) {
                        commonList.clear();
                        dynamicCommonAdapter.setEnableLoadMore(true);
                        // As with the zan list, the comment count shown is the size of the first
                        // page.
                        tvEvaluateNum.setText(getString(R.string.comment) + " "+jsonRequestDoGetDynamicCommonList.getList().size());
                    }

                    commonList.addAll(jsonRequestDoGetDynamicCommonList.getList());
                    if(jsonRequestDoGetDynamicCommonList.getList().size()==0){
                        dynamicCommonAdapter.loadMoreEnd();
                        dynamicCommonAdapter.setEnableLoadMore(false);
                    }else {
                        dynamicCommonAdapter.loadMoreComplete();
                    }

                }else{
                    ToastUtils.showLong(jsonRequestDoGetDynamicCommonList.getMsg());
                }
                //数据更新
                dynamicCommonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests both lists and the post; the three calls run independently, so their replies can
     * come back in any order.
     */
    @Override
    protected void initData() {

        getZanList();
        getCommonList();
        //请求数据
        showLoadingDialog(getString(R.string.loading));
        getRewardData(0);
    }

    /**
     * Loads the post. requestStatus 0 fills the whole header; any other value only refreshes the
     * like icon and the gift users, which is what the like and gift flows use.
     */
    private void getRewardData(int requestStatus){
        Api.getDynamicData(dynamicId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideLoadingDialog();
                JsonRequestRewardDynamic jsonRequestRewardDynamic = JSON.parseObject(s, JsonRequestRewardDynamic.class);
                // On a code other than 1, the server message is shown and rewardData keeps its
                // earlier value.
                if(jsonRequestRewardDynamic.getCode()==1){
                    rewardData = jsonRequestRewardDynamic.getData();

                    if(requestStatus==0){
                        fillUIData(rewardData);
                    }else{
                        toSetFollwData(rewardData);
                    }
                    //是否显示送礼弹框
                    if(isShowGiftDialog){
                        // Rewarding your own post is refused. isShowGiftDialog is cleared
                        // before this early return.
                        if(SaveData.getInstance().id.equals(rewardData.getUid())){
                            ToastUtils.showShort(getString(R.string.cant_reward_self));
                            isShowGiftDialog = false;
                            return;
                        }
                        showSendGiftView();
                        isShowGiftDialog = false;
                    }
                }else{
                    ToastUtils.showShort(jsonRequestRewardDynamic.getMsg());
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Partial refresh after a like or a gift: sets the like icon from is_like (1 means liked) and
     * copies every gift user.
     */
    private void toSetFollwData(RewardDynamic mData) {

        //点赞状态
        if(StringUtils.toInt(mData.getIs_like())==1){
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        }else{
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }

        giftUserList.clear();
        giftUserList.addAll(mData.getGift_user_list());
    }

    /**
     * 填充UI数据
     */
    private void fillUIData(RewardDynamic mData) {

        //头像昵称
        String user_head_img = mData.getAvatar();

        // Loads the author avatar; the last argument is 0.
        Utils.loadHttpIconImg(this, user_head_img, rewardHeadIv,0);
        user_nickname = mData.getUser_nickname();
        uid = mData.getUid();
        is_black = mData.getIs_black();
        rewardNickNameTv.setText(user_nickname);
        NickNameUtils.setNickNameColor(this.rewardNickNameTv,mData.getUser_name_colors());
//        最上层用户数据标签
        userSexAgeView.setDatas("sex",mData.getSex(),mData.getAge()+"");
        // Each level label is hidden when its image URL is empty and is still handed its name and
        // image.
        accompanyLevelView.setVisibility(TextUtils.isEmpty(mData.getPlayer_level_img())?View.GONE:View.VISIBLE);
        userLevelView.setVisibility(TextUtils.isEmpty(mData.getTalker_level_img())?View.GONE:View.VISIBLE);
        accompanyLevelView.setUserLevelData("accompany",mData.getSex(),mData.getPlayer_level_name() + "",mData.getPlayer_level_img());
        userLevelView.setUserLevelData("user",mData.getSex(),mData.getTalker_level_name() + "",mData.getTalker_level_img());

        //        内容文字展示
        if(!TextUtils.isEmpty(mData.getMsg_content())){
            List<AtUserBean> atUserBeanList = getAtNameBean(mData.getAt_user_nickname(),mData.getAt_uid());
            SpannableStringBuilder edit = new  TextColorUtils().
                    getAtName(atUserBeanList,mData.getMsg_content());
            rewardContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            rewardContentTv.setText(edit);
        }
        //        图片展示
         imgList = mData.getImg_list();
        bannerData.clear();
        if(imgList.size()>0){          //图片列表
            rewardImgRl.setVisibility(View.VISIBLE);
            videoPlayerIv.setVisibility(View.GONE);
            bannerData.addAll(imgList);
            rewardImgIndTv.setText("1"+"/"+imgList.size());
            imgSize = ""+imgList.size();
        }else if(!TextUtils.isEmpty(mData.getCover_url())){                         //显示封面
            rewardImgRl.setVisibility(View.VISIBLE);
            videoPlayerIv.setVisibility(View.VISIBLE);
            ImageListBean b = new ImageListBean();
            b.setImg(mData.getCover_url());
            bannerData.add(b);
            rewardImgIndTv.setText("1/1");
            imgSize = "1";
        }else{                                                                      //都不显示
            rewardImgRl.setVisibility(View.GONE);
        }
        // The banner is always reset with bannerData, which is empty when the image area is
        // hidden.
        rewardBanner.setBannerData(R.layout.banner_mormal_layout, bannerData);
        rewardBanner.startAutoPlay();                   //开启轮播
//        礼物弹框用户头像
        //最多显示八个头像
        giftUserList.clear();
        // Copies at most the first 8 gift users, indexes 0 through 7.
        for (int i = 0; i < mData.getGift_user_list().size(); i++) {
            if(i>=8){
                break;
            }
            giftUserList.add(mData.getGift_user_list().get(i));
        }

        timeTv.setText(mData.getPublish_time());
        // When the city is empty the location view is hidden; otherwise it shows the city.
        locationTv.setText(mData.getPublish_time());

        if(!TextUtils.isEmpty(mData.getCity())){
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(mData.getCity());
        }else{
            locationTv.setVisibility(View.GONE);
            locationTv.setText(mData.getCity());
        }

        //点赞状态
        if(StringUtils.toInt(mData.getIs_like())==1){
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_s);
        }else{
            rewardIsLikeIv.setImageResource(R.mipmap.ic_dynamic_thumbs_up_n);
        }

        // Built from the author's uid and is_black for the more dialog; the more button does
        // nothing until this exists.
        targetUserData = new TargetUserData();
        targetUserData.setUid(""+uid);
        targetUserData.setIs_black(is_black);

        //贵族图标
        mIvNobleImg.setVisibility(TextUtils.isEmpty(mData.getNoble_img()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadNubleToView(mData.getNoble_img(), mIvNobleImg);
    }

    /**
     * The annotation binds four views from the activity layout. The two header tabs reach this
     * method through the listeners set in initView.
     */
    @Override
    @OnClick({R.id.reward_back_iv, R.id.spot_iv,R.id.reward_islike_iv,R.id.portrait_iv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reward_back_iv:
                finish();
                break;
            case R.id.reward_islike_iv:
                // Liking is ignored until the post has loaded, since the request needs its id.
                if (rewardData == null) {
                    break;
                }
                Api.doRequestDynamicLike(SaveData.getInstance().getId(),
                        SaveData.getInstance().getToken(), rewardData.getId() + "", new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                                if (StringUtils.toInt(jsonRequestBase.getCode()) == 1) {
                                    // After a successful like, the post status, like icon and gift
                                    // users are refreshed, the zan list reloads from page 1, and
                                    // the comment list reloads as well when its tab is selected.
                                    getRewardData(1);
                                    page = 1;
                                    getZanList();
                                    if (ListType == 0) {
                                        getCommonList();
                                    }
                                }
                            }
                        });
                break;

            case R.id.spot_iv:
        // The more dialog needs targetUserData, which fillUIData creates.
        if (targetUserData == null) {
            break;
        }
        // setHaveBlackBtn is called with false before the dialog is built, and the dialog uses the
        // share invite URL.
        targetUserData.setHaveBlackBtn(false);
        //                更多数据显示
        CuckooShareDialog dialog = new CuckooShareDialog(this, targetUserData,"");
        dialog.setShareUrl(CommonUtils.getShareInviteUrl());
        dialog.show();
        dialog.setClickBlackListener(new CuckooShareDialog.ClickBlackListener() {
            @Override
            public void onClickBlackListener() {
                // The dialog's blacklist action toggles the author's blacklist state through
                // toMoveBlackList.
                toMoveBlackList();
            }

            @Override
            public void onDeleteVideoListener(String userId) {

            }
        });
                break;

            case R.id.portrait_iv:
                Common.jumpUserPage(this, "" + uid);
                break;
            case R.id.tv_evaluate_num:
                setectCommit();
                break;
            case R.id.tv_goods_num:
                selectGood();
                break;
        }
    }

    /**
     * Selects the zan tab: it gets the first color and the selected background, the comment tab
     * gets the second color and no background, and the list reloads.
     */
    private void selectGood() {
        ListType = 1;
        tvGoodsNum.setTextColor(Color.parseColor("#9563F7"));
        tvEvaluateNum.setTextColor(Color.parseColor("#999999"));
        tvGoodsNum.setBackgroundResource(R.drawable.bg_dynamic_select);
        tvEvaluateNum.setBackgroundResource(0);
        doClickAdapter();
    }

    /**
     * Mirror of selectGood for the comment tab; also runs at startup from initCommon.
     */
    private void setectCommit() {

        ListType = 0;
        tvEvaluateNum.setTextColor(Color.parseColor("#9563F7"));
        tvGoodsNum.setTextColor(Color.parseColor("#999999"));
        tvEvaluateNum.setBackgroundResource(R.drawable.bg_dynamic_select);
        tvGoodsNum.setBackgroundResource(0);
        doClickAdapter();
    }

    private void doClickAdapter() {
        // Both lists get fresh layout managers on every switch.
        ContentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        GoodsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        if (ListType == 0) {
            // The header is removed from both adapters before it is added to the selected one. An
            // Android view can have only one parent, and the header may still be attached to the
            // other list.
            dynamicGoodsAdapter.removeAllHeaderView();
            dynamicCommonAdapter.removeAllHeaderView();
            dynamicCommonAdapter.addHeaderView(headView);
            // Only one RecyclerView is visible at a time; the visible one gets its adapter set
            // again.
            ContentRecycleView.setVisibility(View.VISIBLE);
            GoodsRecycleView.setVisibility(View.GONE);
            ContentRecycleView.setAdapter(dynamicCommonAdapter);
        } else {
            dynamicCommonAdapter.removeAllHeaderView();
            dynamicGoodsAdapter.removeAllHeaderView();
            dynamicGoodsAdapter.addHeaderView(headView);
            ContentRecycleView.setVisibility(View.GONE);
            GoodsRecycleView.setVisibility(View.VISIBLE);
            GoodsRecycleView.setAdapter(dynamicGoodsAdapter);
        }
        // Loads the newly selected list from page 1.
        page = 1;
        requestGetData();
    }

    /**
     * 拉黑用户
     */
    private void toMoveBlackList() {
        // Toggles the author's blacklist state. After the server accepts, the IM blacklist is
        // updated to match the local is_black value and that flag is flipped: 1 becomes 0 and
        // removes the user, anything else becomes 1 and adds them.
        Api.doRequestBlackUser(""+uid, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if(jsonRequestBase.getCode()==1){
                    if(targetUserData.getIs_black()==1){
                        targetUserData.setIs_black(0);
                        // Results of the IM blacklist call are ignored, so the local flag changes
                        // even if this call fails.
                        IMHelp.deleteBlackUser(""+uid, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onError(int i, String s) { }

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) { }
                        });

                    }else{
                        targetUserData.setIs_black(1);
                        IMHelp.addBlackUser(""+uid, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onError(int i, String s) { }

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) { }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) { }
        });
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        // Activity layout that holds both lists, the input field, the animation views and the
        // bound top bar.
        return R.layout.activity_reward_dynamic;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    /**
     * 打开送礼弹窗
     */
    protected void showSendGiftView() {
        //弹窗填充数据

        giftDialogFragment = new GiftNormalWhiteView(getNowContext(),""+rewardData.getUid(),"6");
        // Builds the gift dialog for the post author, with "6" as its third argument and the
        // author nickname as its title; it needs rewardData to be loaded.
        giftDialogFragment.setNickNamw(""+user_nickname);
        giftDialogFragment.setDoSendGiftListen(new GiftNormalWhiteView.DoSendGiftListen() {
            @Override
            public void onSendGiftData(String sendNum, String giftId,boolean isBag) {

                // The gift is sent through SendGiftUtils first. toRewardDynamic runs only after
                // that reports success. Running short of money opens a recharge prompt instead.
                // toSendGift takes the count before the gift id.
                SendGiftUtils.toSendGift("1",rewardData.getUid(),sendNum,giftId,isBag,new SendGiftUtils.SendGiftListener(){
                    @Override
                    public void onSendGiftListener(LiveGiftToBean liveGiftToBean) {
                        toRewardDynamic(giftId,sendNum,isBag);
                    }

                    @Override
                    public void onSendGiftRechargeLostener() {
                        YouXinStyleTextDialog infoDialog = new YouXinStyleTextDialog(getNowContext());
                        infoDialog.setContent(getString(R.string.money_insufficient),getString(R.string.cancel),getString(R.string.to_rechange));
                        infoDialog.show();
                        infoDialog.setSelectItemListener(new YouXinStyleTextDialog.SelectItemListener() {
                            @Override
                            public void onConfimClickListener() {
                                ARIntentCommon.jumpRechange();
                            }
                            @Override
                            public void onCancleClickListener() { }
                        });
                    }
                });
            }
        });
        // Shown with an empty fragment tag.
        giftDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 打赏页面逻辑处理
     * @param giftId
     * @param giftNum
     * @param isBag
     */
    public void toRewardDynamic(String giftId,String giftNum,boolean isBag) {

        // Bag gifts and purchased gifts go to different endpoints; every other argument is the
        // same for both.
        String url = isBag ? "/gift_api/send_gift_bag_giving" : "/gift_api/send_gift_giving";
        // Passes the author uid, "1", the post id, the gift count and the gift id.
        Api.toReSendGift(url, "" + rewardData.getUid(),"1", "" + rewardData.getId(),giftNum,giftId, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LiveSendGiftBackBean jsonRequestSendGift = new Gson().fromJson(s, LiveSendGiftBackBean.class);
                // On success the dialog's bag data reloads, the gift animation is queued, the post
                // status is refreshed through getRewardData(1), and an SVGA animation plays when
                // the response names one.
                if (jsonRequestSendGift.getCode() == 1) {
                    //更新余额
                    giftDialogFragment.requestBagData();
                    //刷新礼物幕布
                    CustomMsgPrivateGift customMsgPrivateGift = new CustomMsgPrivateGift();
                    customMsgPrivateGift.fillData(jsonRequestSendGift.getData());
                    if (ll_gift_content!=null){
                        pushGiftMsg(customMsgPrivateGift);
                    }

                    getRewardData(1);
                    //Send SVGA
                    String prop_svga = jsonRequestSendGift.getData().getProp_svga();
                    if(!TextUtils.isEmpty(prop_svga)){
                        NormalSendGiftMsg normalSendGiftMsg = new NormalSendGiftMsg();
                        normalSendGiftMsg.setSvga(prop_svga);
                        svga_view.addSvgAGiftMsg(normalSendGiftMsg);
                    }
                }
                // The server message is shown whether or not the gift succeeded.
                ToastUtils.showLong(jsonRequestSendGift.getMsg());
            }
        });
    }

    /**
     * Turns the gift reply into an animation model and queues it on the gift container.
     */
    private void pushGiftMsg(CustomMsgPrivateGift customMsgPrivateGift) {
        GiftAnimationModel giftAnimalModel = GiftUtils.getGiftModel(customMsgPrivateGift);
        if(ll_gift_content!=null){
            ll_gift_content.addGift(giftAnimalModel);
        }
    }

    /*
     * Get the user data in the comment
     * @param name1
     * @param id1
     * @return
     */
    public List<AtUserBean> getAtNameBean(String name1,String id1){
        // Pairs the i-th name with the i-th id and prefixes each name with "@". For "a,b" and
        // "11,22" the result is (11,"@a") and (22,"@b"). id1 must have at least as many
        // comma-separated entries as name1, and an empty name1 still gives one entry, with the
        // text "@".
        String name[] = name1.split(",");
        String id[] = id1.split(",");
        List<AtUserBean> atUserBeanList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            atUserBeanList.add(new AtUserBean(id[i],"@"+name[i]));
        }
        return atUserBeanList;
    }

    @Override
    protected void initSet() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Stops the two animation handlers started in initView; each is null-checked first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止动画显示
        if (svga_view != null){
            svga_view.stopSvgAHandel();
        }
        if(ll_gift_content!=null){
            ll_gift_content.stopHandel();
        }
    }
}
