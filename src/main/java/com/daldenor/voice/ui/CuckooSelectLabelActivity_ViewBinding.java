/*
 * Binds the label-selection screen's tag flow layout into the activity's tab_flow field, then
 * clears it on unbind. The one-argument constructor looks views up from the window's decor view,
 * and unbind nulls the field before the base binding releases its own views.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CuckooSelectLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooSelectLabelActivity target;

  public CuckooSelectLabelActivity_ViewBinding(CuckooSelectLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooSelectLabelActivity_ViewBinding(CuckooSelectLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab_flow = Utils.findRequiredViewAsType(source, R.id.tab_flow, "field 'tab_flow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CuckooSelectLabelActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_flow = null;

    super.unbind();
  }
}
