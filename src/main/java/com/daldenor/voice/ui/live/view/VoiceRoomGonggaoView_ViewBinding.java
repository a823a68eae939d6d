/*
 * Connects a VoiceRoomGonggaoView to its layout: tvGonggao is found by the id tv_gonggao, clicks
 * on ll_report call onViewClicked through a DebouncingOnClickListener, and unbind clears both.
 */
package com.daldenor.voice.ui.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class VoiceRoomGonggaoView_ViewBinding implements Unbinder {
  private VoiceRoomGonggaoView target;

  private View view7f090574;

  public VoiceRoomGonggaoView_ViewBinding(VoiceRoomGonggaoView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  public VoiceRoomGonggaoView_ViewBinding(final VoiceRoomGonggaoView target, View source) {
    this.target = target;

    View view;
    target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener later.
    view7f090574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRoomGonggaoView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGonggao = null;

    view7f090574.setOnClickListener(null);
    view7f090574 = null;
  }
}
