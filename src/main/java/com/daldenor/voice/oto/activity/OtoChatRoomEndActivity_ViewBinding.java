/*
 * Attaches the end-of-chat screen's bg layout to its field and sends close taps to onViewClicked.
 * Unbind clears both, and it must run only once.
 */
package com.daldenor.voice.oto.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class OtoChatRoomEndActivity_ViewBinding extends BaseActivity_ViewBinding {

  private OtoChatRoomEndActivity target;

  private View closeView;

  /**
   * The decor view is the search root, so R.id.bg and R.id.close must be in the activity's window.
   */
  public OtoChatRoomEndActivity_ViewBinding(OtoChatRoomEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtoChatRoomEndActivity_ViewBinding(final OtoChatRoomEndActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    // Debounced, so rapid taps on close reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtoChatRoomEndActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;

    // The listener is removed before the reference is dropped, so later taps cannot reach a
    // released activity.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
