/*
 * Connects RoomInfoFragment to its inflated layout. It assigns the cover ImageView and the two
 * EditTexts. It also sets debounced listeners on the cover, the background, the admin and the
 * room-data views, each forwarding to the fragment's onClick. unbind reverses all of this.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

/**
 * The four clicked views are kept in fields so unbind can detach their listeners.
 */
public class RoomInfoFragment_ViewBinding implements Unbinder {
  private RoomInfoFragment target;

  private View view2131298419;

  private View view2131296686;

  private View view2131296667;

  private View view2131298315;

  public RoomInfoFragment_ViewBinding(final RoomInfoFragment target, View source) {
    this.target = target;

    View view;
    // sel_img is both a bound field and a click target, so one lookup serves castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.sel_img, "field 'imv_sel' and method 'onClick'");
    target.imv_sel = Utils.castView(view, R.id.sel_img, "field 'imv_sel'", ImageView.class);
    view2131298419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both EditTexts must exist in the layout with that type, or binding fails.
    target.ed_info = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'ed_info'", EditText.class);
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_setbg, "method 'onClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_admin, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room_data, "method 'onClick'");
    view2131298315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomInfoFragment target = this.target;
    // Unbinding works only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the fragment and the views from each other.
    target.imv_sel = null;
    target.ed_info = null;
    target.ed_title = null;

    view2131298419.setOnClickListener(null);
    view2131298419 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131298315.setOnClickListener(null);
    view2131298315 = null;
  }
}
