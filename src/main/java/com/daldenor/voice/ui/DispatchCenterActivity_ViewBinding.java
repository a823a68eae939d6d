/*
 * Finds the top bar, refresh layout and list views under the given root by id and assigns them to
 * the activity's fields. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls those fields and the stored target, so a second unbind throws.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DispatchCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchCenterActivity target;

  public DispatchCenterActivity_ViewBinding(DispatchCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchCenterActivity_ViewBinding(DispatchCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // string names the field in that failure message.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DispatchCenterActivity target = this.target;
    // target is cleared here, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.mSwRefresh = null;
    target.mRvContentList = null;

    super.unbind();
  }
}
