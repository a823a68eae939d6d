/*
 * Binds the full-rank screen's view pager to the activity and wires both the back button and the
 * right-hand button to the activity's single onClick, which tells them apart by view id. The
 * one-argument constructor searches the window's decor view. unbind clears the field and both
 * listeners, and it throws if it runs a second time.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CuckooVoiceRankAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooVoiceRankAllActivity target;

  private View view7f0904b4;

  private View view7f0907c9;

  public CuckooVoiceRankAllActivity_ViewBinding(CuckooVoiceRankAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooVoiceRankAllActivity_ViewBinding(final CuckooVoiceRankAllActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the pager id is absent from the layout or is not a QMUIViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage, "field 'vp'", QMUIViewPager.class);
    view7f0904b4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0904b4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view7f0907c9 = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    view7f0907c9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooVoiceRankAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f0907c9.setOnClickListener(null);
    view7f0907c9 = null;

    super.unbind();
  }
}
