/*
 * Connects EditSignActivity to its layout by finding the required signature field and counter
 * views and assigning them to the activity. unbind clears both and throws if it is called a second
 * time.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class EditSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditSignActivity target;

  @UiThread
  public EditSignActivity_ViewBinding(EditSignActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignActivity_ViewBinding(EditSignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ed_sign = Utils.findRequiredViewAsType(source, R.id.ed_sign, "field 'ed_sign'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check.
    this.target = null;

    target.ed_sign = null;
    target.tv_num = null;

    super.unbind();
  }
}
