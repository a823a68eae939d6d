/*
 * Binds the certification result screen's top bar, third-step number and title, and tip text onto
 * the activity's fields, and routes debounced taps on the work view to the activity's onClick.
 * unbind clears these fields, detaches the listener and then calls the base unbind. Calling unbind
 * a second time throws.
 */
package com.daldenor.voice.official;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OfficialCertificationResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfficialCertificationResultActivity target;

  /**
   * Kept so that unbind can take its click listener off again.
   */
  private View workTvView;

  @UiThread
  public OfficialCertificationResultActivity_ViewBinding(
      OfficialCertificationResultActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialCertificationResultActivity_ViewBinding(
      final OfficialCertificationResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.officialTipTv = Utils.findRequiredViewAsType(source, R.id.official_certification_success_tv, "field 'officialTipTv'", TextView.class);
    // A missing work view fails binding with an exception naming onClick, because the activity's
    // onClick depends on this view.
    View view = Utils.findRequiredView(source, R.id.official_certification_work_tv, "method 'onClick'");
    workTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialCertificationResultActivity target = this.target;
    // The target is cleared right after this check, so any later unbind call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.thirdNumTv = null;
    target.thirdTitleTv = null;
    target.officialTipTv = null;

    // Detaching the listener drops the captured activity reference held by the anonymous listener.
    workTvView.setOnClickListener(null);
    workTvView = null;

    super.unbind();
  }
}
