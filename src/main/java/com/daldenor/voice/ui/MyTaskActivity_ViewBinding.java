/*
 * Binds MyTaskActivity's back button. It looks up all_backbtn in the activity's decor view, or in
 * a given root, and routes its clicks to onClick through a debouncing listener. unbind detaches
 * that listener and drops the references.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class MyTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTaskActivity target;

  private View allBackbtnView;

  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all_backbtn, "method 'onClick'");
    allBackbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    allBackbtnView.setOnClickListener(null);
    allBackbtnView = null;

    super.unbind();
  }
}
