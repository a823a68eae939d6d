package com.daldenor.voice.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

/**
 * Connects MoneyHistoryActivity's list and refresh layout fields to views in its layout and clears
 * them on unbind.
 */
public class MoneyHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoneyHistoryActivity target;

  @UiThread
  public MoneyHistoryActivity_ViewBinding(MoneyHistoryActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyHistoryActivity_ViewBinding(MoneyHistoryActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type, naming the field.
    target.moneyHistoryRv = Utils.findRequiredViewAsType(source, R.id.reward_rank_rv, "field 'moneyHistoryRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoneyHistoryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyHistoryRv = null;
    target.mSwRefresh = null;

    super.unbind();
  }
}
