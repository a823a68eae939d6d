/*
 * Attaches the views of the mic dispatch layout to MicManagerDispatchDialog's fields. Clicks on
 * me_bt and mic_on go to its onClick, where the view id picks the action. The constructor must run
 * before the dialog reads any bound field. unbind empties those fields and drops both listeners.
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

public class MicManagerDispatchDialog_ViewBinding implements Unbinder {
  private MicManagerDispatchDialog target;

  /**
   * Kept only so unbind can clear the me_bt listener; view7f0905e9 plays the same role for mic_on.
   */
  private View view7f0905da;

  private View view7f0905e9;

  public MicManagerDispatchDialog_ViewBinding(final MicManagerDispatchDialog target,
      View source) {
    this.target = target;

    View view;
    target.mViewMicList = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mViewMicList'", RecyclerView.class);
    target.me_icon = Utils.findRequiredViewAsType(source, R.id.me_icon, "field 'me_icon'", ImageView.class);
    // me_bt is fetched once as a plain View for its listener, then cast to TextView for the field.
    // The cast throws if the layout puts a different view type under that id.
    view = Utils.findRequiredView(source, R.id.me_bt, "field 'me_bt' and method 'onClick'");
    target.me_bt = Utils.castView(view, R.id.me_bt, "field 'me_bt'", TextView.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.me_name = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'me_name'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // back is bound as a plain View, with no type check.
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
  }

  @Override
  public void unbind() {
    MicManagerDispatchDialog target = this.target;
    // A second unbind throws here, since the first one has already set target to null.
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

    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
  }
}
