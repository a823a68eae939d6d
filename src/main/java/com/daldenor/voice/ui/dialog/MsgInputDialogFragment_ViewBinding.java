/*
 * Connects a MsgInputDialogFragment to its inflated layout: the constructor fills the msg_ed and
 * mInputMoreView fields and routes clicks on msg_send and face_btn to the fragment's onClick, and
 * unbind undoes all of it.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.utils.ContactEditText;

public class MsgInputDialogFragment_ViewBinding implements Unbinder {
  private MsgInputDialogFragment target;

  private View msgSendView;
  private View faceBtnView;

  public MsgInputDialogFragment_ViewBinding(final MsgInputDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and msg_ed must also be a
    // ContactEditText, so a layout mismatch fails at bind time.
    target.msg_ed = Utils.findRequiredViewAsType(source, R.id.msg_ed, "field 'msg_ed'", ContactEditText.class);
    target.mInputMoreView = Utils.findRequiredView(source, R.id.more_groups, "field 'mInputMoreView'");
    view = Utils.findRequiredView(source, R.id.msg_send, "method 'onClick'");
    msgSendView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has finished
    // being handled.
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
    MsgInputDialogFragment target = this.target;
    // A second unbind throws; clearing the fields and listeners lets the fragment and views be
    // released.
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
