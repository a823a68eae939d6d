/*
 * Wires a LiveRoomCenterView to its layout: the constructor looks up each required child view by
 * id, stores it in the target's fields, and sends clicks on four of them through a debouncing
 * listener to the target's single click(View) method. The binding keeps the target and the four
 * clickable views so that unbind can later clear the target's fields, detach the listeners and
 * drop its own references; unbind works once per binding.
 */
package com.daldenor.voice.ui.live.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.micview.MicChildView;
import com.daldenor.voice.ui.live.micview.MicParentView;

public class LiveRoomCenterView_ViewBinding implements Unbinder {
  private LiveRoomCenterView target;

  private View hotLlView;

  private View orderInfoLlView;

  private View musicSmallViewView;

  private View btnBoolatnView;

  /**
   * Binds against the target itself, so ids are looked up in the target's own view tree.
   */
  public LiveRoomCenterView_ViewBinding(LiveRoomCenterView target) {
    this(target, target);
  }

  public LiveRoomCenterView_ViewBinding(final LiveRoomCenterView target, View source) {
    this.target = target;

    // Each findRequired call fails if the id is missing or the view is not of the given class; the
    // quoted text names the field in that error.
    target.heatTv = Utils.findRequiredViewAsType(source, R.id.voice_heat_tv, "field 'heatTv'", TextView.class);
    target.mViewMicList = Utils.findRequiredViewAsType(source, R.id.view_mic_list, "field 'mViewMicList'", MicParentView.class);
    // One local is reused for each clickable view, because the view must be kept for unbind as
    // well as cast into the field.
    View view;
    view = Utils.findRequiredView(source, R.id.hot_text_ll, "field 'hotLl' and method 'click'");
    target.hotLl = Utils.castView(view, R.id.hot_text_ll, "field 'hotLl'", LinearLayout.class);
    hotLlView = view;
    // The debouncing listener drops taps that follow too closely, and every clickable view shares
    // target.click, which must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.masterMcv = Utils.findRequiredViewAsType(source, R.id.roomer_mic_mcv, "field 'masterMcv'", MicChildView.class);
    target.guestMcv = Utils.findRequiredViewAsType(source, R.id.roomer_guest_mcv, "field 'guestMcv'", MicChildView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout4, "field 'orderInfoLl' and method 'click'");
    target.orderInfoLl = Utils.castView(view, R.id.linearLayout4, "field 'orderInfoLl'", LinearLayout.class);
    orderInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_ll, "field 'musicSmallView' and method 'click'");
    target.musicSmallView = Utils.castView(view, R.id.music_ll, "field 'musicSmallView'", ImageView.class);
    musicSmallViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.popWindowShowView = Utils.findRequiredView(source, R.id.pop_window_show_view, "field 'popWindowShowView'");
    target.disPatchDetailTv = Utils.findRequiredViewAsType(source, R.id.dispatch_detail_tv, "field 'disPatchDetailTv'", TextView.class);
    target.disPatchDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.dispatch_detail_time_tv, "field 'disPatchDetailTimeTv'", TextView.class);
    // This button only gets a click handler, so no target field is set and unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.btn_boolatn, "method 'click'");
    btnBoolatnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomCenterView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatTv = null;
    target.mViewMicList = null;
    target.hotLl = null;
    target.masterMcv = null;
    target.guestMcv = null;
    target.orderInfoLl = null;
    target.musicSmallView = null;
    target.popWindowShowView = null;
    target.disPatchDetailTv = null;
    target.disPatchDetailTimeTv = null;

    // Clearing the listeners stops later taps from calling click on a target whose fields are now
    // null.
    hotLlView.setOnClickListener(null);
    hotLlView = null;
    orderInfoLlView.setOnClickListener(null);
    orderInfoLlView = null;
    musicSmallViewView.setOnClickListener(null);
    musicSmallViewView = null;
    btnBoolatnView.setOnClickListener(null);
    btnBoolatnView = null;
  }
}
