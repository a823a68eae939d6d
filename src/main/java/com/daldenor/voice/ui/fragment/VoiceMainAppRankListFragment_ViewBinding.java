/*
 * Assigns the fragment's bottom field to the view with id bottom when binding, and clears it on
 * unbind; a second unbind throws IllegalStateException because the target has already been
 * dropped.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class VoiceMainAppRankListFragment_ViewBinding implements Unbinder {
  private VoiceMainAppRankListFragment target;

  public VoiceMainAppRankListFragment_ViewBinding(VoiceMainAppRankListFragment target,
      View source) {
    this.target = target;

    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceMainAppRankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
  }
}
