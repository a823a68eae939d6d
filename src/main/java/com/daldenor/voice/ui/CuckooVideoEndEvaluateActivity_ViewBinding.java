/*
 * Wires the end-of-video evaluation screen: the id_flowlayout view goes into the activity's
 * id_flow_layout field, and a debounced listener on the submit view forwards taps to the
 * activity's onClick. unbind clears the field, detaches the listener and nulls the stored view,
 * then lets the base binding release the rest.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CuckooVideoEndEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooVideoEndEvaluateActivity target;

  /**
   * Stored so unbind can later clear the listener set on it.
   */
  private View submitView;

  public CuckooVideoEndEvaluateActivity_ViewBinding(CuckooVideoEndEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooVideoEndEvaluateActivity_ViewBinding(final CuckooVideoEndEvaluateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.id_flow_layout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'id_flow_layout'", TagFlowLayout.class);
    submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the activity's onClick can tell this submit tap
        // apart by the view's id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooVideoEndEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_flow_layout = null;

    // Removes the listener that captured target, so the view stops referencing the activity after
    // unbinding.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
