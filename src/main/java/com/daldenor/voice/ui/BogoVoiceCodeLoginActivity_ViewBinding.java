/*
 * Binds BogoVoiceCodeLoginActivity's number field, submit button and area label under a source
 * view, defaulting to the window's decor view. Taps on submit, area and close reach the activity's
 * onClick through debouncing listeners. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears the activity's three view fields, those stored views and
 * its own target, and a second call throws IllegalStateException.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class BogoVoiceCodeLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoVoiceCodeLoginActivity target;

  private View btnSubmitView;

  private View tvAreaView;

  private View closeView;

  public BogoVoiceCodeLoginActivity_ViewBinding(BogoVoiceCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BogoVoiceCodeLoginActivity_ViewBinding(final BogoVoiceCodeLoginActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // et_mobile gets no click listener, so only the activity field holds it.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view only gets a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoVoiceCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.btn_submit = null;
    target.mTvArea = null;

    // Detaching each listener drops the view's hold on the anonymous listener, and through it on
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
