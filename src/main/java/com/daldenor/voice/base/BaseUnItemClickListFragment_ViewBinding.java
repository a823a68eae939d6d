/*
 * Binds the refresh layout and the list view of BaseUnItemClickListFragment to its fields by id at
 * construction. Calling unbind sets both fields to null, so the fragment drops its view
 * references.
 */
package com.daldenor.voice.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class BaseUnItemClickListFragment_ViewBinding implements Unbinder {
  private BaseUnItemClickListFragment target;

  public BaseUnItemClickListFragment_ViewBinding(BaseUnItemClickListFragment target,
      View source) {
    this.target = target;

    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseUnItemClickListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwRefresh = null;
    target.mRvContentList = null;
  }
}
