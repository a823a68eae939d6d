/*
 * Binds the verification form to its activity. The top bar, both card previews and the three text
 * inputs are looked up by id and stored in the activity's fields. Clicks on the submit button and
 * the two card areas are sent to the activity's onClick. The back button is not bound here,
 * because the activity adds it to the top bar itself. unbind clears the fields and listeners and
 * may run only once.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RealNameCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameCertificationActivity target;

  private View view2131297538;

  private View view2131298146;

  private View view2131298257;

  /**
   * The one-argument form searches the whole window's decor view for the ids.
   */
  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or belongs to a different view type, so the layout and the field types must stay
    // in step.
    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.rightIdCardIv = Utils.findRequiredViewAsType(source, R.id.right_id_card_iv, "field 'rightIdCardIv'", ImageView.class);
    target.leftIdCardIv = Utils.findRequiredViewAsType(source, R.id.left_id_card_iv, "field 'leftIdCardIv'", ImageView.class);
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    target.realPhoneEt = Utils.findRequiredViewAsType(source, R.id.real_phone_et, "field 'realPhoneEt'", EditText.class);
    target.realIdNumEt = Utils.findRequiredViewAsType(source, R.id.real_id_num_et, "field 'realIdNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_name_certification_submit_tv, "method 'onClick'");
    view2131298257 = view;
    // Debouncing drops a click that is delivered before the previous one has been handled, so a
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_id_card_rl, "method 'onClick'");
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_id_card_rl, "method 'onClick'");
    view2131298146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.rightIdCardIv = null;
    target.leftIdCardIv = null;
    target.realNameEt = null;
    target.realPhoneEt = null;
    target.realIdNumEt = null;

    // Listeners are removed so that the views no longer hold the activity after unbinding; the
    // fields are then nulled.
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;
    view2131298146.setOnClickListener(null);
    view2131298146 = null;

    super.unbind();
  }
}
