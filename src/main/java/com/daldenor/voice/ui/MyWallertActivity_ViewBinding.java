/*
 * Wires MyWallertActivity's views. It fills the top bar, the two balance text views, the income
 * text view and the withdrawal row into the activity's fields. The withdrawal, recharge and income
 * rows each get a debouncing click listener that calls onClick. unbind reverses both steps, so the
 * activity's fields and the views' listeners no longer point at each other.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyWallertActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWallertActivity target;

  private View withdrawRlView;

  private View wallertRechangeRlView;

  private View myIncomeRlView;

  public MyWallertActivity_ViewBinding(MyWallertActivity target) {
    // Without an explicit root the activity's decor view is searched, so every id below must exist
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWallertActivity_ViewBinding(final MyWallertActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.xinBalanceTv = Utils.findRequiredViewAsType(source, R.id.wallert_balance_xin_tv, "field 'xinBalanceTv'", TextView.class);
    target.youBalanceTv = Utils.findRequiredViewAsType(source, R.id.wallert_balance_you_tv, "field 'youBalanceTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.wallert_my_income_tv, "field 'incomeTv'", TextView.class);
    // withdraw_rl is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.withdraw_rl, "field 'withdraw_rl' and method 'onClick'");
    target.withdraw_rl = Utils.castView(view, R.id.withdraw_rl, "field 'withdraw_rl'", RelativeLayout.class);
    withdrawRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallert_rechange_rl, "method 'onClick'");
    wallertRechangeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_income_rl, "method 'onClick'");
    myIncomeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    MyWallertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.xinBalanceTv = null;
    target.youBalanceTv = null;
    target.incomeTv = null;
    target.withdraw_rl = null;

    // Listeners are removed because they capture the activity, which would otherwise stay
    // referenced from its views.
    withdrawRlView.setOnClickListener(null);
    withdrawRlView = null;
    wallertRechangeRlView.setOnClickListener(null);
    wallertRechangeRlView = null;
    myIncomeRlView.setOnClickListener(null);
    myIncomeRlView = null;

    super.unbind();
  }
}
