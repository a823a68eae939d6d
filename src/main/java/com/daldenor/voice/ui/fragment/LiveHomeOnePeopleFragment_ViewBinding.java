/*
 * Butter Knife binding that implements Unbinder itself and calls no super binding. It manages only
 * the six fields below. The constructor looks up each view by id and expected type and throws if
 * any is missing or of the wrong type. unbind nulls every field so the fragment stops holding the
 * destroyed view hierarchy.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.widget.RecommendView;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.stx.xhb.xbanner.XBanner;

public class LiveHomeOnePeopleFragment_ViewBinding implements Unbinder {
  private LiveHomeOnePeopleFragment target;

  /**
   * All six lookups use the required variant, so the home_hall_fragment layout must contain every
   * one of these ids.
   */
  public LiveHomeOnePeopleFragment_ViewBinding(LiveHomeOnePeopleFragment target, View source) {
    this.target = target;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.accompany_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab_segment = Utils.findRequiredViewAsType(source, R.id.qmui_tab_segment, "field 'tab_segment'", CustomTabLayout.class);
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommendView'", RecommendView.class);
    target.viewBoss = Utils.findRequiredViewAsType(source, R.id.view_boss, "field 'viewBoss'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LiveHomeOnePeopleFragment target = this.target;
    // Nulling target marks the binding as cleared, so a second call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.xBanner = null;
    target.appBarLayout = null;
    target.vp = null;
    target.tab_segment = null;
    target.recommendView = null;
    target.viewBoss = null;
  }
}
