/*
 * Binds the boss list screen's RecyclerView and SwipeRefreshLayout into the activity's fields,
 * searching the window's decor view when only the activity is given. Each lookup throws if its id
 * is absent or names a view of another type. unbind nulls both fields and then defers to the base
 * binding, and it throws if the bindings were already cleared.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class DiscoverBossListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscoverBossListActivity target;

  public DiscoverBossListActivity_ViewBinding(DiscoverBossListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverBossListActivity_ViewBinding(DiscoverBossListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRVContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRVContentList'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverBossListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVContentList = null;
    target.mRefreshView = null;

    super.unbind();
  }
}
