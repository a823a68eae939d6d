/*
 * Connects a UserRuleDialog to its views. It finds the rules text view and both buttons under a
 * root view and stores the text view in the dialog's field. It routes taps on both buttons to the
 * dialog's onClick through DebouncingOnClickListener. unbind reverses this and works once only.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class UserRuleDialog_ViewBinding implements Unbinder {
  private UserRuleDialog target;

  private View view7f0a01f8;

  private View view7f0a01f7;

  public UserRuleDialog_ViewBinding(UserRuleDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserRuleDialog_ViewBinding(final UserRuleDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout.
    target.dialogRulesTv = Utils.findRequiredViewAsType(source, R.id.dialog_rules_tv, "field 'dialogRulesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_rules_disagree, "method 'onClick'");
    // The button is kept so that unbind can remove its listener later.
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_rules_agree, "method 'onClick'");
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRuleDialog target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRulesTv = null;

    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}
