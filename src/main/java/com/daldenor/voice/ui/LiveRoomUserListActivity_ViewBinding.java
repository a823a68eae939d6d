/*
 * Connects the activity's RecyclerView field to the recy_online view under the given root and
 * clears it again on unbind. If the view is missing, binding fails inside findRequiredViewAsType.
 * A second unbind throws because the target reference has already been cleared.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LiveRoomUserListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveRoomUserListActivity target;

  public LiveRoomUserListActivity_ViewBinding(LiveRoomUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomUserListActivity_ViewBinding(LiveRoomUserListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewUserList = Utils.findRequiredViewAsType(source, R.id.recy_online, "field 'mViewUserList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRoomUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewUserList = null;

    super.unbind();
  }
}
