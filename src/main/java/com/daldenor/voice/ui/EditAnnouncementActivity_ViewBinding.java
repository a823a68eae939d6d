/*
 * Connects EditAnnouncementActivity's three view fields to the views in its layout, and later
 * clears them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor first runs the base binding, then looks up each view by id, failing if a view is
 * missing or has the wrong type. unbind drops the held activity, nulls its fields and then lets
 * the base release its own bindings.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class EditAnnouncementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAnnouncementActivity target;

  public EditAnnouncementActivity_ViewBinding(EditAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAnnouncementActivity_ViewBinding(EditAnnouncementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.announcementEt = Utils.findRequiredViewAsType(source, R.id.announcement_et, "field 'announcementEt'", EditText.class);
    target.tvRoomNameCount = Utils.findRequiredViewAsType(source, R.id.tv_roomName_count, "field 'tvRoomNameCount'", TextView.class);
  }

  @Override
  public void unbind() {
    EditAnnouncementActivity target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.announcementEt = null;
    target.tvRoomNameCount = null;

    super.unbind();
  }
}
