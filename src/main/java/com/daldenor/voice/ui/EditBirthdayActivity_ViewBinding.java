/*
 * Connects EditBirthdayActivity's star-sign label and date picker to its layout. Each lookup by id
 * requires the view to exist with the expected type. unbind clears both fields, releases the base
 * bindings, and throws if called again.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class EditBirthdayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditBirthdayActivity target;

  public EditBirthdayActivity_ViewBinding(EditBirthdayActivity target) {
    // With no explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EditBirthdayActivity_ViewBinding(EditBirthdayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  public void unbind() {
    EditBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstellation = null;
    target.datePicker = null;

    super.unbind();
  }
}
