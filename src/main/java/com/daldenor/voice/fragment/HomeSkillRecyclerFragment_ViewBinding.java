/*
 * Connects HomeSkillRecyclerFragment's annotated views and its permission button click to the
 * inflated layout. The constructor assigns the fields and attaches a debounced click listener.
 * unbind nulls those fields and removes the listener, and may run only once.
 */
package com.daldenor.voice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class HomeSkillRecyclerFragment_ViewBinding implements Unbinder {
  private HomeSkillRecyclerFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view7f0906d3;

  public HomeSkillRecyclerFragment_ViewBinding(final HomeSkillRecyclerFragment target, View source) {
    this.target = target;

    View view;
    target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
    target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    view7f0906d3 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSkillRecyclerFragment target = this.target;
    // A second unbind call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionLl = null;
    target.permissionHintTv = null;

    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
  }
}
