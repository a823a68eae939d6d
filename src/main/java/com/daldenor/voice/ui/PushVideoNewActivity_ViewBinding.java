/*
 * Wires the publish screen's views to the activity. It looks up the title input and the thumbnail
 * image by id and stores them in the activity's fields. It then routes clicks on the input area,
 * the publish button and the cancel button to the activity's onClick. The clicked views are kept
 * in fields so that unbind can remove their listeners and drop every reference.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class PushVideoNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PushVideoNewActivity target;

  private View view2131298911;

  private View view2131298300;

  private View view2131298799;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public PushVideoNewActivity_ViewBinding(PushVideoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushVideoNewActivity_ViewBinding(final PushVideoNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.videoThumbIv = Utils.findRequiredViewAsType(source, R.id.videoplayer_iv, "field 'videoThumbIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_input, "method 'onClick'");
    view2131298911 = view;
    // ButterKnife's debouncing listener drops a click that is delivered before the previous one
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131298799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PushVideoNewActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.videoThumbIv = null;

    view2131298911.setOnClickListener(null);
    view2131298911 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298799.setOnClickListener(null);
    view2131298799 = null;

    super.unbind();
  }
}
