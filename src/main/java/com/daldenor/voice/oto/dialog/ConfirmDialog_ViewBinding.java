/*
 * Binds ConfirmDialog's title, content, two buttons and two divider views from the given root
 * view. Taps on both buttons go to the dialog's onViewClicked(View). The two button views are kept
 * so unbind can detach their listeners after clearing the dialog's fields. A second unbind throws
 * IllegalStateException.
 */
package com.daldenor.voice.oto.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View btnLeftClick;
  private View btnRightClick;

  /**
   * Every id must exist under source; otherwise findRequiredView throws an exception naming the
   * field.
   */
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Each button is looked up once and used both as the dialog's field and as the click source,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 and line2 are bound as plain Views with no cast, since their fields are declared as
    // View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listeners drops their captured reference to the dialog.
    btnLeftClick.setOnClickListener(null);
    btnLeftClick = null;
    btnRightClick.setOnClickListener(null);
    btnRightClick = null;
  }
}
