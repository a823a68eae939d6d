/*
 * Binds nothing of its own. Both constructors hand the activity and a root view to the base
 * binding, and the one-argument form uses the window's decor view as that root.
 */
package com.daldenor.voice.ui;

import android.view.View;

import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LiveRoomListActivity_ViewBinding extends BaseActivity_ViewBinding {

  public LiveRoomListActivity_ViewBinding(LiveRoomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomListActivity_ViewBinding(LiveRoomListActivity target, View view) {
    super(target, view);
  }
}
