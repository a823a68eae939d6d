/*
 * Connects ToBlackDialog's five TextView fields to their views. The cancel and confirm views are
 * both fields and click sources, each wired through a debounced listener to onClick, which tells
 * them apart by view id. unbind clears all fields and both listeners.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class ToBlackDialog_ViewBinding implements Unbinder {
  private ToBlackDialog target;

  private View view2131296584;

  private View view2131296752;

  public ToBlackDialog_ViewBinding(ToBlackDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ToBlackDialog_ViewBinding(final ToBlackDialog target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_text_tv, "field 'contentTv'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.cancel_text_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_text_tv, "field 'cancelTv'", TextView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confim_text_tv, "field 'confimTv' and method 'onClick'");
    target.confimTv = Utils.castView(view, R.id.confim_text_tv, "field 'confimTv'", TextView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip and small views are required lookups, so the layout must contain them even when
    // setContent never shows them.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.content_tip_text_tv, "field 'tipTv'", TextView.class);
    target.comtentSmallTv = Utils.findRequiredViewAsType(source, R.id.content_small_text_tv, "field 'comtentSmallTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ToBlackDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.cancelTv = null;
    target.confimTv = null;
    target.tipTv = null;
    target.comtentSmallTv = null;

    // Removing the listeners stops later taps from reaching the released dialog.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
