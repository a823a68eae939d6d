/*
 * Binds the official-certification screen's views onto the activity's fields and routes taps on
 * the next-step view to the activity's onClick through a debounced listener. The constructor must
 * run first, since it fills the fields and keeps the clickable view. unbind then clears every
 * bound field, detaches the listener and hands over to the base binding. A second call to unbind
 * throws.
 */
package com.daldenor.voice.official;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OfficialCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfficialCertificationActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View nextStepView;

  @UiThread
  public OfficialCertificationActivity_ViewBinding(OfficialCertificationActivity target) {
    // The window's decor view is used as the search root, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialCertificationActivity_ViewBinding(final OfficialCertificationActivity target,
      View source) {
    // The base binding fills the fields declared on BaseActivity before this class fills the ones
    // specific to this screen.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout, so a layout edit that drops one of these ids breaks the screen when it opens.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.firstNumTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_num_tv, "field 'firstNumTv'", TextView.class);
    target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_title_tv, "field 'firstTitleTv'", TextView.class);
    target.secondNumTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_num_tv, "field 'secondNumTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_title_tv, "field 'secondTitleTv'", TextView.class);
    target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
    target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
    target.selectClassRl = Utils.findRequiredViewAsType(source, R.id.official_upload_class_rl, "field 'selectClassRl'", RelativeLayout.class);
    target.uploadImgRl = Utils.findRequiredViewAsType(source, R.id.official_upload_img_rl, "field 'uploadImgRl'", RelativeLayout.class);
    target.officialClassRv = Utils.findRequiredViewAsType(source, R.id.official_certification_class_rv, "field 'officialClassRv'", RecyclerView.class);
    target.officialImageRv = Utils.findRequiredViewAsType(source, R.id.official_certification_img_rv, "field 'officialImageRv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.official_next_step_tv, "method 'onClick'");
    nextStepView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself on the
    // next main-thread pass, so a double tap fires onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialCertificationActivity target = this.target;
    // The target is copied to a local before it is cleared, so this null check is what makes a
    // second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.firstNumTv = null;
    target.firstTitleTv = null;
    target.secondNumTv = null;
    target.secondTitleTv = null;
    target.thirdNumTv = null;
    target.thirdTitleTv = null;
    target.selectClassRl = null;
    target.uploadImgRl = null;
    target.officialClassRv = null;
    target.officialImageRv = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity reachable after unbind.
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    // The base class clears its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
