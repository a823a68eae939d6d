/*
 * Finds the top bar and amount field for BogoSetCodeMoneyActivity under a source view, or under
 * the window's decor view when none is given. No click listeners are attached here, because the
 * activity wires its own top-bar buttons. unbind clears both fields and this object's reference,
 * and throws IllegalStateException on a second call.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoSetCodeMoneyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoSetCodeMoneyActivity target;

  public BogoSetCodeMoneyActivity_ViewBinding(BogoSetCodeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BogoSetCodeMoneyActivity_ViewBinding(BogoSetCodeMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must exist in the layout or the required lookup fails.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    BogoSetCodeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.etNumber = null;

    super.unbind();
  }
}
