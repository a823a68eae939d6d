/*
 * Binds three text views of a PushDynamicDialog to its fields and routes taps on those three and
 * on the cancel view to its onClick. Each required view is looked up by id under the source view,
 * cast where a field needs it, and given a debouncing listener. unbind clears the three fields and
 * all four listeners, and it throws if it is called a second time.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class PushDynamicDialog_ViewBinding implements Unbinder {
  private PushDynamicDialog target;

  /**
   * The four views are held only so unbind can detach their listeners; cancel has no field on the
   * dialog.
   */
  private View deleteView;

  private View videoView;

  private View pictureView;

  private View cancelView;

  @UiThread
  public PushDynamicDialog_ViewBinding(PushDynamicDialog target) {
    // This one-argument form is the one used when the dialog binds itself. It searches the
    // window's decor view, so the content must already be set, as init does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushDynamicDialog_ViewBinding(PushDynamicDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that is thrown when this id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.push_dynamic_delete_tv, "field 'deleteImgTv' and method 'onClick'");
    target.deleteImgTv = Utils.castView(view, R.id.push_dynamic_delete_tv, "field 'deleteImgTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_video_tv, "field 'pushVideoTv' and method 'onClick'");
    target.pushVideoTv = Utils.castView(view, R.id.push_dynamic_video_tv, "field 'pushVideoTv'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_dynamic_picture_tv, "field 'pushImgTv' and method 'onClick'");
    target.pushImgTv = Utils.castView(view, R.id.push_dynamic_picture_tv, "field 'pushImgTv'", TextView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel is bound for clicks only, so nothing is written to the target here.
    view = Utils.findRequiredView(source, R.id.push_dynamic_cancel_tv, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushDynamicDialog target = this.target;
    // Reading the target into a local and nulling the field first makes any repeat call hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImgTv = null;
    target.pushVideoTv = null;
    target.pushImgTv = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    deleteView.setOnClickListener(null);
    deleteView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
