/*
 * ButterKnife binding for LiveRoomActivity. The constructor first lets the base binding run, then
 * resolves each required view by id from the source tree into the activity's fields, type-checking
 * most of them, and gives every clickable control a debouncing listener that forwards to the
 * activity's single onClick. Views that only take clicks are kept in this object's own fields so
 * unbind can find them later. unbind clears the activity fields, detaches every listener and then
 * calls the base unbind; calling it twice throws.
 */
package com.daldenor.voice.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.newgift.newanim.GiftNewContentView;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.ui.live.center.LiveRoomCenterView;
import com.daldenor.voice.ui.live.view.JoinRoomAnimView;
import com.daldenor.voice.ui.live.view.MsgRecylerView;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.BogoLiveGameView;

public class LiveRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; it is null once unbind has run, which is how a repeat call is detected.
     */
    private LiveRoomActivity target;

    /**
     * Each clickable view is held in one of these fields, including views with no activity field,
     * so unbind can remove its listener.
     */
    private View clickEmojView;

    private View clickMsgView;

    private View viewerGiftView;

    private View viewerShareView;

    private View viewerMoreView;

    private View sendMsgView;

    private View dispatchOrderMangerView;

    private View soundControlView;

    private View upWheatBitView;

    private View msgHintView;

    private View wheatBitManageView;

    @UiThread
    public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
        // Searches the whole window's decor view, so any view in the activity layout can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
        // The base binding runs first, before any of this class's lookups.
        super(target, source);

        this.target = target;

        // A missing id or a view of another class throws, and the quoted text names the field in
        // the message.
        target.llBottomViewer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_viewer, "field 'llBottomViewer'", RelativeLayout.class);
        target.mGiftItemView = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'mGiftItemView'", GiftNewContentView.class);
        // Bound as a plain View, so no class check applies to this one.
        target.mViewRoomBg = Utils.findRequiredView(source, R.id.rl_bg_view, "field 'mViewRoomBg'");
        target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mViewLoading'", RelativeLayout.class);
        target.mIvAnimLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading_anim_iv, "field 'mIvAnimLoading'", ImageView.class);
        target.mIvRoomBg = Utils.findRequiredViewAsType(source, R.id.iv_room_bg, "field 'mIvRoomBg'", ImageView.class);
        target.mViewGiftAnima = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'mViewGiftAnima'", VoiceRoomSvgaView.class);
        target.mViewJoinRoomAnim = Utils.findRequiredViewAsType(source, R.id.join_anim, "field 'mViewJoinRoomAnim'", JoinRoomAnimView.class);
        target.mViewUserJoinRoomAnim = Utils.findRequiredViewAsType(source, R.id.view_user_join_room_anim, "field 'mViewUserJoinRoomAnim'", JoinRoomAnimView.class);
        target.mViewHeader = Utils.findRequiredViewAsType(source, R.id.live_header, "field 'mViewHeader'", LiveRoomHeaderView.class);
        target.mViewRoomCenter = Utils.findRequiredViewAsType(source, R.id.center, "field 'mViewRoomCenter'", LiveRoomCenterView.class);
        target.mTvApplyUpMicNum = Utils.findRequiredViewAsType(source, R.id.manger_num, "field 'mTvApplyUpMicNum'", TextView.class);
        // A view with both a field and a click handler is found once, stored in the activity field
        // and in the local holder, then given its listener.
        View wheatBitManage = Utils.findRequiredView(source, R.id.rl_man, "field 'mViewWheatBitManage' and method 'onClick'");
        target.mViewWheatBitManage = wheatBitManage;
        wheatBitManageView = wheatBitManage;
        // Every listener here calls the same target.onClick, which has to tell the controls apart
        // by view id.
        wheatBitManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewLiveMsg = Utils.findRequiredViewAsType(source, R.id.view_live_msg_list, "field 'mViewLiveMsg'", MsgRecylerView.class);
        // The message hint is bound the same way, as a plain View that also takes clicks.
        View msgHint = Utils.findRequiredView(source, R.id.msg_hint, "field 'mViewMsgHint' and method 'onClick'");
        target.mViewMsgHint = msgHint;
        msgHintView = msgHint;
        msgHint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvMsgSize = Utils.findRequiredViewAsType(source, R.id.msg_size, "field 'mTvMsgSize'", TextView.class);
        View upWheatBit = Utils.findRequiredView(source, R.id.iv_up_wheat_bit, "field 'mIvUpWheatBit' and method 'onClick'");
        // Looked up untyped first and cast separately, so the same View object is kept for the
        // listener and for later cleanup.
        target.mIvUpWheatBit = Utils.castView(upWheatBit, R.id.iv_up_wheat_bit, "field 'mIvUpWheatBit'", ImageView.class);
        upWheatBitView = upWheatBit;
        upWheatBit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.micMangerTitleTv = Utils.findRequiredViewAsType(source, R.id.mic_manger_title_tv, "field 'micMangerTitleTv'", TextView.class);
        // The sound control follows the same untyped-lookup-then-cast pattern, so its listener and
        // holder share one object.
        View soundControl = Utils.findRequiredView(source, R.id.iv_sound_control, "field 'mIvSoundControl' and method 'onClick'");
        target.mIvSoundControl = Utils.castView(soundControl, R.id.iv_sound_control, "field 'mIvSoundControl'", ImageView.class);
        soundControlView = soundControl;
        soundControl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The game view is bound by type only and receives no click handler from this binding.
        target.mViewVoiceLiveGame = Utils.findRequiredViewAsType(source, R.id.view_voice_live_game, "field 'mViewVoiceLiveGame'", BogoLiveGameView.class);
        View dispatchOrderManger = Utils.findRequiredView(source, R.id.dispatch_order_manger, "field 'dispatchOrderMangerRl' and method 'onClick'");
        // The clickable dispatch-order area is bound as a RelativeLayout; its name and count text
        // views below are plain fields without handlers.
        target.dispatchOrderMangerRl = Utils.castView(dispatchOrderManger, R.id.dispatch_order_manger, "field 'dispatchOrderMangerRl'", RelativeLayout.class);
        dispatchOrderMangerView = dispatchOrderManger;
        dispatchOrderManger.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dispatchOrderMangerName = Utils.findRequiredViewAsType(source, R.id.dispatch_order_manger_name_tv, "field 'dispatchOrderMangerName'", TextView.class);
        target.dispatchOrderMangerNum = Utils.findRequiredViewAsType(source, R.id.dispatch_order_manger_num, "field 'dispatchOrderMangerNum'", TextView.class);
        target.mTvUnReadMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_un_read_msg_count, "field 'mTvUnReadMsgCount'", TextView.class);
        // From here on the views have click handlers but no activity field; one local is reused,
        // and only the private holders keep each reference.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send_msg, "method 'onClick'");
        sendMsgView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The more-options, share and gift buttons each get their own holder even though they
        // share the local variable.
        view = Utils.findRequiredView(source, R.id.im_viewer_more, "method 'onClick'");
        viewerMoreView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_viewer_share, "method 'onClick'");
        viewerShareView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_viewer_gift, "method 'onClick'");
        viewerGiftView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The message and emoji entry buttons close the list, bringing the click targets to
        // eleven, all of which call target.onClick.
        view = Utils.findRequiredView(source, R.id.click_msg, "method 'onClick'");
        clickMsgView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_emoj, "method 'onClick'");
        clickEmojView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is nulled, so the rest of unbind still has the
        // activity.
        LiveRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to these views, and any later
        // use of them by the activity meets null.
        target.llBottomViewer = null;
        target.mGiftItemView = null;
        target.mViewRoomBg = null;
        target.mViewLoading = null;
        target.mIvAnimLoading = null;
        target.mIvRoomBg = null;
        target.mViewGiftAnima = null;
        target.mViewJoinRoomAnim = null;
        target.mViewUserJoinRoomAnim = null;
        target.mViewHeader = null;
        target.mViewRoomCenter = null;
        target.mTvApplyUpMicNum = null;
        target.mViewWheatBitManage = null;
        target.mViewLiveMsg = null;
        target.mViewMsgHint = null;
        target.mTvMsgSize = null;
        target.mIvUpWheatBit = null;
        target.micMangerTitleTv = null;
        target.mIvSoundControl = null;
        target.mViewVoiceLiveGame = null;
        target.dispatchOrderMangerRl = null;
        target.dispatchOrderMangerName = null;
        target.dispatchOrderMangerNum = null;
        target.mTvUnReadMsgCount = null;

        // The listeners capture the constructor's target parameter rather than the field, so
        // nulling the field alone would not release them; clearing each listener does, and then
        // the holder is dropped.
        wheatBitManageView.setOnClickListener(null);
        wheatBitManageView = null;
        msgHintView.setOnClickListener(null);
        msgHintView = null;
        upWheatBitView.setOnClickListener(null);
        upWheatBitView = null;
        soundControlView.setOnClickListener(null);
        soundControlView = null;
        dispatchOrderMangerView.setOnClickListener(null);
        dispatchOrderMangerView = null;
        sendMsgView.setOnClickListener(null);
        sendMsgView = null;
        viewerMoreView.setOnClickListener(null);
        viewerMoreView = null;
        viewerShareView.setOnClickListener(null);
        viewerShareView = null;
        viewerGiftView.setOnClickListener(null);
        viewerGiftView = null;
        clickMsgView.setOnClickListener(null);
        clickMsgView = null;
        clickEmojView.setOnClickListener(null);
        clickEmojView = null;

        // The base binding is cleared last, reversing the order used in the constructor.
        super.unbind();
    }
}
