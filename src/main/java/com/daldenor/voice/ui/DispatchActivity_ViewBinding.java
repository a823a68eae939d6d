/*
 * Binds the dispatch hall's top bar, SwipeRefreshLayout and RecyclerView into the activity's
 * fields, and the one-argument constructor searches the window's decor view. Each lookup throws if
 * its id is missing or names a view of another type, and the quoted text names the field in the
 * error. unbind nulls all three fields and then runs the base unbind, and it throws on a second
 * call.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchActivity target;

  public DispatchActivity_ViewBinding(DispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchActivity_ViewBinding(DispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.mSwRefresh = null;
    target.mRvContentList = null;

    super.unbind();
  }
}
