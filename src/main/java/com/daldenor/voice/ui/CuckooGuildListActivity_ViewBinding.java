/*
 * Binds the guild list screen's RecyclerView from the layout into the activity's rv_content_list
 * field and releases it on unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class CuckooGuildListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooGuildListActivity target;

  public CuckooGuildListActivity_ViewBinding(CuckooGuildListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooGuildListActivity_ViewBinding(CuckooGuildListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_content_list = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rv_content_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CuckooGuildListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any repeated unbind fail fast instead of
    // touching a released activity.
    this.target = null;

    target.rv_content_list = null;

    super.unbind();
  }
}
