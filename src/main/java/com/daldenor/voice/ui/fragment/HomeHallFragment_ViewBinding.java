/*
 * Connects HomeHallFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields, and sets debounced click listeners on six views that all
 * forward to target.onClick. Each clickable view is also kept in a field here so that unbind can
 * later detach its listener. unbind nulls the fragment's view fields and removes the listeners,
 * and it may run only once per binding.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.widget.ChatRoomRecommendView;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.stx.xhb.xbanner.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHallFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks this binding as already cleared.
   */
  private HomeHallFragment target;

  /**
   * Clickable views are held here because unbind nulls the fragment's fields and still needs these
   * references to remove the listeners.
   */
  private View mSelfRoomView;

  private View mWeekRankView;

  private View mRankView;

  private View mHomeRankView;

  private View mSearchIconView;

  private View mSelfRoomRankView;

  public HomeHallFragment_ViewBinding(final HomeHallFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has a
    // different type, so the layout must contain every one of these ids.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mViewTab = Utils.findRequiredViewAsType(source, R.id.qmui_tab_segment, "field 'mViewTab'", CustomTabLayout.class);
    target.firstCiv = Utils.findRequiredViewAsType(source, R.id.rank_first_civ, "field 'firstCiv'", CircleImageView.class);
    target.secondCiv = Utils.findRequiredViewAsType(source, R.id.rank_second_civ, "field 'secondCiv'", CircleImageView.class);
    target.thirdCiv = Utils.findRequiredViewAsType(source, R.id.rank_third_civ, "field 'thirdCiv'", CircleImageView.class);
    // One lookup serves both the mIvJoinSelfRoom field and the click binding; the description
    // string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_live_self_room, "field 'mIvJoinSelfRoom' and method 'onClick'");
    target.mIvJoinSelfRoom = Utils.castView(view, R.id.iv_live_self_room, "field 'mIvJoinSelfRoom'", ImageView.class);
    mSelfRoomView = view;
    // The debouncing listener drops a click that comes right after another one before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homePageWallpaper = Utils.findRequiredViewAsType(source, R.id.home_page_wallpaper, "field 'homePageWallpaper'", XBanner.class);
    target.recommendRoomView = Utils.findRequiredViewAsType(source, R.id.recommend_data_ll, "field 'recommendRoomView'", ChatRoomRecommendView.class);
    view = Utils.findRequiredView(source, R.id.home_hall_week_rank_rl, "method 'onClick'");
    mWeekRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_hall_rank_rl, "method 'onClick'");
    mRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rank_rl, "method 'onClick'");
    mHomeRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_search_icon, "method 'onClick'");
    mSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_self_room_rank, "method 'onClick'");
    mSelfRoomRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeHallFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mViewTab = null;
    target.firstCiv = null;
    target.secondCiv = null;
    target.thirdCiv = null;
    target.mIvJoinSelfRoom = null;
    target.homePageWallpaper = null;
    target.recommendRoomView = null;

    // Removing the listeners stops these views from forwarding clicks to the fragment after
    // unbind.
    mSelfRoomView.setOnClickListener(null);
    mSelfRoomView = null;
    mWeekRankView.setOnClickListener(null);
    mWeekRankView = null;
    mRankView.setOnClickListener(null);
    mRankView = null;
    mHomeRankView.setOnClickListener(null);
    mHomeRankView = null;
    mSearchIconView.setOnClickListener(null);
    mSearchIconView = null;
    mSelfRoomRankView.setOnClickListener(null);
    mSelfRoomRankView = null;
  }
}
