/*
 * Attaches debounced click listeners to the un_auth and go_auth views. Both forward the clicked
 * view to onClick, which tells them apart by id. No fields are bound on the target. unbind only
 * detaches the two listeners, and throws if called twice.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RealAuthHintDialog_ViewBinding implements Unbinder {
  private RealAuthHintDialog target;

  /**
   * The two fields hold the un_auth and go_auth views, in that order, so unbind can remove their
   * listeners.
   */
  private View view2131298991;

  private View view2131297122;

  public RealAuthHintDialog_ViewBinding(final RealAuthHintDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.un_auth, "method 'onClick'");
    view2131298991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself so onClick can switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_auth, "method 'onClick'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealAuthHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298991.setOnClickListener(null);
    view2131298991 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
  }
}
