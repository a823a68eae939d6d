/*
 * Connects BogoRedeemDetailActivity's annotated fields to views found under a source view and
 * forwards taps on the three tab labels to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the source. Each tab view is kept in its own field so unbind can
 * detach its listener. unbind then clears the activity's fields and this object's reference, and a
 * second call throws IllegalStateException.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoRedeemDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoRedeemDetailActivity target;

  /**
   * The tv_exchange view, stored so unbind can remove its listener. The next two fields do the
   * same for tv_expenditure and tv_income.
   */
  private View view2131298834;

  private View view2131298835;

  private View view2131298853;

  public BogoRedeemDetailActivity_ViewBinding(BogoRedeemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BogoRedeemDetailActivity_ViewBinding(final BogoRedeemDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout, and the description string is
    // what that failure reports.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view2131298834 = view;
    // The debouncing listener passes a tap to onClick through doClick and drops repeat taps that
    // arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure, "field 'tvExpenditure' and method 'onClick'");
    target.tvExpenditure = Utils.castView(view, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    view2131298835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view2131298853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerview gets no listener, so it is not kept in a field of its own.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BogoRedeemDetailActivity target = this.target;
    // target is nulled right after this check, so any later unbind call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.tvExchange = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.recyclerview = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view2131298834.setOnClickListener(null);
    view2131298834 = null;
    view2131298835.setOnClickListener(null);
    view2131298835 = null;
    view2131298853.setOnClickListener(null);
    view2131298853 = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
