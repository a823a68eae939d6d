/*
 * Connects a CommunityFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up the two RecyclerViews and the VerticalSwipeRefreshLayout by id and writes
 * them straight into the fragment's fields. It then gives three containers debounced click
 * listeners that all forward to the fragment's single onClick(View), which tells them apart by id.
 * Those containers are kept in fields only so unbind can detach their listeners, and unbind nulls
 * everything and may run once.
 */
package com.daldenor.voice.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.utils.VerticalSwipeRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept so unbind can clear the listener set on community_dynamic_rl; the two fields below do the
   * same for the chat-room and video header containers.
   */
  private View view7f0901d3;

  private View view7f0901d1;

  private View view7f0901d8;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not of the given
    // class, naming the field in the message.
    target.videoListRv = Utils.findRequiredViewAsType(source, R.id.community_video_rv, "field 'videoListRv'", RecyclerView.class);
    target.roomListRv = Utils.findRequiredViewAsType(source, R.id.community_liveroom_rv, "field 'roomListRv'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", VerticalSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.community_dynamic_rl, "method 'onClick'");
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_chatroom_top_rl, "method 'onClick'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_video_top_rl, "method 'onClick'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // The target is cleared before anything else, so a second unbind throws here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListRv = null;
    target.roomListRv = null;
    target.mSwRefresh = null;

    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
