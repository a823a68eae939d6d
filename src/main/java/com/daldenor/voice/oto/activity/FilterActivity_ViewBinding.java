/*
 * Attaches a FilterActivity's filter widgets to its fields and routes taps on its close and ok
 * views to onViewClicked. Unbind undoes all of this. The constructor must run before the activity
 * reads tabSex, tabAddress, tabVisualize, ageRange or priceRange. Unbind may run only once.
 */
package com.daldenor.voice.oto.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {

  private FilterActivity target;

  private View closeView;
  private View okView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's whole window.
   */
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a changed
    // layout fails here and not later.
    target.tabSex = Utils.findRequiredViewAsType(source, R.id.tab_sex, "field 'tabSex'", TagFlowLayout.class);
    target.tabAddress = Utils.findRequiredViewAsType(source, R.id.tab_address, "field 'tabAddress'", TagFlowLayout.class);
    target.tabVisualize = Utils.findRequiredViewAsType(source, R.id.tab_visualize, "field 'tabVisualize'", TagFlowLayout.class);
    target.ageRange = Utils.findRequiredViewAsType(source, R.id.age_range, "field 'ageRange'", RangeSeekBar.class);
    target.priceRange = Utils.findRequiredViewAsType(source, R.id.price_range, "field 'priceRange'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap on close
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Clearing target first makes a second unbind throw and not clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSex = null;
    target.tabAddress = null;
    target.tabVisualize = null;
    target.ageRange = null;
    target.priceRange = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound activity.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;

    super.unbind();
  }
}
