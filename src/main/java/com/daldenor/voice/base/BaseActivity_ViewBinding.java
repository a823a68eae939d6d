/*
 * Binds three view fields of a BaseActivity to views found under a root view, and nulls them again
 * on unbind.
 */
package com.daldenor.voice.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.widget.CuckooAllGiftViewNew;
import com.daldenor.voice.widget.CuckooFloatScreenView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name labels that
    // error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.bast_top_bar, "field 'mTopBar'", QMUITopBar.class);
    target.mViewAllChannelGiftBroadcast = Utils.findRequiredViewAsType(source, R.id.view_all_gift_danmu, "field 'mViewAllChannelGiftBroadcast'", CuckooAllGiftViewNew.class);
    target.mViewAllChannelGameBroadcast = Utils.findRequiredViewAsType(source, R.id.view_all_zadan_gift_danmu, "field 'mViewAllChannelGameBroadcast'", CuckooFloatScreenView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mViewAllChannelGiftBroadcast = null;
    target.mViewAllChannelGameBroadcast = null;
  }
}
