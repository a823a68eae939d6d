/*
 * Wires a YouXinStyleInputDialog to its views. The confirm button is stored in the dialog's field
 * and its taps go to onClick through DebouncingOnClickListener. The title and input views are only
 * stored. unbind clears all three fields and the button listener once.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class YouXinStyleInputDialog_ViewBinding implements Unbinder {
  private YouXinStyleInputDialog target;

  private View view7f0a00bc;

  public YouXinStyleInputDialog_ViewBinding(YouXinStyleInputDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YouXinStyleInputDialog_ViewBinding(final YouXinStyleInputDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view is both a field and a click target. The cast fails with an exception if it
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.confim_text_tv, "field 'confimTv' and method 'onClick'");
    target.confimTv = Utils.castView(view, R.id.confim_text_tv, "field 'confimTv'", TextView.class);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.content_tip_text_tv, "field 'titleTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.content_input_et, "field 'inputEt'", EditText.class);
  }

  @Override
  public void unbind() {
    YouXinStyleInputDialog target = this.target;
    // The target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confimTv = null;
    target.titleTv = null;
    target.inputEt = null;

    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
  }
}
