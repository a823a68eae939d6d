/*
 * Wires OtherActivity's header views and click handlers from a root view and undoes that wiring in
 * unbind.
 */
package com.daldenor.voice.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class OtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OtherActivity target;

  private View rightView;

  private View backView;

  /**
   * With only the activity given, lookups start at its window's decor view.
   */
  public OtherActivity_ViewBinding(OtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw when an id is absent from the layout, so a missing header view
    // fails at bind time rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'click'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    // Kept so unbind can detach this listener.
    rightView = view;
    // The debouncing listener collapses rapid repeated taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackPressed'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Back taps reach onBackPressed through the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.topTitleBarRl = Utils.findRequiredViewAsType(source, R.id.top_title_bar_rl, "field 'topTitleBarRl'", RelativeLayout.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    OtherActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.right = null;
    target.back = null;
    target.topTitleBarRl = null;
    target.bg = null;

    // Listeners are removed so the views stop calling into the released activity.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
