/*
 * Connects SignInSuccessDialog's currency and amount TextView fields to their views and routes
 * debounced clicks on the confirm view to onClick, which dismisses the dialog. unbind clears the
 * fields and the listener.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class SignInSuccessDialog_ViewBinding implements Unbinder {
  private SignInSuccessDialog target;

  private View view2131296752;

  public SignInSuccessDialog_ViewBinding(SignInSuccessDialog target) {
    // Searches the dialog window's decor view, so init must have set the content view first.
    this(target, target.getWindow().getDecorView());
  }

  public SignInSuccessDialog_ViewBinding(final SignInSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.giftTypeTv = Utils.findRequiredViewAsType(source, R.id.gift_money_type_tv, "field 'giftTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.gift_money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confim_text_tv, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can match it by id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInSuccessDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftTypeTv = null;
    target.moneyTv = null;

    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
