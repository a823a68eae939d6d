/*
 * Binds the four views LiveRoomMoreDialog needs from its layout: the host and user panels and the
 * two tool grids. findRequiredViewAsType fails if an id is missing or its view has another type,
 * so a layout change that drops one surfaces at bind time. unbind nulls the same fields and
 * succeeds only once.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveRoomMoreDialog_ViewBinding implements Unbinder {
  private LiveRoomMoreDialog target;

  public LiveRoomMoreDialog_ViewBinding(LiveRoomMoreDialog target, View source) {
    this.target = target;

    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.userUtilsRv = Utils.findRequiredViewAsType(source, R.id.user_more_utils_rv, "field 'userUtilsRv'", RecyclerView.class);
    target.hostUtilsRv = Utils.findRequiredViewAsType(source, R.id.host_more_utils_rv, "field 'hostUtilsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRoomMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHost = null;
    target.llUser = null;
    target.userUtilsRv = null;
    target.hostUtilsRv = null;
  }
}
