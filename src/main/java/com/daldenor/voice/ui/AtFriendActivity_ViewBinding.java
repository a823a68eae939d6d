/*
 * Wires AtFriendActivity's views for ButterKnife: it looks up the top bar field and routes clicks
 * on click_other_for_friend to the activity's onClick. unbind undoes both and then hands off to
 * the base binding.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AtFriendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AtFriendActivity target;

  private View view7f0901ac;

  public AtFriendActivity_ViewBinding(AtFriendActivity target) {
    // Without an explicit root view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AtFriendActivity_ViewBinding(final AtFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    // Kept in view7f0901ac so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.click_other_for_friend, "method 'onClick'");
    view7f0901ac = view;
    // DebouncingOnClickListener drops rapid repeated taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AtFriendActivity target = this.target;
    // A second unbind fails at once, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;

    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;

    super.unbind();
  }
}
