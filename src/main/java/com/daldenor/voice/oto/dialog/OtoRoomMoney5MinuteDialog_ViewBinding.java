/*
 * Binds the money dialog's title, content and two buttons from the given root view and routes
 * button taps to its onViewClicked(View). Unlike ConfirmDialog's binding, it binds no divider
 * views. unbind clears the four fields, removes both listeners and throws IllegalStateException if
 * run twice.
 */
package com.daldenor.voice.oto.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class OtoRoomMoney5MinuteDialog_ViewBinding implements Unbinder {
  private OtoRoomMoney5MinuteDialog target;

  private View btnLeftClick;
  private View btnRightClick;

  public OtoRoomMoney5MinuteDialog_ViewBinding(OtoRoomMoney5MinuteDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view found here serves as both the btnLeft field and the click source. A missing id, or
    // a view that is not a TextView, fails the binding with an exception.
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
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeat unbind hits the null
    // check and throws instead of clearing again.
    OtoRoomMoney5MinuteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Detaching the listeners releases their captured reference to the dialog.
    btnLeftClick.setOnClickListener(null);
    btnLeftClick = null;
    btnRightClick.setOnClickListener(null);
    btnRightClick = null;
  }
}
