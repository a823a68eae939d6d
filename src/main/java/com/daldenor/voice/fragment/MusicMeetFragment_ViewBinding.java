/*
 * Connects the voice view and the no-data view of MusicMeetFragment to its layout, and clears both
 * on unbind.
 */
package com.daldenor.voice.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.widget.MusicMeetView;

public class MusicMeetFragment_ViewBinding implements Unbinder {
  private MusicMeetFragment target;


  public MusicMeetFragment_ViewBinding(MusicMeetFragment target, View source) {
    this.target = target;

    target.musicMeetView = Utils.findRequiredViewAsType(source, R.id.frame, "field 'musicMeetView'", MusicMeetView.class);
    target.rl_no_data_msg = Utils.findRequiredViewAsType(source, R.id.rl_no_data_msg, "field 'rl_no_data_msg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicMeetFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicMeetView = null;
    target.rl_no_data_msg = null;

  }
}
