/*
 * Runs a one-to-one chat screen with one other user, built entirely from the PrivateChatUserInfo
 * passed in the "chatInfo" intent extra. initData reads that object, sends an IM friend request,
 * configures the ChatView's input and message layouts, and fills the header, background and chat
 * bubbles. A gift sent from the input layout is sent as a message, triggers an HTTP refresh of the
 * friendship level, and queues banner and SVGA animations. EventBus subscribers animate gifts
 * arriving from this same peer and react to send events. The SVGA queue is started in initView and
 * stopped again on back press or destroy.
 */
package com.daldenor.voice.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.GlobalVariable;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.bean.JsonRequestDoPrivateChat;
import com.ixnenor.common.bean.PrivateChatUserInfo;
import com.ixnenor.common.event.SendGiftMessageEvent;
import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.newgift.json.LiveGiftToBean;
import com.ixnenor.common.newgift.newanim.anim.model.GiftAnimationModel;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.VideoLineCommon;
import com.buguniaokj.tencent.qcloud.tim.uikit.event.OtoSvgaEvent;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.buguniaokj.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.interfaces.JsonCallback;
import com.lzy.okgo.callback.StringCallback;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.chat.ChatView;
import com.daldenor.voice.event.RefreshMsgChatBackEvent;
import com.daldenor.voice.event.RefreshMsgNumEvent;
import com.daldenor.voice.event.SendMessageEvent;
import com.daldenor.voice.json.JsonRequestDoLoveTheUser;
import com.daldenor.voice.modle.NormalSendGiftMsg;
import com.daldenor.voice.modle.custommsg.CustomMsgPrivateGift;
import com.daldenor.voice.ui.ChatSettingActivity;
import com.daldenor.voice.ui.OrderDetailsActivity;
import com.daldenor.voice.ui.ReceivingCenterDetailsActivity;
import com.daldenor.voice.ui.WebViewActivity;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.utils.GiftUtils;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.GiftAnimationContentView;
import com.daldenor.voice.widget.UserDefaultInfoView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnFollowUserChatActivity extends BaseActivity {

    @BindView(R.id.user_best_friend_rl)
    RelativeLayout bestFriendRl;
    @BindView(R.id.user_best_friend_tv)
    TextView bestFriendTv;
    @BindView(R.id.user_avater_top)
    CircleImageView topUserAvatar;
    @BindView(R.id.user_location_top)
    TextView topUserLocation;
    @BindView(R.id.user_nickname_top)
    TextView topUserNickname;
    @BindView(R.id.user_sign_top)
    TextView topUserSign;
    @BindView(R.id.user_default_view)
    UserDefaultInfoView user_default_view;
    @BindView(R.id.chat_view)
    ChatView chat_view;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.sex_age_usa)
    UserInfoLabelView userSexAgeView;
    @BindView(R.id.rl_msg)
    RelativeLayout chatWithBacRl;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.top_user_info_ll)
    RelativeLayout userInfoRl;
    @BindView(R.id.user_avater)
    CircleImageView user_avater;
    @BindView(R.id.is_attributr_tv)
    TextView attributeTv;
    /**
     * Set once in initData from the intent extra; every click handler, callback and subscriber
     * reads it, so initData must have run and the extra must be present before any of them fire.
     */
    private PrivateChatUserInfo unFollowChatInfo;
    /**
     * Only ever receives the full avatar URL built by Utils.getCompleteImgUrl in initData.
     */
    private final ArrayList<String> rollPath = new ArrayList<>();
    /**
     * This view and ll_gift_content are looked up with findViewById in initView rather than bound
     * by annotation, so later uses check them for null first.
     */
    VoiceRoomSvgaView svga_view;
    GiftAnimationContentView ll_gift_content;

    @Override
    protected int getLayoutRes() {
        return R.layout.un_follow_user_chat;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);  // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        svga_view= findViewById(R.id.svga_view);
        ll_gift_content=findViewById(R.id.ll_gift_content);
        // Starts the SVGA queue handler. It is stopped in onBackPressed and in onDestroy.
        svga_view.startSvgAHandel();
    }

    /**
     * 加好友
     */
    public void addFriend() {
        // An empty peer id returns early, so no friend application is sent for a blank id.
        if (TextUtils.isEmpty(unFollowChatInfo.getId())){
            return;
        }
        // The application carries the peer id plus fixed wording and source strings; it is sent
        // every time this screen's data is initialised.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(unFollowChatInfo.getId());
        application.setAddWording("add_friend");
        application.setAddSource("android");
        // A successful result is ignored; only a failure reaches the user, as a toast of the error
        // code and description.
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort("Error code = " + i + ", desc = " + s);
            }
        });

    }

    @Override
    protected void initData() {
        // The cast assumes the caller put a PrivateChatUserInfo under "chatInfo"; the lines below
        // dereference it without a null check.
        unFollowChatInfo = (PrivateChatUserInfo) this.getIntent().getSerializableExtra("chatInfo");
        addFriend();
        // The friendship level is shown with a "Lv." prefix, for example level 3 gives "Lv.3";
        // refreshFriendLevel later rewrites the same label.
        bestFriendTv.setText("Lv."+unFollowChatInfo.getFriendship_level());
        // A C2C conversation keyed by the peer's id is handed to the chat view before the input
        // and message layouts are configured with the same id.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(unFollowChatInfo.getId());
        chatInfo.setChatName(unFollowChatInfo.getUser_nickname());
        chat_view.setChatInfo(chatInfo);//聊天内容
        // Payment is required only when is_pay equals the int 1, while player mode compares
        // is_player with the string "1".
        chat_view.getChatLayout().getInputLayout().setNeedCharge(unFollowChatInfo.getIs_pay()==1);
        chat_view.getChatLayout().getInputLayout().setIsFree(unFollowChatInfo.getIs_free());
        chat_view.getChatLayout().getInputLayout().setUserId(this,unFollowChatInfo.getId());
        chat_view.getChatLayout().getInputLayout().setIsPlayWith("1".equals(unFollowChatInfo.getIs_player()));
        chat_view.getChatLayout().setUserId(unFollowChatInfo.getId());
        chat_view.getChatLayout().getInputLayout().setVisibility(View.VISIBLE);
        chat_view.getChatLayout().getMessageLayout().setData(unFollowChatInfo);
        chat_view.getChatLayout().getMessageLayout().setAvatarRadius(50);
        // With a background URL the image is loaded asynchronously by Glide; without one a fixed
        // light grey colour is applied at once.
        if (!TextUtils.isEmpty(unFollowChatInfo.getChat_bg())){
            LoadImgToBackground(this, unFollowChatInfo.getChat_bg(), chatWithBacRl);
        }else {
            chatWithBacRl.setBackgroundColor(Color.parseColor("#F5F7FA"));
        }
        // The local user's bubble goes on the right and the peer's on the left; each is downloaded
        // on its own background thread.
        if (!TextUtils.isEmpty(unFollowChatInfo.getUser_chat_bubble())){
            initNetWorkImage(unFollowChatInfo.getUser_chat_bubble(), "right");
        }
        if (!TextUtils.isEmpty(unFollowChatInfo.getTouser_chat_bubble())) {
            initNetWorkImage(unFollowChatInfo.getTouser_chat_bubble(), "left");
        }
        chat_view.getChatLayout().getMessageLayout().setOtherClickListener(new MessageLayout.OtherClickListener() {
            @Override
            public void onVideoLineClick(int type) {
                // Message codes 95 and 96 start a video call and 93 and 94 a voice call to the
                // peer; any other code is ignored.
                switch (type) {
                    case 95:
                    case 96:
                        VideoLineCommon.callVideo(UnFollowUserChatActivity.this, unFollowChatInfo.getId(),0);
                        break;
                    case 93:
                    case 94:
                        VideoLineCommon.callVoice(UnFollowUserChatActivity.this,unFollowChatInfo.getId());
                        break;

                }
            }

            @Override
            public void onOrderMsgClick(String orderId, int type) {
                // Type 1 opens order details with the id under "id"; every other type opens the
                // receiving-center details under "orderid". Prefixing "" turns the id into a
                // string, so a null id becomes the text "null".
                if (type == 1) {
                    Intent intent = new Intent(UnFollowUserChatActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("id", "" + orderId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(UnFollowUserChatActivity.this, ReceivingCenterDetailsActivity.class);
                    intent.putExtra("orderid", "" + orderId);
                    startActivity(intent);
                }

            }
        });
        // The age is converted to text by appending an empty string.
        userSexAgeView.setDatas("sex", unFollowChatInfo.getSex(), unFollowChatInfo.getAge() + "");
        BGViewUtil.loadUserIcon(unFollowChatInfo.getAvatar(), user_avater);
        tvUserName.setText(unFollowChatInfo.getUser_nickname());
        // Only is_vip equal to 1 turns the nickname red; otherwise the layout's default colour
        // stays.
        if (unFollowChatInfo.getIs_vip()==1){
            tvUserName.setTextColor(getResources().getColor(R.color.red));
        }
        rollPath.add(Utils.getCompleteImgUrl(unFollowChatInfo.getAvatar()));
        user_default_view.setView(0, unFollowChatInfo.getLevel(), unFollowChatInfo.getIncome_level());
        user_default_view.setLlAgeSexView(unFollowChatInfo.getAge(), unFollowChatInfo.getSex());

        // Followed users get the followed icon with no text; others get the no_attribute text on
        // the blue attention background. loveThisPlayer applies the same two states after a
        // toggle.
        if (unFollowChatInfo.getIs_attention() == 1) {
            attributeTv.setText("");
            attributeTv.setBackgroundResource(R.mipmap.chat_followed_icon);
        } else {
            attributeTv.setText(this.getString(R.string.no_attribute));
            attributeTv.setBackgroundResource(R.drawable.blue_attention);
        }

            GlideUtils.loadImgToView(unFollowChatInfo.getAvatar(), topUserAvatar);
            topUserLocation.setText(unFollowChatInfo.getCity());
            topUserNickname.setText(unFollowChatInfo.getUser_nickname());
            // Builds the label line: labels [a, b, c] give the label prefix followed by "a、b、c",
            // since the separator is appended after every item except the last index; an empty
            // list gives the no_sign text instead.
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.label)+"：");
            if (unFollowChatInfo.getLabel().size() == 0) {
                sb.append(getString(R.string.no_sign));
            } else {
                for (int i = 0; i < unFollowChatInfo.getLabel().size(); i++) {
                    if (i == unFollowChatInfo.getLabel().size() - 1) {
                        sb.append(unFollowChatInfo.getLabel().get(i));
                    } else {
                        sb.append(unFollowChatInfo.getLabel().get(i));
                        sb.append("、");
                    }

                }
            }
            topUserSign.setText(sb.toString());

        // When a gift is sent from the input panel, the gift message goes into the chat first,
        // then the friendship level is refetched and the gift animations are queued locally.
        chat_view.getChatLayout().getInputLayout().setChatInputSendGiftListener(new InputLayout.ChatInputSendGiftListener() {
            @Override
            public void sendGiftMsgListener(MessageInfo messageInfo, LiveGiftToBean liveGiftToBean, boolean b) {
                chat_view.getChatLayout().sendMessage(messageInfo, false);
                //刷新亲密度
                        refreshFriendLevel();
                //显示礼物svga
                toshowGiftSvga(liveGiftToBean);
            }
        });
        // The "isShowDialog" extra, false when absent, opens the gift panel as soon as the screen
        // is set up.
        boolean isShow = this.getIntent().getBooleanExtra("isShowDialog", false);
        if (isShow) {
            chat_view.getChatLayout().getInputLayout().showSendGiftFragment();
        }
    }

    /**
     * Glide decodes the URL as a bitmap and wraps it in a BitmapDrawable set as the view's
     * background; if loading never succeeds, onResourceReady is not called and the background is
     * left unchanged.
     */
    public void LoadImgToBackground(Activity activity, String url, final RelativeLayout view) {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        view.setBackgroundDrawable(drawable);
                    }
                });
    }
    /**
     * Converts the gift message into an animation model and adds it to the gift banner view when
     * that view exists.
     */
    private void pushGiftMsg(CustomMsgPrivateGift customMsgGift) {
        GiftAnimationModel giftAnimationModel = GiftUtils.getGiftModel(customMsgGift);
        if (ll_gift_content != null) {
            ll_gift_content.addGift(giftAnimationModel);
        }
    }


    /**
     * Every gift is filled into a CustomMsgPrivateGift and pushed to the banner view; a
     * full-screen SVGA is queued only when the gift carries a non-empty prop_svga path.
     */
    public void toshowGiftSvga(LiveGiftToBean liveGiftToBean){
        CustomMsgPrivateGift customMsgGift = new CustomMsgPrivateGift();
        customMsgGift.fillData(liveGiftToBean);
        if (ll_gift_content != null) {
            pushGiftMsg(customMsgGift);
        }
        String propSvga = liveGiftToBean.getProp_svga();
        if (!TextUtils.isEmpty(propSvga)) {
            NormalSendGiftMsg giftMsg = new NormalSendGiftMsg();
            giftMsg.setSvga(propSvga);
            svga_view.addSvgAGiftMsg(giftMsg);
        }
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    /**
     * Bound to six view ids. Close goes through onBackPressed so its cleanup runs, and
     * close_user_info hides the header with INVISIBLE, which keeps its layout space.
     */
    @OnClick({R.id.close, R.id.attention, R.id.top_user_info_ll, R.id.user_best_friend_rl, R.id.is_attributr_tv,R.id.close_user_info})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;
            case R.id.is_attributr_tv:
                loveThisPlayer();
                break;
            case R.id.top_user_info_ll:
                Common.jumpUserPage(this, unFollowChatInfo.getId());
                break;
            case R.id.attention:
                Intent intent = new Intent(this,ChatSettingActivity.class);
                intent.putExtra("uid",unFollowChatInfo.getId());
                startActivity(intent);
                break;
            case R.id.user_best_friend_rl:
                // Opens the friendship explanation page using the friend_info URL from the app's
                // initial configuration data.
                WebViewActivity.openH5Activity(this, true, getString(R.string.best_frend_tip), ConfigModel.getInitData().getApp_h5().getFriend_info());
                break;
                case R.id.close_user_info:
                userInfoRl.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Delivered on the main thread; only gifts whose sender id equals this peer's id are animated
     * here, so gifts for other conversations are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoSvgaEvent(OtoSvgaEvent otoSvgaEvent) {
        Log.e("ChatMangerKit", otoSvgaEvent.getGiftToBean().getSendId());
        if (otoSvgaEvent.getGiftToBean().getSendId().equals(unFollowChatInfo.getId())) {
            toshowGiftSvga(otoSvgaEvent.getGiftToBean());
        }
    }


    /**
     * Hides the soft keyboard whenever a SendMessageEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageEvent(SendMessageEvent sendMessageEvent) {
        chat_view.getChatLayout().getInputLayout().hideSoftInput();
    }

    /**
     * Shares its name with the handler above; EventBus dispatches by parameter type, so this one
     * reacts only to SendGiftMessageEvent and opens the gift panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageEvent(SendGiftMessageEvent sendMessageEvent) {
        chat_view.getChatLayout().getInputLayout().showSendGiftFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The chat is fully reloaded only when the global flag is true on entry; the flag is then
        // set true, so the next resume reloads unless the flag is cleared in between.
        if(GlobalVariable.getInstance().isRefreshChatActivity){
            chat_view.getChatLayout().RefreshAll();
        }
        GlobalVariable.getInstance().setRefreshChatActivity(true);
    }

    @Override
    public void onBackPressed() {
        // Both refresh events are posted before the chat is torn down, so listening screens
        // refresh as this one closes.
        EventBus.getDefault().post(new RefreshMsgChatBackEvent());
        EventBus.getDefault().post(new RefreshMsgNumEvent());
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }
        // Teardown order: stop the animation handlers, destroy the C2C chat manager, then release
        // the message and input layouts, and only then finish.
        C2CChatManagerKit.getInstance().destroyChat();
        chat_view.getChatLayout().getMessageLayout().onDestoty();
        chat_view.getChatLayout().getInputLayout().onDestory();
        finish();
    }

    private void loveThisPlayer() {
        // Sends a follow toggle for the peer with uId and uToken.
        Api.doLoveTheUser(unFollowChatInfo.getId(), uId, uToken, new JsonCallback() {

            @Override
            public Context getContextToJson() {
                return getNowContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                JsonRequestDoLoveTheUser jsonRequestDoLoveTheUser = JsonRequestDoLoveTheUser.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                // On code 1 the icon follows the server's follow field (1 means followed), and the
                // server message is toasted. Any other code is only logged, and the icon is left
                // unchanged.
                if (jsonRequestDoLoveTheUser.getCode() == 1) {
                    if (jsonRequestDoLoveTheUser.getFollow() == 1) {
                        attributeTv.setText("");
                        attributeTv.setBackgroundResource(R.mipmap.chat_followed_icon);
                    } else {
                        attributeTv.setText(getString(R.string.no_attribute));
                        attributeTv.setBackgroundResource(R.drawable.blue_attention);
                    }
                    ToastUtils.showShort(jsonRequestDoLoveTheUser.getMsg());

                } else {
                    LogUtils.i("关注当前player:" + jsonRequestDoLoveTheUser.getMsg());
                }
            }
        });
    }

    @Override
    protected void onUserLeaveChatRoom(String completeUId) {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The animation handlers are stopped here as well because the activity can be destroyed
        // without passing through onBackPressed.
        super.onDestroy();
        if (svga_view != null) {
            svga_view.stopSvgAHandel();
        }
        if (ll_gift_content != null) {
            ll_gift_content.stopHandel();
        }

    }

    /**
     * Refetches the private-chat data for the peer, and only the friendship level label is updated
     * from it.
     */
    public void refreshFriendLevel() {
        Api.doPrivateChat(unFollowChatInfo.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                //解析数据
                JsonRequestDoPrivateChat jsonRequestDoPrivateChat = JsonRequestBase.getJsonObj(s, JsonRequestDoPrivateChat.class);
                // A null data payload is skipped silently; a non-1 code shows the server message
                // as a long toast; network errors are ignored.
                if (jsonRequestDoPrivateChat.getCode() == 1) {
                    PrivateChatUserInfo chatuserInfo = jsonRequestDoPrivateChat.getData();
                    if (chatuserInfo == null) return;
                    bestFriendTv.setText("Lv."+chatuserInfo.getFriendship_level());
                } else {
                    ToastUtils.showLong(jsonRequestDoPrivateChat.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * 加载服务器图片
     * left 表示left_bubble
     * right 表示right_bubble
     *
     * @param who
     */
    public void initNetWorkImage(String imgUrl, String who) {

        // The download runs on a new thread per call. A malformed URL or an undecodable stream
        // ends the thread quietly, and IO failures are only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                Bitmap btp = null;
                try {
                    url = new URL(imgUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream input = conn.getInputStream();
                    btp = BitmapFactory.decodeStream(input);
                    input.close();
                    if (btp == null) {
                        return;
                    }

                    // Ordinary images have no nine-patch chunk, so isNinePatchChunk is false and
                    // no bubble is set; only nine-patch bitmaps become stretchable bubble
                    // drawables, with an empty padding rect.
                    byte[] chunk = btp.getNinePatchChunk();
                    boolean result = NinePatch.isNinePatchChunk(chunk);
                    if (result) {
                        NinePatchDrawable bubble = new NinePatchDrawable(btp, chunk, new Rect(), null);
                        // Only "left" sets the peer's bubble; any other value, including "right",
                        // sets the local user's bubble.
                        if ("left".equals(who)) {
                            chat_view.getChatLayout().getMessageLayout().setLeftBubble(bubble);
                        } else {
                            chat_view.getChatLayout().getMessageLayout().setRightBubble(bubble);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
