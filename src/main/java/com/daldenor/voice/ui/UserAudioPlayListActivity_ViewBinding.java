/*
 * Binds the SwipeRefreshLayout of UserAudioPlayListActivity to its sw_refresh field, on top of the
 * bindings made by BaseActivity_ViewBinding, and clears that field again on unbind.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class UserAudioPlayListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAudioPlayListActivity target;

  public UserAudioPlayListActivity_ViewBinding(UserAudioPlayListActivity target) {
    // Uses the window's decor view as the root in which the view id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public UserAudioPlayListActivity_ViewBinding(UserAudioPlayListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserAudioPlayListActivity target = this.target;
    // Only the first unbind succeeds, because target is nulled right after this check and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_refresh = null;

    super.unbind();
  }
}
