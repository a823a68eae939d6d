/*
 * Connects SelUpMicListDialog's recy, title and hint fields to the views with those ids and routes
 * clicks on the back view, debounced, to back(). unbind reverses this.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class SelUpMicListDialog_ViewBinding implements Unbinder {
  private SelUpMicListDialog target;

  private View view2131296462;

  public SelUpMicListDialog_ViewBinding(SelUpMicListDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelUpMicListDialog_ViewBinding(final SelUpMicListDialog target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296462 = view;
    // DebouncingOnClickListener swallows rapid repeat taps before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SelUpMicListDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.title = null;
    target.hint = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
