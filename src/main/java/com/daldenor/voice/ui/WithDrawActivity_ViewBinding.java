/*
 * Binds the activity's text views, money input and title views from the layout into its fields,
 * and routes clicks on four views to the activity's single onClick. The constructor finds every
 * view by id, and unbind later undoes all of it. unbind clears the activity's fields, takes the
 * listeners off the four clicked views and drops the references, then lets the base binding clean
 * up its own part.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class WithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithDrawActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view7f090085;

  private View view7f090083;

  private View view7f090080;

  private View view7f090917;

  /**
   * Using the window's decor view as the root makes the id lookups search the activity's whole
   * view tree.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    // The base binding runs first and binds the fields it declares before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text only names the member in that error.
    target.aliPayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'aliPayNameTv'", TextView.class);
    target.bigWithDrawTv = Utils.findRequiredViewAsType(source, R.id.with_draw_big_money_tv, "field 'bigWithDrawTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'titleTv'", TextView.class);
    // This view is both stored in a field and given a listener, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.all_rightbtn, "field 'rightTitleTv' and method 'onClick'");
    target.rightTitleTv = Utils.castView(view, R.id.all_rightbtn, "field 'rightTitleTv'", TextView.class);
    view7f090085 = view;
    // The debouncing listener drops clicks on any debounced view until the main thread runs its
    // posted re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onClick, which has to tell the views apart by the
        // clicked view.
        target.onClick(clicked);
      }
    });
    target.withDrawMoneyEt = Utils.findRequiredViewAsType(source, R.id.with_draw_money_et, "field 'withDrawMoneyEt'", EditText.class);
    target.mTvCashText = Utils.findRequiredViewAsType(source, R.id.tv_cash_text, "field 'mTvCashText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_info_rl, "method 'onClick'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_with_draw_data, "method 'onClick'");
    view7f090917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest, so a repeated call fails at the check above.
    this.target = null;

    target.aliPayNameTv = null;
    target.bigWithDrawTv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.withDrawMoneyEt = null;
    target.mTvCashText = null;

    // Removing each listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090917.setOnClickListener(null);
    view7f090917 = null;

    // The base cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
