/*
 * Binds the activity's top bar, game label, price and remark inputs and sex buttons by id. It
 * attaches click listeners to the two sex buttons, the game row and the submit button, and each
 * listener forwards to the activity's onClick. The clickable views are kept in fields so that
 * unbind can remove their listeners after nulling the activity's fields. Clearing target makes a
 * second unbind throw. The one-argument constructor uses the window's decor view as the root.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DispatchDemandEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DispatchDemandEditActivity target;

  /**
   * These four fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f090270;

  private View view7f090269;

  private View view7f09026d;

  private View view7f09026e;

  public DispatchDemandEditActivity_ViewBinding(DispatchDemandEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchDemandEditActivity_ViewBinding(final DispatchDemandEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_select_game_name_rl, "field 'gameNameTv'", TextView.class);
    target.minPriceEt = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_select_min_price_tv, "field 'minPriceEt'", EditText.class);
    target.maxPriceEt = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_select_max_price_tv, "field 'maxPriceEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_select_remark_tv, "field 'remarkEt'", EditText.class);
    // The sex button is looked up once and then used both as the bound field and as a click
    // source; castView checks its type.
    view = Utils.findRequiredView(source, R.id.dispatch_demand_select_sex_man_tv, "field 'sexManTv' and method 'onClick'");
    target.sexManTv = Utils.castView(view, R.id.dispatch_demand_select_sex_man_tv, "field 'sexManTv'", TextView.class);
    view7f09026d = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // submit forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_demand_select_sex_woman_tv, "field 'sexwWoManTv' and method 'onClick'");
    target.sexwWoManTv = Utils.castView(view, R.id.dispatch_demand_select_sex_woman_tv, "field 'sexwWoManTv'", TextView.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The game row and the submit button are click targets only, with no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.dispatch_demand_select_game_rl, "method 'onClick'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_demand_submit_tv, "method 'onClick'");
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchDemandEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.gameNameTv = null;
    target.minPriceEt = null;
    target.maxPriceEt = null;
    target.remarkEt = null;
    target.sexManTv = null;
    target.sexwWoManTv = null;

    // Removing the listeners drops their references to the activity held by these views.
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;

    super.unbind();
  }
}
