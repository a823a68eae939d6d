/*
 * ButterKnife binding for AnchorCertificationClassDialog: it fills the RecyclerView field and
 * routes dismiss-view clicks to the dialog's onClick. unbind clears both.
 */
package com.daldenor.voice.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class AnchorCertificationClassDialog_ViewBinding implements Unbinder {
  private AnchorCertificationClassDialog target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  private View view7f090092;

  public AnchorCertificationClassDialog_ViewBinding(AnchorCertificationClassDialog target) {
    // With no root given, views are looked up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorCertificationClassDialog_ViewBinding(final AnchorCertificationClassDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type.
    target.anchorSignRv = Utils.findRequiredViewAsType(source, R.id.more_games_rv, "field 'anchorSignRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.anchor_dismiss_tv, "method 'onClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnchorCertificationClassDialog target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorSignRv = null;

    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
