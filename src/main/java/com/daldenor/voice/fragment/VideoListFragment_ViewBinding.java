/*
 * Connects VideoListFragment's refresh layout and grid fields to views looked up by id and type in
 * the inflated source. unbind sets both fields to null and drops the target, so a second unbind
 * throws.
 */
package com.daldenor.voice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.videoListRv = Utils.findRequiredViewAsType(source, R.id.community_video_rv, "field 'videoListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's callbacks see a null mSwRefresh, which is why they test
    // it.
    target.mSwRefresh = null;
    target.videoListRv = null;
  }
}
