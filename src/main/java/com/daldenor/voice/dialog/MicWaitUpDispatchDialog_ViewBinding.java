/*
 * Binds the views of a MicWaitUpDispatchDialog into its fields and sends taps on two of them to
 * its onClick, and unbind undoes all of it. The constructor looks up each required view under the
 * given source view, so a missing id fails at bind time rather than at first use. The up text view
 * and the close row share the target's one onClick handler, which tells them apart by view id.
 * unbind can run only once: it clears the target reference first and throws on any later call.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MicWaitUpDispatchDialog_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here is what marks the bindings as already released.
   */
  private MicWaitUpDispatchDialog target;

  /**
   * Both views are kept only so unbind can detach their listeners, and the close row has no field
   * on the target, so this is its only reference.
   */
  private View upView;

  private View rlCloseView;

  @UiThread
  public MicWaitUpDispatchDialog_ViewBinding(MicWaitUpDispatchDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", TextView.class);
    upView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it forwards the tapped view to
    // the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.dispatchNormalRl = Utils.findRequiredViewAsType(source, R.id.dispatch_normal_rl, "field 'dispatchNormalRl'", RelativeLayout.class);
    target.dispatchEmptyLl = Utils.findRequiredViewAsType(source, R.id.dispatch_empty_ll, "field 'dispatchEmptyLl'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    MicWaitUpDispatchDialog target = this.target;
    // A second unbind fails fast instead of silently clearing fields that may already belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.up = null;
    target.recy = null;
    target.rank = null;
    target.dispatchNormalRl = null;
    target.dispatchEmptyLl = null;

    // Removing the anonymous listeners drops their captured target, so the views no longer keep
    // the dialog reachable.
    upView.setOnClickListener(null);
    upView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
