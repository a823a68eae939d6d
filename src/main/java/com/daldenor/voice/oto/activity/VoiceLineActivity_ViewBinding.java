/*
 * Binds the call screen's views from VoiceLineActivity's view tree into the activity's fields.
 * Clicks on seven views all go to the activity's single onViewClicked(View) handler, which tells
 * them apart by the View it receives. The constructor looks up each id, casts the view to the
 * field's declared type and keeps a private reference to every clickable view. unbind uses those
 * references to clear the activity's fields and detach each listener, then lets
 * BaseActivity_ViewBinding clear what it bound. unbind may run only once per binding.
 */
package com.daldenor.voice.oto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.UserDefaultInfoView;
import com.daldenor.voice.widget.UserLabelView;

public class VoiceLineActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is also the marker that the
   * bindings were already cleared.
   */
  private VoiceLineActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. hangUpClick and
   * imScreenSmallClick have no matching field in the activity.
   */
  private View imHeadClick;
  private View rlMatchSuccessClick;
  private View llSoundClick;
  private View imMuteClick;
  private View imHandsFreeClick;
  private View hangUpClick;
  private View imScreenSmallClick;

  public VoiceLineActivity_ViewBinding(VoiceLineActivity target) {
    // Uses the window's decor view as the root, so each id below is searched for across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceLineActivity_ViewBinding(final VoiceLineActivity target, View source) {
    // The base binding runs first, so the fields it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description string when the id is absent,
    // so a layout without im_head cannot bind. The one view found here becomes both the imHead
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
    target.imHead = Utils.castView(view, R.id.im_head, "field 'imHead'", ImageView.class);
    imHeadClick = view;
    // Each listener forwards to the same onViewClicked with the clicked view.
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomBgIv = Utils.findRequiredViewAsType(source, R.id.room_bg_iv, "field 'roomBgIv'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", UserLabelView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.rlWaitChatLink = Utils.findRequiredViewAsType(source, R.id.rl_wait_chat_link, "field 'rlWaitChatLink'", RelativeLayout.class);
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
    view = Utils.findRequiredView(source, R.id.rl_match_success, "field 'rlMatchSuccess' and method 'onViewClicked'");
    target.rlMatchSuccess = Utils.castView(view, R.id.rl_match_success, "field 'rlMatchSuccess'", RelativeLayout.class);
    rlMatchSuccessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.user_default_view = Utils.findRequiredViewAsType(source, R.id.user_default_view, "field 'user_default_view'", UserDefaultInfoView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.muteLl = Utils.findRequiredViewAsType(source, R.id.mute_ll, "field 'muteLl'", LinearLayout.class);
    target.hangFreeLl = Utils.findRequiredViewAsType(source, R.id.hands_free_ll, "field 'hangFreeLl'", LinearLayout.class);
    target.tvSoundTime = Utils.findRequiredViewAsType(source, R.id.tv_sound_time, "field 'tvSoundTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sound, "field 'llSound' and method 'onViewClicked'");
    target.llSound = Utils.castView(view, R.id.ll_sound, "field 'llSound'", LinearLayout.class);
    llSoundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mute, "field 'imMute' and method 'onViewClicked'");
    target.imMute = Utils.castView(view, R.id.im_mute, "field 'imMute'", ImageView.class);
    imMuteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_hands_free, "field 'imHandsFree' and method 'onViewClicked'");
    target.imHandsFree = Utils.castView(view, R.id.im_hands_free, "field 'imHandsFree'", ImageView.class);
    imHandsFreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    // hang_up and im_screen_small are looked up only to attach a click listener. The activity has
    // no field for them and can reach them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.hang_up, "method 'onViewClicked'");
    hangUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_screen_small, "method 'onViewClicked'");
    imScreenSmallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else. A second unbind call
    // therefore hits the null check and throws IllegalStateException instead of clearing twice.
    VoiceLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views. Activity code that
    // touches them after unbind will see null.
    target.imHead = null;
    target.roomBgIv = null;
    target.flowLayout = null;
    target.price = null;
    target.rlWaitChatLink = null;
    target.svga_view = null;
    target.rlMatchSuccess = null;
    target.bg = null;
    target.user_default_view = null;
    target.tvCity = null;
    target.tvName = null;
    target.muteLl = null;
    target.hangFreeLl = null;
    target.tvSoundTime = null;
    target.llSound = null;
    target.imMute = null;
    target.imHandsFree = null;
    target.rlControl = null;
    target.tvCallTime = null;

    // Each anonymous listener captures the activity as target, so leaving it set would keep the
    // activity reachable from its views.
    imHeadClick.setOnClickListener(null);
    imHeadClick = null;
    rlMatchSuccessClick.setOnClickListener(null);
    rlMatchSuccessClick = null;
    llSoundClick.setOnClickListener(null);
    llSoundClick = null;
    imMuteClick.setOnClickListener(null);
    imMuteClick = null;
    imHandsFreeClick.setOnClickListener(null);
    imHandsFreeClick = null;
    hangUpClick.setOnClickListener(null);
    hangUpClick = null;
    imScreenSmallClick.setOnClickListener(null);
    imScreenSmallClick = null;

    // The base binding is cleared last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
