/*
 * Connects VideoListUserFragment's refresh layout and grid fields to views looked up by id and
 * type in the inflated source. unbind sets both fields to null and drops the target, so calling it
 * twice throws.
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

public class VideoListUserFragment_ViewBinding implements Unbinder {
  private VideoListUserFragment target;

  @UiThread
  public VideoListUserFragment_ViewBinding(VideoListUserFragment target, View source) {
    this.target = target;

    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.videoListRv = Utils.findRequiredViewAsType(source, R.id.community_video_rv, "field 'videoListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks test mSwRefresh for null because of this.
    target.mSwRefresh = null;
    target.videoListRv = null;
  }
}
