/*
 * Links AnchorCertificationResultActivity to its layout: the constructor finds the top bar, image
 * grid, status title, label chips and label text by id and stores them in the activity's fields,
 * then routes clicks on the cancel button and the edit-label row to the activity's onClick. unbind
 * clears those fields and listeners. Each required lookup throws if its view is absent.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.UserLabelView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AnchorCertificationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AnchorCertificationResultActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View view13ba;

  private View viewae2;

  public AnchorCertificationResultActivity_ViewBinding(AnchorCertificationResultActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorCertificationResultActivity_ViewBinding(final AnchorCertificationResultActivity target,
      View source) {
    // The base binding binds its own views before these.
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.cardUploadRv = Utils.findRequiredViewAsType(source, R.id.anchor_cer_card_rv, "field 'cardUploadRv'", RecyclerView.class);
    target.realNameTitleTv = Utils.findRequiredViewAsType(source, R.id.real_name_cer_state_title_tv, "field 'realNameTitleTv'", TextView.class);
    target.user_label_view = Utils.findRequiredViewAsType(source, R.id.user_label_view, "field 'user_label_view'", UserLabelView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.redact_label_tv, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anchor_certification_cancel_tv, "method 'onClick'");
    view13ba = view;
    // The debouncing listener ignores a click that comes too soon after another, so one tap opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.redact_label, "method 'onClick'");
    viewae2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnchorCertificationResultActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.cardUploadRv = null;
    target.realNameTitleTv = null;
    target.user_label_view = null;
    target.tvLabel = null;

    view13ba.setOnClickListener(null);
    view13ba = null;
    viewae2.setOnClickListener(null);
    viewae2 = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
