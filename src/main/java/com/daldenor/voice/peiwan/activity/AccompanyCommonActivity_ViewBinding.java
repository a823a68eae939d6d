/*
 * Binds the four view fields of AccompanyCommonActivity from a root view after the base binding
 * has done its own work, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the root. unbind may run once, and a second call throws IllegalStateException.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccompanyCommonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccompanyCommonActivity target;

  public AccompanyCommonActivity_ViewBinding(AccompanyCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccompanyCommonActivity_ViewBinding(AccompanyCommonActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.commonTfl = Utils.findRequiredViewAsType(source, R.id.skill_detail_common_tfl, "field 'commonTfl'", TagFlowLayout.class);
    target.commonRv = Utils.findRequiredViewAsType(source, R.id.accompany_skill_detail_commit_rv, "field 'commonRv'", RecyclerView.class);
    target.commonContentTv = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'commonContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccompanyCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.commonTfl = null;
    target.commonRv = null;
    target.commonContentTv = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
