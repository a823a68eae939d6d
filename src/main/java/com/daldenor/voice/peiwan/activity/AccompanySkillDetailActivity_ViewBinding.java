/*
 * Binds the views of AccompanySkillDetailActivity: a top bar, a comment list, a buy button, normal
 * and error containers and a bottom menu, plus click routing for the buy and chat views. Both
 * click handlers forward to the activity's one onClick, which has to tell them apart by id. unbind
 * clears every field and detaches both listeners before it calls the base binding, and a second
 * call throws.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccompanySkillDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccompanySkillDetailActivity target;

  /**
   * Stored only so that unbind can remove the buy view's listener.
   */
  private View view7f090057;

  private View view7f090058;

  public AccompanySkillDetailActivity_ViewBinding(AccompanySkillDetailActivity target) {
    // The single-argument form searches the whole decor view, which needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public AccompanySkillDetailActivity_ViewBinding(final AccompanySkillDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.skillCommitRv = Utils.findRequiredViewAsType(source, R.id.accompany_skill_detail_commit_rv, "field 'skillCommitRv'", RecyclerView.class);
    // The buy view is both a field and a click source; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.accompany_skill_detail_buy_tv, "field 'buyOrderTv' and method 'onClick'");
    target.buyOrderTv = Utils.castView(view, R.id.accompany_skill_detail_buy_tv, "field 'buyOrderTv'", TextView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The declared types must match the layout: accompany_normal_ll has to be a RelativeLayout and
    // accompany_error_ll a LinearLayout, or the typed lookup fails.
    target.accompanyNorlmalRl = Utils.findRequiredViewAsType(source, R.id.accompany_normal_ll, "field 'accompanyNorlmalRl'", RelativeLayout.class);
    target.accompanyErrorRl = Utils.findRequiredViewAsType(source, R.id.accompany_error_ll, "field 'accompanyErrorRl'", LinearLayout.class);
    target.bottomMenuLl = Utils.findRequiredViewAsType(source, R.id.bottom_menu_ll, "field 'bottomMenuLl'", LinearLayout.class);
    // The chat view gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.accompany_skill_detail_chat_tv, "method 'onClick'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccompanySkillDetailActivity target = this.target;
    // The null check stops a second unbind from working on an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.skillCommitRv = null;
    target.buyOrderTv = null;
    target.accompanyNorlmalRl = null;
    target.accompanyErrorRl = null;
    target.bottomMenuLl = null;

    // The listeners are detached before the references are dropped, so later clicks cannot reach
    // the released activity.
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;

    super.unbind();
  }
}
