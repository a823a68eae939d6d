/*
 * Binds the guild member management screen's RecyclerView and SwipeRefreshLayout into the
 * activity's fields and clears both on unbind. The one-argument constructor uses the window's
 * decor view as the search root, and a second unbind throws IllegalStateException.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class CuckooGuildUserManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooGuildUserManageActivity target;

  public CuckooGuildUserManageActivity_ViewBinding(CuckooGuildUserManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooGuildUserManageActivity_ViewBinding(CuckooGuildUserManageActivity target,
      View source) {
    // The base binding runs first, so its views are bound before this class looks up its own.
    super(target, source);

    this.target = target;

    target.rv_content_list = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rv_content_list'", RecyclerView.class);
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CuckooGuildUserManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above reject any later call.
    this.target = null;

    target.rv_content_list = null;
    target.sw_refresh = null;

    super.unbind();
  }
}
