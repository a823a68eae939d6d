/*
 * Connects the fragment's annotated fields to views found in the inflated layout and routes clicks
 * on bt_cb to the fragment's onClick through a debouncing listener. Each required lookup fails at
 * once if a view is missing or of the wrong type. unbind nulls those fields and detaches the click
 * listener, and it can run only once.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class VoiceRankListFragment_ViewBinding implements Unbinder {
  private VoiceRankListFragment target;

  private View view2131296525;

  public VoiceRankListFragment_ViewBinding(final VoiceRankListFragment target, View source) {
    this.target = target;

    View view;
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    target.bt_icon = Utils.findRequiredViewAsType(source, R.id.bt_icon, "field 'bt_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.user_rank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'user_rank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cb, "field 'bt_cb' and method 'onClick'");
    target.bt_cb = Utils.castView(view, R.id.bt_cb, "field 'bt_cb'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRankListFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.bt_icon = null;
    target.tv_name = null;
    target.user_rank = null;
    target.bt_cb = null;

    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
