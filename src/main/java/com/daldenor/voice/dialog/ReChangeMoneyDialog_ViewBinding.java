/*
 * Binds the payment list of a ReChangeMoneyDialog and routes taps on its submit and close views to
 * its onClick. The one-argument constructor searches the dialog window's decor view, and the other
 * takes an explicit root. unbind clears the list field and both listeners, and it throws on a
 * second call.
 */
package com.daldenor.voice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class ReChangeMoneyDialog_ViewBinding implements Unbinder {
  private ReChangeMoneyDialog target;

  private View submitView;

  private View closeView;

  @UiThread
  public ReChangeMoneyDialog_ViewBinding(ReChangeMoneyDialog target) {
    // The content must already be set on the dialog, since the lookups search this decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReChangeMoneyDialog_ViewBinding(ReChangeMoneyDialog target, View source) {
    this.target = target;

    View view;
    target.payWayRv = Utils.findRequiredViewAsType(source, R.id.rechange_money_payway_rv, "field 'payWayRv'", RecyclerView.class);
    // Submit and close are bound for clicks only; their references are kept just so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.rechange_money_submit_tv, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechange_money_close_iv, "method 'onClick'");
    closeView = view;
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
    ReChangeMoneyDialog target = this.target;
    // The local copy plus nulling the field lets a repeated unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payWayRv = null;

    // Detaching the listeners releases their captured target along with the view references.
    submitView.setOnClickListener(null);
    submitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
