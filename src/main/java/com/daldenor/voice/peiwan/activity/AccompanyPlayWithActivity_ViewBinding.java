/*
 * Binds qmuiTopBar and skillListRv of AccompanyPlayWithActivity from a root view, with no click
 * listeners, so unbind only clears those two fields and then calls the base binding. Both lookups
 * are required and fail if the layout lacks the id or the view has another type.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccompanyPlayWithActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccompanyPlayWithActivity target;

  public AccompanyPlayWithActivity_ViewBinding(AccompanyPlayWithActivity target) {
    // The decor view is the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccompanyPlayWithActivity_ViewBinding(AccompanyPlayWithActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.skillListRv = Utils.findRequiredViewAsType(source, R.id.skill_list_rv, "field 'skillListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccompanyPlayWithActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.skillListRv = null;

    super.unbind();
  }
}
