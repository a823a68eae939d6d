/*
 * Connects AccompanyUserActivity's annotated view fields and click handler to views found by id,
 * and undoes this in unbind. The constructor assigns the eight view fields, then gives the four
 * clickable containers a debouncing listener that forwards to target.onClick. unbind throws if
 * called twice. Otherwise it nulls the fields, removes the four listeners and then calls the base
 * unbind.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class AccompanyUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind, where setting it to null marks the bindings as cleared.
   */
  private AccompanyUserActivity target;

  /**
   * Each clickable view is held so that unbind can remove its listener later.
   */
  private View view7f090338;

  private View view7f090335;

  private View view7f090333;

  private View view7f09033b;

  public AccompanyUserActivity_ViewBinding(AccompanyUserActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AccompanyUserActivity_ViewBinding(final AccompanyUserActivity target, View source) {
    // The base class binds its own fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Throws if a view is missing or has another type. The quoted text names the field in that
    // error.
    target.accompanyListRv = Utils.findRequiredViewAsType(source, R.id.accompany_list_rv, "field 'accompanyListRv'", RecyclerView.class);
    target.sexInfoTv = Utils.findRequiredViewAsType(source, R.id.game_accompany_sex_tv, "field 'sexInfoTv'", TextView.class);
    target.firstSelTv = Utils.findRequiredViewAsType(source, R.id.game_first_sel_tv, "field 'firstSelTv'", TextView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.game_accompany_only_tv, "field 'gameNameTv'", TextView.class);
    target.arrowSexIv = Utils.findRequiredViewAsType(source, R.id.game_accompany_sex_arrow_iv, "field 'arrowSexIv'", ImageView.class);
    target.firstSelIv = Utils.findRequiredViewAsType(source, R.id.game_first_sel_arrow_iv, "field 'firstSelIv'", ImageView.class);
    target.arrowFilterIv = Utils.findRequiredViewAsType(source, R.id.game_accompany_filter_arrow_iv, "field 'arrowFilterIv'", ImageView.class);
    target.view_refresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'view_refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.game_accompany_sex_ll, "method 'onClick'");
    view7f090338 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_accompany_only_ll, "method 'onClick'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_accompany_filter_ll, "method 'onClick'");
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_first_sel_ll, "method 'onClick'");
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccompanyUserActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accompanyListRv = null;
    target.sexInfoTv = null;
    target.firstSelTv = null;
    target.gameNameTv = null;
    target.arrowSexIv = null;
    target.firstSelIv = null;
    target.arrowFilterIv = null;
    target.view_refresh = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;

    super.unbind();
  }
}
