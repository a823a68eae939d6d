/*
 * Finds the four views that AddAdminSetActivity marks with @BindView inside a root view, stores
 * them in its fields, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AddAdminSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAdminSetActivity target;

  public AddAdminSetActivity_ViewBinding(AddAdminSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAdminSetActivity_ViewBinding(AddAdminSetActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different type;
    // the string names the field in that error.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.recy_sel = Utils.findRequiredViewAsType(source, R.id.recy_online, "field 'recy_sel'", RecyclerView.class);
    target.onLineUserTv = Utils.findRequiredViewAsType(source, R.id.live_room_online_user_tv, "field 'onLineUserTv'", TextView.class);
    target.searchUserEt = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'searchUserEt'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAdminSetActivity target = this.target;
    // unbind can run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.recy_sel = null;
    target.onLineUserTv = null;
    target.searchUserEt = null;

    super.unbind();
  }
}
