/*
 * Finds AdminSetActivity's top bar, title and list views by id inside a root view and stores them
 * in its fields. unbind nulls them and can run only once. The one-argument constructor searches
 * the window's decor view.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AdminSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdminSetActivity target;

  public AdminSetActivity_ViewBinding(AdminSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminSetActivity_ViewBinding(AdminSetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from admin_set_fragment or the view has a different
    // type.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdminSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.title = null;
    target.recy = null;

    super.unbind();
  }
}
