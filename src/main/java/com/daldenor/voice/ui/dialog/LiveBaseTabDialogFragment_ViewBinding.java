/*
 * Connects a LiveBaseTabDialogFragment to its inflated view: the constructor finds tab and the
 * pager, which sits under the id rank_vp, and sends debounced rl_close clicks to the fragment's
 * onClick. unbind() clears both fields and the listener. A second call to unbind() throws
 * IllegalStateException, since target is nulled on the first call.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class LiveBaseTabDialogFragment_ViewBinding implements Unbinder {
  private LiveBaseTabDialogFragment target;

  private View rlCloseView;

  public LiveBaseTabDialogFragment_ViewBinding(final LiveBaseTabDialogFragment target,
      View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // The field vp is bound from the id rank_vp, so layouts used with this class must give the
    // pager that id.
    target.vp = Utils.findRequiredViewAsType(source, R.id.rank_vp, "field 'vp'", QMUIViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBaseTabDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
