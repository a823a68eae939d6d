/*
 * Binds BogoShopAuthActivity's top bar and sends taps on the all_backbtn view to the activity's
 * onClick. Views are resolved under the given source, or under the window's decor view. The back
 * view is kept in allBackView so unbind can detach its listener. unbind clears the activity's
 * field, the stored view and its own target, and throws IllegalStateException if called twice.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoShopAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoShopAuthActivity target;

  private View allBackView;

  public BogoShopAuthActivity_ViewBinding(BogoShopAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BogoShopAuthActivity_ViewBinding(final BogoShopAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    // This view is only wired to onClick and is never stored on the activity, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
    allBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoShopAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;

    // Detaching the listener drops the view's hold on the anonymous listener that refers to the
    // activity.
    allBackView.setOnClickListener(null);
    allBackView = null;

    super.unbind();
  }
}
