/*
 * Binds the order confirmation screen's views to its fields, routes clicks on six views to its
 * onClick, and clears it all again in unbind. The constructor looks up each required view in
 * source, casts it where there is a field, and keeps each clickable view in a field so unbind can
 * detach its listener. The one-argument constructor binds against the activity's decor view.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ConfimOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeat call.
   */
  private ConfimOrderActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View gameNameClickView;
  private View appointedTimeClickView;
  private View couponClickView;
  private View buyNumLeftClickView;
  private View buyNumRightClickView;
  private View attributeClickView;

  public ConfimOrderActivity_ViewBinding(ConfimOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfimOrderActivity_ViewBinding(final ConfimOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.confim_order_top_left_name_tv, "field 'nicknameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_top_price_tv, "field 'priceTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.confim_order_top_left_icon_iv, "field 'avatarIv'", ImageView.class);
    // gameNameTv is both a field and a click target, so the view is found once, then cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.confim_order_bottom_skill_name_tv, "field 'gameNameTv' and method 'onClick'");
    target.gameNameTv = Utils.castView(view, R.id.confim_order_bottom_skill_name_tv, "field 'gameNameTv'", TextView.class);
    gameNameClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick,
    // so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appointedTimeTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_appointed_time_tv, "field 'appointedTimeTv'", TextView.class);
    target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_coupon_money_tv, "field 'couponMoneyTv'", TextView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_message_title_et, "field 'messageEt'", EditText.class);
    target.buyNumEt = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_buy_num_et, "field 'buyNumEt'", EditText.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.confim_order_num_tv, "field 'orderNumTv'", TextView.class);
    target.bottomTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.confim_order_bottom_total_price_tv, "field 'bottomTotalPriceTv'", TextView.class);
    // These rows have no field in the activity, so only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.confim_order_bottom_appointed_time_rl, "method 'onClick'");
    appointedTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confim_order_bottom_coupon_rl, "method 'onClick'");
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confim_order_bottom_buy_num_left, "method 'onClick'");
    buyNumLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confim_order_bottom_buy_num_right, "method 'onClick'");
    buyNumRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
    attributeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfimOrderActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.nicknameTv = null;
    target.priceTv = null;
    target.avatarIv = null;
    target.gameNameTv = null;
    target.appointedTimeTv = null;
    target.couponMoneyTv = null;
    target.messageEt = null;
    target.buyNumEt = null;
    target.totalPriceTv = null;
    target.couponPriceTv = null;
    target.orderNumTv = null;
    target.bottomTotalPriceTv = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back at the activity.
    gameNameClickView.setOnClickListener(null);
    gameNameClickView = null;
    appointedTimeClickView.setOnClickListener(null);
    appointedTimeClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    buyNumLeftClickView.setOnClickListener(null);
    buyNumLeftClickView = null;
    buyNumRightClickView.setOnClickListener(null);
    buyNumRightClickView = null;
    attributeClickView.setOnClickListener(null);
    attributeClickView = null;

    // The superclass unbinds last, after this class's own bindings are cleared.
    super.unbind();
  }
}
