/*
 * Binds the views of a MicManagerDialog layout to that dialog's fields and wires three click
 * targets. Clicks on me_bt and mic_on both go to target.onClick, and clicks on brsm go to
 * target.showUpList. The constructor does every lookup against the given source view. unbind
 * reverses this by nulling the fields and removing the listeners on the views it kept.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class MicManagerDialog_ViewBinding implements Unbinder {
  private MicManagerDialog target;

  /**
   * Holds the me_bt view only so unbind can remove its click listener; view7f0905e9 and
   * view7f09010b do the same for mic_on and brsm.
   */
  private View view7f0905da;

  private View view7f0905e9;

  private View view7f09010b;

  public MicManagerDialog_ViewBinding(final MicManagerDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source. The typed variants also throw
    // if the view is not of the requested class, so the layout must contain every id bound here.
    target.mViewMicList = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mViewMicList'", RecyclerView.class);
    target.me_icon = Utils.findRequiredViewAsType(source, R.id.me_icon, "field 'me_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.me_bt, "field 'me_bt' and method 'onClick'");
    target.me_bt = Utils.castView(view, R.id.me_bt, "field 'me_bt'", TextView.class);
    view7f0905da = view;
    // After a click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread has run the re-enable it posted. A double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.me_name = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'me_name'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.rl_up_mic = Utils.findRequiredViewAsType(source, R.id.rl_up_mic, "field 'rl_up_mic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mic_on, "field 'mIvMeMic' and method 'onClick'");
    target.mIvMeMic = Utils.castView(view, R.id.mic_on, "field 'mIvMeMic'", ImageView.class);
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selfUserInfoLl = Utils.findRequiredViewAsType(source, R.id.me, "field 'selfUserInfoLl'", LinearLayout.class);
    // brsm is looked up only to attach its listener; no field of the target keeps it.
    view = Utils.findRequiredView(source, R.id.brsm, "method 'showUpList'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUpList();
      }
    });
  }

  @Override
  public void unbind() {
    MicManagerDialog target = this.target;
    // The first call sets target to null below, so a second unbind throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewMicList = null;
    target.me_icon = null;
    target.me_bt = null;
    target.me_name = null;
    target.hint = null;
    target.back = null;
    target.rl_up_mic = null;
    target.mIvMeMic = null;
    target.selfUserInfoLl = null;

    // Listeners are removed from the stored views so those views no longer reference the dialog.
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
