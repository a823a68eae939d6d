/*
 * Binds the QMUITopBar of UserLookHistoryActivity to its qmuiTopBar field, on top of the
 * BaseActivity_ViewBinding bindings, and clears that field again when unbind runs.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserLookHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserLookHistoryActivity target;

  public UserLookHistoryActivity_ViewBinding(UserLookHistoryActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserLookHistoryActivity_ViewBinding(UserLookHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    UserLookHistoryActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;

    super.unbind();
  }
}
