/*
 * Binds the dialog's title TextView from the source view and clears it on unbind. unbind throws if
 * called a second time.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RankDialogFragment_ViewBinding implements Unbinder {
  private RankDialogFragment target;

  public RankDialogFragment_ViewBinding(RankDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks tv_title or it is not a TextView, naming the field in the
    // message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RankDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
