/*
 * Assigns the pager and tab fields from the inflated view, failing with the field name if either
 * id is missing or has the wrong type. unbind nulls both fields and throws IllegalStateException
 * if it runs a second time.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class VoiceMainRankAllFragment_ViewBinding implements Unbinder {
  private VoiceMainRankAllFragment target;

  public VoiceMainRankAllFragment_ViewBinding(VoiceMainRankAllFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage, "field 'vp'", QMUIViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    VoiceMainRankAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;
  }
}
