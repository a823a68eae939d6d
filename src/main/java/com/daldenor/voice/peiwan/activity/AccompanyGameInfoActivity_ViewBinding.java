/*
 * Binds the views of AccompanyGameInfoActivity from a root view: it fills the moreBtnTv, titlename
 * and headFeaturesRv fields and routes clicks on three views to the activity's single onClick
 * method. The constructor must run after the activity's layout exists, because every lookup is
 * required and fails if its id is absent. unbind undoes each field and listener in turn and then
 * passes on to the base binding.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class AccompanyGameInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private AccompanyGameInfoActivity target;

  /**
   * Kept only so that unbind can detach its click listener later.
   */
  private View view7f09070b;

  private View view7f0907b9;

  private View view7f090719;

  public AccompanyGameInfoActivity_ViewBinding(AccompanyGameInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public AccompanyGameInfoActivity_ViewBinding(final AccompanyGameInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // This one view is both the moreBtnTv field and a click source; castView also checks that it
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.preservation, "field 'moreBtnTv' and method 'onClick'");
    target.moreBtnTv = Utils.castView(view, R.id.preservation, "field 'moreBtnTv'", TextView.class);
    view7f09070b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.headFeaturesRv = Utils.findRequiredViewAsType(source, R.id.skill_detail_head_features_rv, "field 'headFeaturesRv'", RecyclerView.class);
    // returnim and publish_information_cancel_tv get only a click handler and no field; all three
    // handlers call the same target.onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.returnim, "method 'onClick'");
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_information_cancel_tv, "method 'onClick'");
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccompanyGameInfoActivity target = this.target;
    // A second unbind throws here instead of working on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBtnTv = null;
    target.titlename = null;
    target.headFeaturesRv = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the released activity.
    view7f09070b.setOnClickListener(null);
    view7f09070b = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;

    super.unbind();
  }
}
