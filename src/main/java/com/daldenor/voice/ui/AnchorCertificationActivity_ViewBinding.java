/*
 * Links AnchorCertificationActivity to its layout: the constructor finds the top bar, image grid
 * and category label by id and stores them in the activity's fields, then routes clicks on the
 * category row and the submit button to the activity's onClick. unbind undoes both steps. Each
 * required lookup throws if its view is missing from the layout.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AnchorCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AnchorCertificationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7125;

  private View view13c2;

  public AnchorCertificationActivity_ViewBinding(AnchorCertificationActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorCertificationActivity_ViewBinding(final AnchorCertificationActivity target,
      View source) {
    // The base binding binds its own views before these.
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.cardUploadRv = Utils.findRequiredViewAsType(source, R.id.anchor_cer_card_rv, "field 'cardUploadRv'", RecyclerView.class);
    target.anchorSignTv = Utils.findRequiredViewAsType(source, R.id.real_name_certification_tv, "field 'anchorSignTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_name_certification_rl, "method 'onClick'");
    view7125 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // on submit does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_certification_submit_tv, "method 'onClick'");
    view13c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnchorCertificationActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.cardUploadRv = null;
    target.anchorSignTv = null;

    view7125.setOnClickListener(null);
    view7125 = null;
    view13c2.setOnClickListener(null);
    view13c2 = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
