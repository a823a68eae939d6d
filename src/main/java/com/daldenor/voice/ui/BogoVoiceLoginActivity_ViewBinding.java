/*
 * Binds the login activity's views and click handlers to the inflated layout, and removes them
 * again on unbind. Each bound view gets a debouncing listener. Every listener forwards to the
 * activity's shared onClick except the Weibo button, which calls clickWB. Each view is kept in a
 * field here so unbind can detach its listener.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class BogoVoiceLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity and is nulled in unbind, which lets unbind detect a second call.
   */
  private BogoVoiceLoginActivity target;

  private View clickWxView;
  private View clickQqView;
  private View clickWbView;
  private View clickFacebookView;
  private View termsOfServiceView;
  private View codeLoginView;
  private View privateOfServiceView;

  /**
   * Binds against the window's decor view, so lookups search the whole content of the activity.
   */
  public BogoVoiceLoginActivity_ViewBinding(BogoVoiceLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BogoVoiceLoginActivity_ViewBinding(final BogoVoiceLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails immediately when the id is not in the layout. Its description string
    // names the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.click_wx, "field 'click_wx' and method 'onClick'");
    target.click_wx = Utils.castView(view, R.id.click_wx, "field 'click_wx'", ImageView.class);
    clickWxView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, which
    // stops a fast double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_qq, "field 'click_qq' and method 'onClick'");
    target.click_qq = Utils.castView(view, R.id.click_qq, "field 'click_qq'", ImageView.class);
    clickQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox only needs its type checked and stored, because it gets no click handler.
    target.rulesCheckBox = Utils.findRequiredViewAsType(source, R.id.rules_check_box, "field 'rulesCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.click_wb, "field 'click_wb' and method 'clickWB'");
    target.click_wb = Utils.castView(view, R.id.click_wb, "field 'click_wb'", ImageView.class);
    clickWbView = view;
    // Calls clickWB directly instead of onClick, matching that method's own click annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWB();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_facebook, "field 'click_facebook' and method 'onClick'");
    target.click_facebook = Utils.castView(view, R.id.click_facebook, "field 'click_facebook'", ImageView.class);
    clickFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only needed for their click listeners, so no field on the activity is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.terms_of_service, "method 'onClick'");
    termsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_tv, "method 'onClick'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_of_service, "method 'onClick'");
    privateOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoVoiceLoginActivity target = this.target;
    // Calling unbind a second time throws because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_wx = null;
    target.click_qq = null;
    target.rulesCheckBox = null;
    target.click_wb = null;
    target.click_facebook = null;

    // Each listener is removed before its field is cleared, so the views no longer hold references
    // back to the activity.
    clickWxView.setOnClickListener(null);
    clickWxView = null;
    clickQqView.setOnClickListener(null);
    clickQqView = null;
    clickWbView.setOnClickListener(null);
    clickWbView = null;
    clickFacebookView.setOnClickListener(null);
    clickFacebookView = null;
    termsOfServiceView.setOnClickListener(null);
    termsOfServiceView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    privateOfServiceView.setOnClickListener(null);
    privateOfServiceView = null;

    // The base binding is released last, after every binding made here has been cleared.
    super.unbind();
  }
}
