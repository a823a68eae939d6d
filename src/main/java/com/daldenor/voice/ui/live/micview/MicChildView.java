/*
 * Shows one microphone seat: avatar, headwear frame, name, role badge, gift or charm count, mute
 * icon, volume state, emoji and speaking animation. A setData overload stores the seat type and
 * position and calls init, which draws either an occupied seat from the seat's user data or an
 * empty-seat placeholder, and then calls initTitle to set the role badge from the type. The type
 * and position fields persist between calls, so the shorter overloads reuse whatever an earlier
 * call stored. Other methods update parts of the seat on their own, such as the count after gifts,
 * emojis, the speaking frame and PK mode, and report avatar and count taps to a listener set from
 * outside.
 */
package com.daldenor.voice.ui.live.micview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.MicWheatBean;
import com.daldenor.voice.modle.WheatTypeBean;
import com.daldenor.voice.ui.live.VolumeView;
import com.daldenor.voice.ui.live.center.LiveRoomCenterView;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.LiveEmojiView;
import com.daldenor.voice.widget.RoomApertureView;
import com.daldenor.voice.widget.WebPRoomImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 麦位对应的View, 一般含有头像，姓名，类型，音量等
 */
public class MicChildView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "MicChildView";

    private Context context;
    private ImageView mIvAvatar;  //头像
    private TextView mTvHeadTitle;  //姓名
    private TextView mTvRole; //角色
    private RoomApertureView mApertureView;//光圈
    private VolumeView mVolumeView;   //音量
    /**
     * Seat kind read by init and initTitle: 1 host, 2 guest, 3 manager, any other value an
     * ordinary seat.
     */
    private int type = 0;
    /**
     * Shown in an empty ordinary seat's title and set only by the three-argument setData.
     */
    private int micPosition;  //麦位号
    private LiveEmojiView mEmojiView;
    private TextView mTvGiftNum;   //魅力，票数
    /**
     * User on this seat, or null when it is empty; passed back to the listener when the avatar is
     * tapped.
     */
    private MicWheatBean mWheatInfoBean;
    private ImageView mViewMuteStatus;//静音状态
    private ImageView mViewUserAvatarFrame;//头像框
    private WebPRoomImageView mViewUserMicFrame;//语音对应的webp
    private WebPRoomImageView mViewUserMicFrameLocal;//语音对应的webp
    private ChilcMicListener chilcMicListener;
    /**
     * Together with lastHeadWebpUrl, lets repeated init calls with the same headwear URL skip a
     * new Glide load; both are reset when the seat becomes empty.
     */
    private boolean isLoadingHeadWebp;
    private String lastHeadWebpUrl = "";

    public MicChildView(Context context) {
        super(context);
        initView(context);
    }

    public MicChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MicChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Keeps the stored type and micPosition, so the seat is redrawn with whatever an earlier
     * overload set.
     */
    public void setData(WheatTypeBean bean) {
        init(bean);
    }

    public void setData(WheatTypeBean bean, int type) {
        this.type = type;
        init(bean);
    }

    public void setData(WheatTypeBean bean, int type, int micPosition) {
        this.type = type;
        this.micPosition = micPosition;
        init(bean);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then added, so this RelativeLayout becomes
        // its only direct child.
        View rootView = inflate(context, R.layout.vlive_mic_child_layout, null);
        this.addView(rootView);
        this.context = context;
        mIvAvatar = (ImageView) rootView.findViewById(R.id.iv_head);
        // Avatar taps are debounced and ignored while no listener is set; the view's own onClick
        // handles only the count view.
        ClickUtils.applySingleDebouncing(mIvAvatar, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chilcMicListener == null) {
                    return;
                }
                chilcMicListener.onImgClickListener(mWheatInfoBean);
            }
        });
        mTvHeadTitle = (TextView) rootView.findViewById(R.id.name);
        mTvRole = (TextView) rootView.findViewById(R.id.icon_role);
        mApertureView = (RoomApertureView) rootView.findViewById(R.id.aperture_view);
        mVolumeView = (VolumeView) rootView.findViewById(R.id.volume_view);
        mEmojiView = (LiveEmojiView) rootView.findViewById(R.id.view_face);
        mTvGiftNum = (TextView) rootView.findViewById(R.id.tv_gift_num);
        mViewMuteStatus = (ImageView) rootView.findViewById(R.id.iv_mute_status);
        // These three are looked up from this view rather than rootView, which finds the same
        // views because rootView is already added as a child.
        mViewUserAvatarFrame = (ImageView) findViewById(R.id.view_avatar_frame_iv);
        mViewUserMicFrame = (WebPRoomImageView) findViewById(R.id.view_voice_frame);
        mViewUserMicFrameLocal = (WebPRoomImageView) findViewById(R.id.view_voice_frame_local);

        BGViewUtil.setWHSc(rootView.findViewById(R.id.parent_rl), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.findViewById(R.id.tv_gift_num).setOnClickListener(this);
        // Avatar width is known only after layout, so the aperture limit is set on the first
        // pre-draw and the listener then removes itself; a 120 px avatar gives a maximum aperture
        // width of 60 px.
        mIvAvatar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mIvAvatar.getViewTreeObserver().removeOnPreDrawListener(this);
                int mIvAvatarWidth = mIvAvatar.getMeasuredWidth();
                mApertureView.setMaxWidth(mIvAvatarWidth / 2);
                return true;
            }
        });
    }

    /**
     * 初始化
     */
    private void init(WheatTypeBean mWheatTypeBean) {
        // A null bean changes nothing here and only the role badge is refreshed.
        if (mWheatTypeBean != null) {
            mWheatInfoBean = mWheatTypeBean.getEvenWheatBean();
            //如果有人
            if (mWheatInfoBean != null) {

                BGViewUtil.loadUserIcon(mWheatInfoBean.getAvatar(), mIvAvatar);
                mIvAvatar.setVisibility(VISIBLE);
                mEmojiView.bind(mWheatInfoBean.getUser_id());
                mTvHeadTitle.setText(mWheatInfoBean.getUser_nickname());
                mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                mTvHeadTitle.setVisibility(VISIBLE);
                mTvGiftNum.setVisibility(VISIBLE);
                mTvGiftNum.setText(Utils.ticketFormat(mWheatInfoBean.getGift_earnings()));
                //麦克风状态
                LogUtils.iTag(TAG, "麦克风状态:getVoice_status " + mWheatInfoBean.getVoice_status() + " ##### getIs_ban_voice " + mWheatInfoBean.getIs_ban_voice());

                // Only an audio status of 1 counts as an open mic; any other value closes the
                // volume view and shows the mute icon.
                if (mWheatInfoBean.getAudio_status() == 1) {
                    mVolumeView.setOpenMic();
                    mViewMuteStatus.setVisibility(INVISIBLE);
                } else {
                    mVolumeView.setCloseMic();
                    mViewMuteStatus.setVisibility(VISIBLE);
                }

                //头像框 webp播放
                if (!TextUtils.isEmpty(mWheatInfoBean.getHeadwear_url())) {
                    // Loads when nothing is loading or the URL has changed: a repeat of the same
                    // URL while loading is skipped, and a new URL always replaces the old one.
                    if (!isLoadingHeadWebp || !lastHeadWebpUrl.equals(mWheatInfoBean.getHeadwear_url())) {
                        mViewUserAvatarFrame.setVisibility(VISIBLE);
                        isLoadingHeadWebp = true;
                        lastHeadWebpUrl = mWheatInfoBean.getHeadwear_url();
                        // The same CenterInside is applied to static images and, through
                        // WebpDrawableTransformation, to animated WebP frames, so both fit the
                        // frame the same way.
                        CenterInside centerInside = new CenterInside();
                        Glide.with(mViewUserAvatarFrame).load(mWheatInfoBean.getHeadwear_url())
                                .optionalTransform(centerInside).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerInside))
                                .into(mViewUserAvatarFrame);
                    }
                } else {
                    mViewUserAvatarFrame.setVisibility(INVISIBLE);
                }
                //麦克风 webp播放
                if (TextUtils.isEmpty(mWheatInfoBean.getMike_url())) {
                    mViewUserMicFrame.setVisibility(INVISIBLE);
                } else {
                    mViewUserMicFrame.setVisibility(VISIBLE);
                }
            } else {
                // Empty seat: avatar, frame, badge, mute icon and count are cleared, the headwear
                // cache is reset so the next occupant's frame loads, and the emoji view is bound
                // to user id "0".
                mIvAvatar.setImageResource(0);
                mViewUserAvatarFrame.setVisibility(INVISIBLE);
                isLoadingHeadWebp = false;
                lastHeadWebpUrl = "";
                mTvRole.setVisibility(INVISIBLE);
                mViewMuteStatus.setVisibility(INVISIBLE);
                mEmojiView.bind("0");
                mTvGiftNum.setVisibility(INVISIBLE);
                // Types 2 and 3 name the seat by role string; type 1 also gets the host string;
                // any other type is titled from its position, so position 3 shows "3" followed by
                // the number and mic strings.
                if (this.type == 2 || this.type == 3) {
                    mVolumeView.setType(mWheatTypeBean.getType(), type + "");
                    mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    mTvHeadTitle.setText(this.type == 2 ? context.getString(R.string.mic_guest_location) : context.getString(R.string.mic_host_location));
                } else {
                    mVolumeView.setType(mWheatTypeBean.getType(), type + "");
                    mTvHeadTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    if (type == 1)
                        mTvHeadTitle.setText(context.getString(R.string.mic_host_location));
                    else {
                        mTvHeadTitle.setText(micPosition + context.getString(R.string.number) + context.getString(R.string.mic));
                    }
                }
            }
        }
        initTitle();
    }

    /**
     * The bean must not be null; the stored user is replaced even when the new one is null, and
     * the count is only rewritten when a user is present.
     */
    public void refreshTicket(WheatTypeBean bean) {
        mWheatInfoBean = bean.getEvenWheatBean();
        if (mTvGiftNum != null && mWheatInfoBean != null) {
            mTvGiftNum.setText(Utils.ticketFormat(mWheatInfoBean.getGift_earnings()));
        }
    }

    /**
     * Leaving PK mode shows the badge and count for every seat, whatever its type or occupancy,
     * until the next init or initTitle call resets them.
     */
    public void setInPkModel(boolean isInPkModel) {
        if (isInPkModel) {
            mTvRole.setVisibility(INVISIBLE);
            mTvGiftNum.setVisibility(INVISIBLE);
        } else {
            mTvRole.setVisibility(VISIBLE);
            mTvGiftNum.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_gift_num) {
            if (chilcMicListener == null) return;
            chilcMicListener.onGiftClickListener();
        }
    }

    public interface ChilcMicListener {
        void onImgClickListener(MicWheatBean wheatInfoBean);

        void onGiftClickListener();

    }

    /**
     * Types 1 and 3 both show the manage string but with different backgrounds; type 2 shows the
     * guest string; any other type hides the badge.
     */
    private void initTitle() {
        switch (type) {
            case 1:
                //主持
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.drawable.self_seven_homeowner_friend_bac);
                mTvRole.setText(context.getResources().getString(R.string.room_manage));
                break;
            case 2:
                //嘉宾
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.drawable.self_seven_homeowner_friend_bac);
                mTvRole.setText(context.getResources().getString(R.string.room_guest));
                break;
            case 3:
                //管理员
                mTvRole.setVisibility(VISIBLE);
                mTvRole.setBackgroundResource(R.drawable.self_seven_preside_bac);
                mTvRole.setText(context.getResources().getString(R.string.room_manage));
                break;
            default:
                mTvRole.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Updates the shown count and the bean's stored earnings together, so later additions start
     * from the new total.
     */
    public void notifyGiftData(MicWheatBean mWheatBean, String giftNum) {
        // A gift count of "0" resets the total to zero instead of adding nothing.
        if ("0".equals(giftNum)) {
            mTvGiftNum.setText("0");
            mWheatBean.setGift_earnings(String.valueOf(0));
            return;
        }

        // Charm type "0" sums whole numbers, so "15" plus "3" stores "18"; any other type sums
        // doubles, so "1.5" plus "2" stores "3.5".
        if ("0".equals(ConfigModel.getInitData().getVoice_charm_type())) {
            int giftNumCount = StringUtils.toInt(mWheatBean.getGift_earnings());
            giftNumCount += StringUtils.toInt(giftNum);
            mTvGiftNum.setText(Utils.ticketFormat(String.valueOf(giftNumCount)));
            mWheatBean.setGift_earnings(String.valueOf(giftNumCount));
        } else {
            Double giftNumCount = StringUtils.toDouble(mWheatBean.getGift_earnings());
            giftNumCount += StringUtils.toDouble(giftNum);
            mTvGiftNum.setText(Utils.ticketFormat(String.valueOf(giftNumCount)));
            mWheatBean.setGift_earnings(String.valueOf(giftNumCount));
        }

    }

    public void showEmoji(LiveRoomCenterView.EMOJ emoj) {

        mEmojiView.shoEmoji(emoj);
    }

    public void showVoiceFrame(MicWheatBean mic) {
        // Runs only while the user's voice status is 1; any other status leaves both frames as
        // they are.
        if(1!=mic.getVoice_status()){
            return;
        }
        // Without a mic URL the built-in mic animation is played in the local frame; with one, the
        // remote WebP is played; in each case the other frame is hidden so only one shows.
        if (TextUtils.isEmpty(mic.getMike_url())) {
            mViewUserMicFrame.setVisibility(INVISIBLE);
            mViewUserMicFrameLocal.setVisibility(VISIBLE);
            mViewUserMicFrameLocal.bind(StringUtils.toInt(mic.getUser_id()), R.mipmap.mic);
        } else {
            mViewUserMicFrameLocal.setVisibility(INVISIBLE);
            mViewUserMicFrame.setVisibility(VISIBLE);
            mViewUserMicFrame.bind(StringUtils.toInt(mic.getUser_id()), mic.getMike_url());
        }
    }

    public void setChilcMicListener(ChilcMicListener chilcMicListener) {
        this.chilcMicListener = chilcMicListener;
    }

    /**
     * Removes this view from the default EventBus.
     */
    public void relaseView() {
        EventBus.getDefault().unregister(this);
    }
}
