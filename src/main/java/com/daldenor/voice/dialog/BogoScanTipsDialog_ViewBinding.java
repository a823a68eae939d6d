/*
 * ButterKnife binding that fills the three TextView fields of BogoScanTipsDialog from its view
 * tree and sets them back to null on unbind. It adds no click listeners.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class BogoScanTipsDialog_ViewBinding implements Unbinder {
  private BogoScanTipsDialog target;

  public BogoScanTipsDialog_ViewBinding(BogoScanTipsDialog target) {
    // With no root given, views are looked up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BogoScanTipsDialog_ViewBinding(BogoScanTipsDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvConfrim = Utils.findRequiredViewAsType(source, R.id.tv_confrim, "field 'tvConfrim'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    BogoScanTipsDialog target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvConfrim = null;
    target.tv_content = null;
  }
}
