/*
 * Binds MyOrderActivity's six view fields by resource id under a root view and routes taps on the
 * back image to onViewClicked; unbind later clears the fields and that listener. Each required
 * lookup throws if the view is missing or has the wrong type, and the message names the field or
 * method it was for.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  private View view2131298233;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no root given, the search runs from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    // The back image has a click handler but no field of its own, so it is kept in view2131298233
    // only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.returnim, "method 'onViewClicked'");
    view2131298233 = view;
    // The debouncing wrapper filters out rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null after unbinding, so the activity holds no views from this
    // binding.
    target.title = null;
    target.titlename = null;
    target.preservation = null;
    target.orderRv = null;
    target.historyRv = null;
    target.swrefresh = null;

    view2131298233.setOnClickListener(null);
    view2131298233 = null;

    super.unbind();
  }
}
