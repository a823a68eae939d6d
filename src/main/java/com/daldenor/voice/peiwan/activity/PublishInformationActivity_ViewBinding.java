/*
 * Looks up the top bar and list in the activity's view tree, assigns them to its fields, and sends
 * finish-button clicks to its onClick through a debouncing listener. unbind reverses all of this,
 * and it may run only once.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PublishInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishInformationActivity target;

  /**
   * Kept so that unbind can detach the listener from the finish button.
   */
  private View view7f09071d;

  public PublishInformationActivity_ViewBinding(PublishInformationActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PublishInformationActivity_ViewBinding(final PublishInformationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.publishInfoRv = Utils.findRequiredViewAsType(source, R.id.publish_information_rv, "field 'publishInfoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_information_finish_tv, "method 'onClick'");
    view7f09071d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishInformationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.publishInfoRv = null;

    view7f09071d.setOnClickListener(null);
    view7f09071d = null;

    super.unbind();
  }
}
