/*
 * Wires a WheatSetDialog to its views under a given root view. Four items (wysm, brsm, zjsm, sqsm)
 * fill the dialog's TextView fields and also get click listeners. Three more (music, close mic,
 * cancel) get listeners only. All seven forward taps to the dialog's onClick through
 * DebouncingOnClickListener. Each clickable view is stored in its own field so unbind can detach
 * it. Only the two-argument constructor exists, so the caller must supply the root view.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class WheatSetDialog_ViewBinding implements Unbinder {
  private WheatSetDialog target;

  private View view7f0a0213;

  private View view7f0a01fa;

  private View view7f0a0212;

  private View view7f0a01fb;

  private View view7f0a0205;

  private View view7f0a0203;

  private View view7f0a01f5;

  public WheatSetDialog_ViewBinding(final WheatSetDialog target, View source) {
    this.target = target;

    View view;
    // The same found view serves as both the field value and the click target. castView fails with
    // an exception naming the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.click_wysm, "field 'wysm' and method 'onClick'");
    target.wysm = Utils.castView(view, R.id.click_wysm, "field 'wysm'", TextView.class);
    view7f0a0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_brsm, "field 'brsm' and method 'onClick'");
    target.brsm = Utils.castView(view, R.id.click_brsm, "field 'brsm'", TextView.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_zjsm, "field 'zjsm' and method 'onClick'");
    target.zjsm = Utils.castView(view, R.id.click_zjsm, "field 'zjsm'", TextView.class);
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_sqsm, "field 'sqsm' and method 'onClick'");
    target.sqsm = Utils.castView(view, R.id.click_sqsm, "field 'sqsm'", TextView.class);
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Music, close mic and cancel have no matching field in the dialog, so they are only found and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.click_music, "method 'onClick'");
    view7f0a0205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_close_mic, "method 'onClick'");
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel uses the same forwarding, and the dialog's onClick simply hides it.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WheatSetDialog target = this.target;
    // The target is cleared before any work, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four TextView fields drops the dialog's references to its views.
    target.wysm = null;
    target.brsm = null;
    target.zjsm = null;
    target.sqsm = null;

    // Each of the seven stored views loses its listener and is then released, so later taps no
    // longer reach the dialog.
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0205.setOnClickListener(null);
    view7f0a0205 = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
  }
}
