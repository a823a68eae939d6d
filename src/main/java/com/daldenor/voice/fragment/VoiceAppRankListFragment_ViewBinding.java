/*
 * Binds VoiceAppRankListFragment's bottom bar field to the view with id bottom in the inflated
 * source. unbind sets it back to null and throws if the bindings were already cleared. The
 * fragment's other views are looked up in initView instead.
 */
package com.daldenor.voice.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class VoiceAppRankListFragment_ViewBinding implements Unbinder {
  private VoiceAppRankListFragment target;

  @UiThread
  public VoiceAppRankListFragment_ViewBinding(VoiceAppRankListFragment target, View source) {
    this.target = target;

    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceAppRankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
  }
}
