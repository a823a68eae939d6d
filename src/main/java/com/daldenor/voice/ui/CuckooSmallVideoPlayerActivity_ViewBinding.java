/*
 * Wires the small video player screen: the holder image view goes into the activity's field, and
 * taps on the close view call the activity's onCloseClick. The close view is kept in a field so
 * unbind can detach its listener. unbind then nulls both the field and the stored view before the
 * base binding finishes.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class CuckooSmallVideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooSmallVideoPlayerActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View videoPlayCloseView;

  public CuckooSmallVideoPlayerActivity_ViewBinding(CuckooSmallVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooSmallVideoPlayerActivity_ViewBinding(final CuckooSmallVideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from the layout or is not an ImageView, so a layout change
    // surfaces at bind time rather than as a later null.
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", ImageView.class);
    videoPlayCloseView = Utils.findRequiredView(source, R.id.video_play_close, "method 'onCloseClick'");
    // Debounced, so a burst of taps before the next main-thread pass calls onCloseClick only once.
    videoPlayCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CuckooSmallVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity, so
    // the view no longer keeps the finished activity reachable.
    videoPlayCloseView.setOnClickListener(null);
    videoPlayCloseView = null;

    super.unbind();
  }
}
