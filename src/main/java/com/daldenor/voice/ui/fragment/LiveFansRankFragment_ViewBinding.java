/*
 * Butter Knife binding that first lets the base list fragment's binding bind its own views through
 * super, then looks up the five footer views in the inflated layout. Every view is required, so a
 * missing id or a wrong view type throws during binding. unbind clears these fields before
 * delegating to the base unbind.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment_ViewBinding;

public class LiveFansRankFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private LiveFansRankFragment target;

  public LiveFansRankFragment_ViewBinding(LiveFansRankFragment target, View source) {
    super(target, source);
    this.target = target;
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.bottom_user_icon = Utils.findRequiredViewAsType(source, R.id.bottom_user_icon, "field 'bottom_user_icon'", ImageView.class);
    target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
    target.tv_user_coin = Utils.findRequiredViewAsType(source, R.id.tv_user_coin, "field 'tv_user_coin'", TextView.class);
    target.btn_send_gift = Utils.findRequiredViewAsType(source, R.id.btn_send_gift, "field 'btn_send_gift'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveFansRankFragment target = this.target;
    // Nulling target marks the binding as cleared, so a second call to unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bottom = null;
    target.bottom_user_icon = null;
    target.tv_user_rank = null;
    target.tv_user_coin = null;
    target.btn_send_gift = null;
    super.unbind();
  }
}
