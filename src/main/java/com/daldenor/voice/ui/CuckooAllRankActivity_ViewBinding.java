/*
 * Binds CuckooAllRankActivity's pager and tab layout from a root view, and sends taps on the back
 * image to the activity's onClick through a debouncing listener. The back image is not stored on
 * the activity; the binding keeps it only to remove the listener in unbind. unbind may run once
 * and throws if it is called again.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CuckooAllRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooAllRankActivity target;

  private View ivBackView;

  public CuckooAllRankActivity_ViewBinding(CuckooAllRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooAllRankActivity_ViewBinding(final CuckooAllRankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage1, "field 'vp'", QMUIViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the two fields and the back listener before the base binding's own cleanup.
   */
  @Override
  public void unbind() {
    CuckooAllRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
