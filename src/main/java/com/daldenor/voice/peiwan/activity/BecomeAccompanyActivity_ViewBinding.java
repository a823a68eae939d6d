/*
 * Binds the top bar field and makes one clickable view call the activity's onClick through a
 * debouncing listener. unbind clears the field and the listener, then lets the base binding clear
 * its own, and it throws if called a second time.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BecomeAccompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BecomeAccompanyActivity target;

  /**
   * View for accompany_home_top_attribute_iv, kept so unbind can remove its listener.
   */
  private View view7f090049;

  public BecomeAccompanyActivity_ViewBinding(BecomeAccompanyActivity target) {
    // With no source view given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BecomeAccompanyActivity_ViewBinding(final BecomeAccompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    View view;
    // A missing view for this id makes the lookup throw, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BecomeAccompanyActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f090049.setOnClickListener(null);
    view7f090049 = null;

    super.unbind();
  }
}
