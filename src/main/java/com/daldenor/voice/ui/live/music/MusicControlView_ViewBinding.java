/*
 * Connects the MusicControlView layout to its fields and click handler. Each field is looked up by
 * id and type-checked, and Utils.findRequiredView fails at once if a required view is missing.
 * Five views get a DebouncingOnClickListener that forwards to target.onClick, and each of those
 * views is kept in its own field. unbind uses them to detach the listeners and null every bound
 * field, and it may run only once.
 */
package com.daldenor.voice.ui.live.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MusicControlView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null is what marks the bindings as
   * cleared.
   */
  private MusicControlView target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f0b0184;

  private View view7f0b0387;

  private View view7f0b0385;

  private View view7f0b0388;

  private View view7f0b0364;

  public MusicControlView_ViewBinding(MusicControlView target) {
    // Uses the view itself as the place to search for child ids, which works because
    // MusicControlView can be passed where a View is expected.
    this(target, target);
  }

  public MusicControlView_ViewBinding(final MusicControlView target, View source) {
    this.target = target;

    View view;
    target.musicVoiceSeekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'musicVoiceSeekBar'", SeekBar.class);
    target.musicSpeedSeekBar = Utils.findRequiredViewAsType(source, R.id.music_speed_seekbar, "field 'musicSpeedSeekBar'", SeekBar.class);
    // This view is both a field and a click source, so it is found once without a type, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_switch_play_music_mode, "field 'mViewRandomSwitchModel' and method 'onClick'");
    target.mViewRandomSwitchModel = Utils.castView(view, R.id.iv_switch_play_music_mode, "field 'mViewRandomSwitchModel'", ImageView.class);
    view7f0b0184 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so a double tap
    // does not run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.art = Utils.findRequiredViewAsType(source, R.id.music_art, "field 'art'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_center, "field 'playPauseIv' and method 'onClick'");
    target.playPauseIv = Utils.castView(view, R.id.play_center, "field 'playPauseIv'", ImageView.class);
    view7f0b0387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.voiceSeekBarLl = Utils.findRequiredViewAsType(source, R.id.voice_seek_bar_ll, "field 'voiceSeekBarLl'", LinearLayout.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.music_start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.music_end_time_tv, "field 'endTimeTv'", TextView.class);
    // play_left and play_right have no field of their own; their views are kept here only so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.play_left, "method 'onClick'");
    view7f0b0385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_right, "method 'onClick'");
    view7f0b0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_voice_iv, "method 'onClick'");
    view7f0b0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicControlView target = this.target;
    // A second unbind call throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicVoiceSeekBar = null;
    target.musicSpeedSeekBar = null;
    target.mViewRandomSwitchModel = null;
    target.art = null;
    target.name = null;
    target.playPauseIv = null;
    target.voiceSeekBarLl = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    // Removing the listeners stops the clicked views from keeping references back to the unbound
    // target.
    view7f0b0184.setOnClickListener(null);
    view7f0b0184 = null;
    view7f0b0387.setOnClickListener(null);
    view7f0b0387 = null;
    view7f0b0385.setOnClickListener(null);
    view7f0b0385 = null;
    view7f0b0388.setOnClickListener(null);
    view7f0b0388 = null;
    view7f0b0364.setOnClickListener(null);
    view7f0b0364 = null;
  }
}
