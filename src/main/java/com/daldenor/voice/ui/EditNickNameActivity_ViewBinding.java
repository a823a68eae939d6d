/*
 * Connects EditNickNameActivity to its layout. It looks up the required views by id, assigns them
 * to the activity's fields, and attaches a debounced click listener on iv_clear that forwards to
 * onClick. unbind undoes this and may run only once.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class EditNickNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditNickNameActivity target;

  /**
   * The clear view is kept so unbind can detach its listener later.
   */
  private View clearView;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ed_nick_name = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'ed_nick_name'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    clearView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps clears the field
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws.
    this.target = null;

    target.ed_nick_name = null;
    target.tv_num = null;

    clearView.setOnClickListener(null);
    clearView = null;

    super.unbind();
  }
}
