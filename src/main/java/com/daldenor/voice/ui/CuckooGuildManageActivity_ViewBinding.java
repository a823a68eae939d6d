/*
 * Connects the guild management screen's layout to its activity. The constructor fills six display
 * fields and gives three clickable rows listeners that all forward to the activity's single
 * onClick, which must tell them apart by view id. unbind reverses this: it clears the fields,
 * detaches every listener and drops the row references. It then hands off to the base binding, and
 * a second call throws.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooGuildManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuckooGuildManageActivity target;

  /**
   * The rows are kept here rather than on the activity, only so that unbind can detach their
   * listeners later.
   */
  private View manageView;
  private View applyView;
  private View selectIncomeView;

  public CuckooGuildManageActivity_ViewBinding(CuckooGuildManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuckooGuildManageActivity_ViewBinding(CuckooGuildManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into that error.
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", CircleImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_day_total = Utils.findRequiredViewAsType(source, R.id.tv_day_total, "field 'tv_day_total'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // One local is reused for all three rows. DebouncingOnClickListener suppresses a rapid repeat
    // click, so a quick double tap reaches onClick once.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_manage, "method 'onClick'");
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_income, "method 'onClick'");
    selectIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuckooGuildManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_introduce = null;
    target.tv_name = null;
    target.iv_logo = null;
    target.tv_num = null;
    target.tv_day_total = null;
    target.tv_total = null;

    // Removing the listeners matters because each anonymous listener captures target, and while it
    // stays attached the view keeps the activity reachable.
    manageView.setOnClickListener(null);
    manageView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    selectIncomeView.setOnClickListener(null);
    selectIncomeView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
