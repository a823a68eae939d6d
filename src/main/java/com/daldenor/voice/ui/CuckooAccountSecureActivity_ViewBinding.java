/*
 * Binds CuckooAccountSecureActivity's three status labels and two clickable rows from a root view,
 * looking each one up by id and failing at once if one is missing or has the wrong type. Both rows
 * are stored on the activity, which toggles whether they are clickable, and both forward taps to
 * its onClick through debouncing listeners. unbind reverses all of this.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class CuckooAccountSecureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, so a second call throws.
   */
  private CuckooAccountSecureActivity target;

  private View llMobileView;

  private View llUserInfoView;

  public CuckooAccountSecureActivity_ViewBinding(CuckooAccountSecureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooAccountSecureActivity_ViewBinding(final CuckooAccountSecureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_mobile_status = Utils.findRequiredViewAsType(source, R.id.tv_mobile_status, "field 'tv_mobile_status'", TextView.class);
    target.tv_user_info_status = Utils.findRequiredViewAsType(source, R.id.tv_user_info_status, "field 'tv_user_info_status'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'll_mobile' and method 'onClick'");
    target.ll_mobile = Utils.castView(view, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onClick'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields before removing the listeners, and clears the base binding last.
   */
  @Override
  public void unbind() {
    CuckooAccountSecureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mobile_status = null;
    target.tv_user_info_status = null;
    target.tv_user_id = null;
    target.ll_mobile = null;
    target.ll_user_info = null;

    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;

    super.unbind();
  }
}
