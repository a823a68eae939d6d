/*
 * Looks up the rank screen's pager, tab strip, avatar image and name text in a root view and
 * stores them on the activity, then routes back-button taps to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root, so the layout must already
 * be in the window for the lookups to succeed. unbind reverses the work and may be called only
 * once; a second call throws.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CuckooVoiceRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooVoiceRankActivity target;

  private View view7f0904b4;

  public CuckooVoiceRankActivity_ViewBinding(CuckooVoiceRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooVoiceRankActivity_ViewBinding(final CuckooVoiceRankActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.vp = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage1, "field 'vp'", QMUIViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab'", TabLayout.class);
    target.user_avater = Utils.findRequiredViewAsType(source, R.id.user_avater, "field 'user_avater'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view7f0904b4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing wrapper drops rapid repeat taps before they reach onClick.
    view7f0904b4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooVoiceRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;
    target.user_avater = null;
    target.tv_name = null;

    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;

    super.unbind();
  }
}
