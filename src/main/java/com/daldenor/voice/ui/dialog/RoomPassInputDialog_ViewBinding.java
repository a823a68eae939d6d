/*
 * Binds a RoomPassInputDialog's EditText, its OK view and six dot TextViews from the source view,
 * and routes OK clicks to onOK through a debounced listener. The dots go into one array in input_1
 * to input_6 order, which is the order the dialog's slot loop colors them. unbind nulls the
 * fields, detaches the listener, and throws if called twice.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RoomPassInputDialog_ViewBinding implements Unbinder {
  private RoomPassInputDialog target;

  private View view2131297926;

  public RoomPassInputDialog_ViewBinding(final RoomPassInputDialog target, View source) {
    this.target = target;

    View view;
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOK'");
    target.ok = view;
    // Keeps the OK view so unbind can detach its listener.
    view2131297926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOK();
      }
    });
    // Every lookup throws if its view is missing, so no nulls reach arrayFilteringNull. The array
    // therefore keeps all six entries, matching the dialog's six slots.
    target.views = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.input_1, "field 'views'", TextView.class), Utils.findRequiredViewAsType(source, R.id.input_2, "field 'views'", TextView.class), Utils.findRequiredViewAsType(source, R.id.input_3, "field 'views'", TextView.class), Utils.findRequiredViewAsType(source, R.id.input_4, "field 'views'", TextView.class), Utils.findRequiredViewAsType(source, R.id.input_5, "field 'views'", TextView.class), Utils.findRequiredViewAsType(source, R.id.input_6, "field 'views'", TextView.class));
  }

  @Override
  public void unbind() {
    RoomPassInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed = null;
    target.ok = null;
    target.views = null;

    view2131297926.setOnClickListener(null);
    view2131297926 = null;
  }
}
