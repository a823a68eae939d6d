/*
 * Binds about thirty views of a user profile screen to fields of UserHomePagerActivity and sends
 * clicks on seven of them to the activity's onClick, using ButterKnife helpers. The constructor
 * finds each view by id under a root view, casts it to the field's type and assigns it. For
 * clickable views it also attaches a debouncing listener and keeps the view in a private field.
 * unbind clears every field on the activity, detaches the seven listeners and then unbinds the
 * base class; a second unbind throws.
 */
package com.daldenor.voice.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.weight.FramAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.daldenor.voice.R;
import com.daldenor.voice.audiorecord.view.CommonSoundItemView;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.NoScrollViewPager;
import com.daldenor.voice.widget.UserFollowView;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.stx.xhb.xbanner.XBanner;

import pl.droidsonroids.gif.GifImageView;

/**
 * Keeps the target and the clickable views so unbind can undo what the constructor set up.
 */
public class UserHomePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a repeated
   * call.
   */
  private UserHomePagerActivity target;

  /**
   * One field for each view with a listener; unlike the activity's fields, these are needed to
   * call setOnClickListener(null) during unbind.
   */
  private View followUserClick;
  private View backClick;
  private View menuClick;
  private View playWithClick;
  private View chatWithClick;
  private View shareWithClick;
  private View headVoiceClick;

  public UserHomePagerActivity_ViewBinding(UserHomePagerActivity target) {
    // The one-argument form searches the whole window from its decor view, so it must be called
    // after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomePagerActivity_ViewBinding(final UserHomePagerActivity target, View source) {
    // The base binding is set up before this class's lookups.
    super(target, source);

    this.target = target;

    // A single local is reused for each clickable view: it is looked up, cast into the field,
    // stored for unbind and given a listener, in that order.
    View view;
    // A missing id or a view of another type makes the lookup throw IllegalStateException, with
    // the quoted field name in the message, so the layout must contain every id listed here.
    target.headImgIv = Utils.findRequiredViewAsType(source, R.id.home_page_user_head_img_iv, "field 'headImgIv'", FramAvatarView.class);
    target.officialIv = Utils.findRequiredViewAsType(source, R.id.home_page_user_official_iv, "field 'officialIv'", ImageView.class);
    target.topBarRl = Utils.findRequiredViewAsType(source, R.id.home_page_title_bar_rl, "field 'topBarRl'", Toolbar.class);
    target.nubleIv = Utils.findRequiredViewAsType(source, R.id.user_nuble_iv, "field 'nubleIv'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_page_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.home_page_title_name, "field 'titleName'", TextView.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", XBanner.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llNameInfo = Utils.findRequiredViewAsType(source, R.id.ll_name_info, "field 'llNameInfo'", RelativeLayout.class);
    // Finding the view before casting lets one lookup serve both the followView field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.follow_view, "field 'followView' and method 'onClick'");
    target.followView = Utils.castView(view, R.id.follow_view, "field 'followView'", UserFollowView.class);
    followUserClick = view;
    // Debounced: a tap is ignored while an earlier debounced tap's reset is still queued on the
    // main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the tapped view, so the activity must
        // branch on the view's id.
        target.onClick(p0);
      }
    });
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.customTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'customTabLayout'", CustomTabLayout.class);
    // backIv and menuIv are both stored as fields and registered for clicks, so the activity can
    // change them and also handle taps on them.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.float_back, "field 'backIv'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_meun, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.float_meun, "field 'menuIv'", ImageView.class);
    menuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userMedalIv = Utils.findRequiredViewAsType(source, R.id.user_medal_iv, "field 'userMedalIv'", ImageView.class);
    target.userSexAgeView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'userSexAgeView'", UserInfoLabelView.class);
    target.accompanyLevelView = Utils.findRequiredViewAsType(source, R.id.accompany_level_label_view, "field 'accompanyLevelView'", UserInfoLabelView.class);
    target.userLevelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'userLevelView'", UserInfoLabelView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_with_ll, "field 'playWithLl' and method 'onClick'");
    target.playWithLl = Utils.castView(view, R.id.ll_play_with_ll, "field 'playWithLl'", LinearLayout.class);
    playWithClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_with_ll, "field 'chatWithLl' and method 'onClick'");
    target.chatWithLl = Utils.castView(view, R.id.ll_chat_with_ll, "field 'chatWithLl'", LinearLayout.class);
    chatWithClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_with_ll, "field 'shareWithLl' and method 'onClick'");
    target.shareWithLl = Utils.castView(view, R.id.ll_share_with_ll, "field 'shareWithLl'", LinearLayout.class);
    shareWithClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voice item is registered for clicks like the buttons, so a tap on it also goes to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.home_page_head_voice_csv, "field 'headVoiceCsv' and method 'onClick'");
    target.headVoiceCsv = Utils.castView(view, R.id.home_page_head_voice_csv, "field 'headVoiceCsv'", CommonSoundItemView.class);
    headVoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are display-only and have no listeners, so unbind only nulls their
    // fields.
    target.onLineStateTv = Utils.findRequiredViewAsType(source, R.id.user_online_state, "field 'onLineStateTv'", TextView.class);
    target.officialCertificationTv = Utils.findRequiredViewAsType(source, R.id.official_certification_tv, "field 'officialCertificationTv'", TextView.class);
    target.mTvPetRoom = Utils.findRequiredViewAsType(source, R.id.tv_pet_room, "field 'mTvPetRoom'", RelativeLayout.class);
    target.mViewSvga = Utils.findRequiredViewAsType(source, R.id.view_svga, "field 'mViewSvga'", SVGAImageView.class);
    target.petRoomDanceIcon = Utils.findRequiredViewAsType(source, R.id.pet_room_dancer_icon, "field 'petRoomDanceIcon'", GifImageView.class);
    target.mIvUserVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvUserVipLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a repeated unbind fails at the check instead of
    // clearing things twice.
    UserHomePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block none of the activity's view fields refer to a view, so the activity must
    // not use them after unbind.
    target.headImgIv = null;
    target.officialIv = null;
    target.topBarRl = null;
    target.nubleIv = null;
    target.appBarLayout = null;
    target.titleName = null;
    target.noScrollViewPager = null;
    target.homePageWallpaper = null;
    target.tvUserName = null;
    target.llNameInfo = null;
    target.followView = null;
    target.mTvUserId = null;
    target.customTabLayout = null;
    target.backIv = null;
    target.menuIv = null;
    target.userMedalIv = null;
    target.userSexAgeView = null;
    target.accompanyLevelView = null;
    target.userLevelView = null;
    target.playWithLl = null;
    target.chatWithLl = null;
    target.shareWithLl = null;
    target.headVoiceCsv = null;
    target.onLineStateTv = null;
    target.officialCertificationTv = null;
    target.mTvPetRoom = null;
    target.mViewSvga = null;
    target.petRoomDanceIcon = null;
    target.mIvUserVipLevel = null;

    // Clearing each listener removes the reference that its anonymous listener holds to the
    // activity; the stored view is then released as well.
    followUserClick.setOnClickListener(null);
    followUserClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    menuClick.setOnClickListener(null);
    menuClick = null;
    playWithClick.setOnClickListener(null);
    playWithClick = null;
    chatWithClick.setOnClickListener(null);
    chatWithClick = null;
    shareWithClick.setOnClickListener(null);
    shareWithClick = null;
    headVoiceClick.setOnClickListener(null);
    headVoiceClick = null;

    // The base class is unbound only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
