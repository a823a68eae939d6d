/*
 * Binds MyIncomeActivity's view fields by resource id under a root view and routes taps on the
 * type text to its onClick; unbind later clears those fields and the listener. Each required
 * lookup throws if the view is missing or has the wrong type, and the message names the field
 * concerned.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MyIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyIncomeActivity target;

  private View view2131296388;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // With no root given, the search runs from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.inComeRv = Utils.findRequiredViewAsType(source, R.id.reward_rank_rv, "field 'inComeRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    // This one view is both the typeNameTv field and a click target. It is looked up once and kept
    // in view2131296388 so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.all_income_type_tv, "field 'typeNameTv' and method 'onClick'");
    target.typeNameTv = Utils.castView(view, R.id.all_income_type_tv, "field 'typeNameTv'", TextView.class);
    view2131296388 = view;
    // The debouncing wrapper filters out rapid repeat taps before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.income_money_tv, "field 'moneyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.inComeRv = null;
    target.mSwRefresh = null;
    target.typeNameTv = null;
    target.moneyTv = null;

    view2131296388.setOnClickListener(null);
    view2131296388 = null;

    super.unbind();
  }
}
