/*
 * Connects RealAuthSendImageFragment to its inflated layout. It assigns the two preview
 * ImageViews, and sets debounced listeners on the submit view and on both add-card views, each
 * forwarding to the fragment's onClick.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

/**
 * The three clicked views are kept in fields so unbind can detach their listeners.
 */
public class RealAuthSendImageFragment_ViewBinding implements Unbinder {
  private RealAuthSendImageFragment target;

  private View view2131297122;

  private View view2131298280;

  private View view2131298281;

  public RealAuthSendImageFragment_ViewBinding(final RealAuthSendImageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type.
    target.iv_id_card_1 = Utils.findRequiredViewAsType(source, R.id.iv_id_card_1, "field 'iv_id_card_1'", ImageView.class);
    target.iv_id_card_2 = Utils.findRequiredViewAsType(source, R.id.iv_id_card_2, "field 'iv_id_card_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_auth, "method 'onClick'");
    view2131297122 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_id_card_1, "method 'onClick'");
    view2131298280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_id_card_2, "method 'onClick'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealAuthSendImageFragment target = this.target;
    // Unbinding works only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the fragment and the views from each other.
    target.iv_id_card_1 = null;
    target.iv_id_card_2 = null;

    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
  }
}
