/*
 * Binds GameAccompanyActivity's refresh layout, list, drawer and the label that opens the sort
 * popup to views in the given root, and routes clicks on three labels to the activity's onClick.
 * The three clickable views are kept in their own fields, so unbind can remove their listeners
 * before it clears the activity's fields and the base binding's.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

/** @noinspection ALL*/
public class GameAccompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GameAccompanyActivity target;

  private View view7f090336;

  private View view7f090339;

  private View view7f090334;

  public GameAccompanyActivity_ViewBinding(GameAccompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameAccompanyActivity_ViewBinding(GameAccompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.accompanyListRv = Utils.findRequiredViewAsType(source, R.id.accompany_list_rv, "field 'accompanyListRv'", RecyclerView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // This view is both stored in onlyTv and given a listener, so its description names the field
    // and the method. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.game_accompany_only_tv, "field 'onlyTv' and method 'onClick'");
    target.onlyTv = Utils.castView(view, R.id.game_accompany_only_tv, "field 'onlyTv'", TextView.class);
    view7f090336 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, then
    // passes the clicked view on, and onClick tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The sex and filter labels are not stored in the activity. They only get listeners.
    view = Utils.findRequiredView(source, R.id.game_accompany_sex_tv, "method 'onClick'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_accompany_filter_tv, "method 'onClick'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GameAccompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwRefresh = null;
    target.accompanyListRv = null;
    target.drawer_layout = null;
    target.onlyTv = null;

    // Removing the listeners drops their references to the activity, which each captured as
    // target.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;

    super.unbind();
  }
}
