/*
 * Connects a VideoRecyclerFragment to its layout by looking up the pager and the refresh layout by
 * id and storing them in the fragment's fields; unbind nulls both fields and may run only once.
 */
package com.daldenor.voice.video.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

import com.daldenor.voice.video.meetvideo.view.VerticalViewPager;

public class VideoRecyclerFragment_ViewBinding implements Unbinder {
  private VideoRecyclerFragment target;

  public VideoRecyclerFragment_ViewBinding(VideoRecyclerFragment target, View source) {
    this.target = target;

    target.vertical_view_page = Utils.findRequiredViewAsType(source, R.id.vertical_view_page, "field 'vertical_view_page'", VerticalViewPager.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoRecyclerFragment target = this.target;
    // A second unbind sees the null target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertical_view_page = null;
    target.mSwRefresh = null;
  }
}
