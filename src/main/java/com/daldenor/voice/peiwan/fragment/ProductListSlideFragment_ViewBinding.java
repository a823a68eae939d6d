/*
 * Binds ProductListSlideFragment's feature list field and routes the reset and confirm buttons to
 * its onClick, then undoes both on unbind.
 */
package com.daldenor.voice.peiwan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class ProductListSlideFragment_ViewBinding implements Unbinder {
  private ProductListSlideFragment target;

  /**
   * Kept so unbind can remove the reset button's click listener; view7f090302 does the same for
   * the confirm button.
   */
  private View view7f090301;

  private View view7f090302;

  @UiThread
  public ProductListSlideFragment_ViewBinding(final ProductListSlideFragment target, View source) {
    this.target = target;

    View view;
    target.accompanyListFilterSoreRv = Utils.findRequiredViewAsType(source, R.id.publish_information_rv, "field 'accompanyListFilterSoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'onClick'");
    view7f090301 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Both buttons forward to the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sure, "method 'onClick'");
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.accompanyListFilterSoreRv = null;

    // Removes the listeners so the buttons no longer call into the released fragment.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
  }
}
