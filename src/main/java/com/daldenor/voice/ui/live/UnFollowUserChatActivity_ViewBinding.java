/*
 * Binds views from a chat layout to fields of UnFollowUserChatActivity and sends clicks on six
 * views to the activity's single onClick method, using ButterKnife helpers. The constructor finds
 * and casts each view under a root view and stores it on the activity. For each clickable view it
 * also keeps the view in a private field, so unbind can detach the listener later. unbind runs the
 * binding in reverse: it nulls the activity's fields, removes the listeners and then calls the
 * base binding's unbind, so each instance supports one bind and one unbind.
 */
package com.daldenor.voice.ui.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.chat.ChatView;
import com.daldenor.voice.widget.UserDefaultInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the target activity and the clickable views between construction and unbind.
 */
public class UnFollowUserChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is what unbind checks to reject a second call.
   */
  private UnFollowUserChatActivity target;

  /**
   * The views with click listeners are kept here only so unbind can detach them; close, attention
   * and close_user_info have no field on the activity, so these are their only references.
   */
  private View userInfoRlClick;
  private View attributeTvClick;
  private View bestFriendRlClick;
  private View closeClick;
  private View attentionClick;
  private View closeUserInfoClick;

  public UnFollowUserChatActivity_ViewBinding(UnFollowUserChatActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole window can match;
    // this needs the content view to be set already, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UnFollowUserChatActivity_ViewBinding(final UnFollowUserChatActivity target, View source) {
    // The base binding runs first and binds whatever BaseActivity_ViewBinding handles before this
    // class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted text names the field in that message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.user_default_view = Utils.findRequiredViewAsType(source, R.id.user_default_view, "field 'user_default_view'", UserDefaultInfoView.class);
    target.user_avater = Utils.findRequiredViewAsType(source, R.id.user_avater, "field 'user_avater'", CircleImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    // The view is looked up once and then cast, so the same instance becomes both the field and
    // the view that gets the listener.
    View view = Utils.findRequiredView(source, R.id.top_user_info_ll, "field 'userInfoRl' and method 'onClick'");
    target.userInfoRl = Utils.castView(view, R.id.top_user_info_ll, "field 'userInfoRl'", RelativeLayout.class);
    userInfoRlClick = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click's reset
    // has run on the main thread, so a quick double tap reaches onClick once; onClick gets the
    // tapped view and must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chat_view = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chat_view'", ChatView.class);
    view = Utils.findRequiredView(source, R.id.is_attributr_tv, "field 'attributeTv' and method 'onClick'");
    target.attributeTv = Utils.castView(view, R.id.is_attributr_tv, "field 'attributeTv'", TextView.class);
    attributeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avater_top, "field 'topUserAvatar'", CircleImageView.class);
    target.topUserNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname_top, "field 'topUserNickname'", TextView.class);
    target.topUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign_top, "field 'topUserSign'", TextView.class);
    target.topUserLocation = Utils.findRequiredViewAsType(source, R.id.user_location_top, "field 'topUserLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_best_friend_rl, "field 'bestFriendRl' and method 'onClick'");
    target.bestFriendRl = Utils.castView(view, R.id.user_best_friend_rl, "field 'bestFriendRl'", RelativeLayout.class);
    bestFriendRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bestFriendTv = Utils.findRequiredViewAsType(source, R.id.user_best_friend_tv, "field 'bestFriendTv'", TextView.class);
    target.chatWithBacRl = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'chatWithBacRl'", RelativeLayout.class);
    target.userSexAgeView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'userSexAgeView'", UserInfoLabelView.class);
    // This view is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'onClick'");
    attentionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_user_info, "method 'onClick'");
    closeUserInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // repeated unbind throws at the check above instead of clearing things twice.
    UnFollowUserChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding, and later field
    // access by the activity will find null.
    target.tvUserName = null;
    target.user_default_view = null;
    target.user_avater = null;
    target.content = null;
    target.bg = null;
    target.userInfoRl = null;
    target.chat_view = null;
    target.attributeTv = null;
    target.topUserAvatar = null;
    target.topUserNickname = null;
    target.topUserSign = null;
    target.topUserLocation = null;
    target.bestFriendRl = null;
    target.bestFriendTv = null;
    target.chatWithBacRl = null;
    target.userSexAgeView = null;

    // Each anonymous listener captures the activity, so clearing the listeners removes the
    // references from the views back to the activity.
    userInfoRlClick.setOnClickListener(null);
    userInfoRlClick = null;
    attributeTvClick.setOnClickListener(null);
    attributeTvClick = null;
    bestFriendRlClick.setOnClickListener(null);
    bestFriendRlClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    attentionClick.setOnClickListener(null);
    attentionClick = null;
    closeUserInfoClick.setOnClickListener(null);
    closeUserInfoClick = null;

    // The base class is unbound last, after this class's own state is cleared.
    super.unbind();
  }
}
