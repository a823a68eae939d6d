/*
 * Fills CommunityNewFragment's pager and tab-layout fields from the inflated view when
 * constructed, and nulls them on unbind; either lookup throws if its id is missing or has another
 * type.
 */
package com.daldenor.voice.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class CommunityNewFragment_ViewBinding implements Unbinder {
  private CommunityNewFragment target;

  public CommunityNewFragment_ViewBinding(CommunityNewFragment target, View source) {
    this.target = target;

    target.rollViewViewpage = Utils.findRequiredViewAsType(source, R.id.roll_view_viewpage, "field 'rollViewViewpage'", QMUIViewPager.class);
    target.dynamicTablayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'dynamicTablayout'", CustomTabLayout.class);
  }

  @Override
  public void unbind() {
    CommunityNewFragment target = this.target;
    // A second unbind throws here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rollViewViewpage = null;
    target.dynamicTablayout = null;
  }
}
