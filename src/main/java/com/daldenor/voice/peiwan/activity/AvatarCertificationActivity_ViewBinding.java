/*
 * Finds the activity's views by id, stores them in its fields, and connects three clickable views
 * to the activity's onClick through debouncing listeners. The one-argument constructor binds
 * against the window's decor view. The three clickable views are kept in fields so unbind can
 * remove their listeners. unbind clears every stored field, then lets the base binding clear its
 * own. A second call to unbind throws.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AvatarCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AvatarCertificationActivity target;

  /**
   * View for avatar_certification_select_avatar_img_rl, kept only so unbind can remove its
   * listener.
   */
  private View view7f0900c3;

  /**
   * View for accompany_home_top_attribute_iv, kept only so unbind can remove its listener.
   */
  private View view7f090049;

  /**
   * Same view as getOrderTv, kept so unbind can remove its listener after the field is cleared.
   */
  private View view7f0900c5;

  public AvatarCertificationActivity_ViewBinding(AvatarCertificationActivity target) {
    // With no source view given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AvatarCertificationActivity_ViewBinding(final AvatarCertificationActivity target,
      View source) {
    // The base binding runs first, so views it binds are set before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.avatarCertificationRl = Utils.findRequiredViewAsType(source, R.id.avatar_certification_upload_info_rl, "field 'avatarCertificationRl'", LinearLayout.class);
    target.successRl = Utils.findRequiredViewAsType(source, R.id.avatar_certification_success_rl, "field 'successRl'", RelativeLayout.class);
    target.firstNumTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_num_tv, "field 'firstNumTv'", TextView.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_title_tv, "field 'firstTitleTv'", TextView.class);
    target.secondNumTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_num_tv, "field 'secondNumTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_title_tv, "field 'secondTitleTv'", TextView.class);
    target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.selectAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_certification_select_avatar_img_iv, "field 'selectAvatarIv'", ImageView.class);
    target.selectAvatarLl = Utils.findRequiredViewAsType(source, R.id.avatar_certification_select_avatar_img_ll, "field 'selectAvatarLl'", LinearLayout.class);
    target.authStateTv = Utils.findRequiredViewAsType(source, R.id.avatar_certification_success_tv, "field 'authStateTv'", TextView.class);
    // One lookup serves both the getOrderTv field and its click handler.
    view = Utils.findRequiredView(source, R.id.avatar_certification_success_to_order_tv, "field 'getOrderTv' and method 'onClick'");
    target.getOrderTv = Utils.castView(view, R.id.avatar_certification_success_to_order_tv, "field 'getOrderTv'", TextView.class);
    view7f0900c5 = view;
    // The debouncing listener drops a second tap that comes in before the first has finished, then
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's onClick has no case for this id, so taps on it end in the default branch.
    view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_certification_select_avatar_img_rl, "method 'onClick'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AvatarCertificationActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.avatarCertificationRl = null;
    target.successRl = null;
    target.firstNumTv = null;
    target.firstTitleTv = null;
    target.secondNumTv = null;
    target.secondTitleTv = null;
    target.thirdNumTv = null;
    target.thirdTitleTv = null;
    target.selectAvatarIv = null;
    target.selectAvatarLl = null;
    target.authStateTv = null;
    target.getOrderTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;

    // The base class is cleared last, after this class's fields.
    super.unbind();
  }
}
