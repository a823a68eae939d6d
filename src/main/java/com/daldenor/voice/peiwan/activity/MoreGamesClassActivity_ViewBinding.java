/*
 * Connects MoreGamesClassActivity's more_games_rv and sw_refresh views to its fields after the
 * base bindings are set up, and detaches them on unbind. Both views are required, so binding a
 * layout without either id fails immediately. The target reference is cleared first in unbind, so
 * calling it twice throws IllegalStateException rather than nulling the fields again.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class MoreGamesClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreGamesClassActivity target;

  public MoreGamesClassActivity_ViewBinding(MoreGamesClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreGamesClassActivity_ViewBinding(MoreGamesClassActivity target, View source) {
    super(target, source);

    this.target = target;

    target.moreGamesRv = Utils.findRequiredViewAsType(source, R.id.more_games_rv, "field 'moreGamesRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreGamesClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreGamesRv = null;
    target.mSwRefresh = null;

    super.unbind();
  }
}
