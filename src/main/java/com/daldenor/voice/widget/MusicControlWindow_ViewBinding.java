/*
 * Connects MusicControlWindow's annotated fields and its onClick method to views in the inflated
 * layout, then releases them on unbind. The constructor looks up each required view and casts it
 * into the matching target field. For every view with a click binding, it attaches a listener that
 * forwards to target.onClick and stores that view in its own field. unbind reverses this by
 * clearing the target fields and detaching each stored listener, and it may run only once.
 */
package com.daldenor.voice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MusicControlWindow_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MusicControlWindow target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener later.
   */
  private View view2131297874;

  private View view2131299206;

  private View view2131297859;

  private View view2131297733;

  private View view2131298029;

  private View view2131298028;

  private View view2131298031;

  private View view2131298030;

  /**
   * source is the root view inflated by the window, and every lookup searches under it.
   */
  public MusicControlWindow_ViewBinding(MusicControlWindow target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is missing from source, and the quoted text
    // names the field or method in that error.
    target.musicProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'musicProgressSeekBar'", SeekBar.class);
    target.musicVoiceSeekBar = Utils.findRequiredViewAsType(source, R.id.music_speed_seekbar, "field 'musicVoiceSeekBar'", SeekBar.class);
    // A view that is both a field and a click target is found once, cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_switch_play_music_mode, "field 'mIvSwitchPlayMusicMode' and method 'onClick'");
    target.mIvSwitchPlayMusicMode = Utils.castView(view, R.id.iv_switch_play_music_mode, "field 'mIvSwitchPlayMusicMode'", ImageView.class);
    view2131297874 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // has handled the first. It then passes the view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_center, "field 'playPauseIv' and method 'onClick'");
    target.playPauseIv = Utils.castView(view, R.id.play_center, "field 'playPauseIv'", ImageView.class);
    view2131299206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_seek_bar_ll, "field 'voiceSeekBarLl' and method 'onClick'");
    target.voiceSeekBarLl = Utils.castView(view, R.id.voice_seek_bar_ll, "field 'voiceSeekBarLl'", LinearLayout.class);
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.music_start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.music_end_time_tv, "field 'endTimeTv'", TextView.class);
    // Click-only views such as play_left have no field on the target, so only the stored view
    // keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.play_left, "method 'onClick'");
    view2131297733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_right, "method 'onClick'");
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_voice_iv, "method 'onClick'");
    view2131298028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_icon, "method 'onClick'");
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_list, "method 'onClick'");
    view2131298030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicControlWindow target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the window's references to its views.
    target.musicProgressSeekBar = null;
    target.musicVoiceSeekBar = null;
    target.mIvSwitchPlayMusicMode = null;
    target.name = null;
    target.playPauseIv = null;
    target.voiceSeekBarLl = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    // Listeners are removed so the views no longer hold the window through their click handlers.
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131299206.setOnClickListener(null);
    view2131299206 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298028.setOnClickListener(null);
    view2131298028 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131298030.setOnClickListener(null);
    view2131298030 = null;
  }
}
