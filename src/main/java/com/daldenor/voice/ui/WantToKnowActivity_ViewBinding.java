/*
 * Connects the activity's top bar and want-to-know list fields to views in its layout, after the
 * base activity binding has done its own lookups. unbind clears both fields and then hands off to
 * the base unbind, and it throws if called twice.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.WantKnowView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WantToKnowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WantToKnowActivity target;

  public WantToKnowActivity_ViewBinding(WantToKnowActivity target) {
    // With no source view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WantToKnowActivity_ViewBinding(WantToKnowActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.wantKnowView = Utils.findRequiredViewAsType(source, R.id.want_know_view, "field 'wantKnowView'", WantKnowView.class);
  }

  @Override
  public void unbind() {
    WantToKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.wantKnowView = null;

    // Runs after this class's fields are cleared so the base can release its own bindings.
    super.unbind();
  }
}
