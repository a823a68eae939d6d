/*
 * Binds a MsgInputDialog to its layout: msg_ed as a plain EditText, mInputMoreView from
 * more_groups, and clicks on both msg_send and face_btn passed to onClick; unbind reverses it.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MsgInputDialog_ViewBinding implements Unbinder {
  private MsgInputDialog target;

  private View msgSendView;
  private View faceBtnView;

  public MsgInputDialog_ViewBinding(final MsgInputDialog target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing, and msg_ed must be an EditText.
    target.msg_ed = Utils.findRequiredViewAsType(source, R.id.msg_ed, "field 'msg_ed'", EditText.class);
    target.mInputMoreView = Utils.findRequiredView(source, R.id.more_groups, "field 'mInputMoreView'");
    view = Utils.findRequiredView(source, R.id.msg_send, "method 'onClick'");
    msgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_btn, "method 'onClick'");
    faceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgInputDialog target = this.target;
    // unbind may run once only; it clears the target's view fields and both click listeners so
    // nothing keeps the dialog alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_ed = null;
    target.mInputMoreView = null;

    msgSendView.setOnClickListener(null);
    msgSendView = null;
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
  }
}
