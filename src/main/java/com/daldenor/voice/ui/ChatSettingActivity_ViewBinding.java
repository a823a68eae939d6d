/*
 * Connects ChatSettingActivity's annotated fields and click handler to the views under a given
 * root, and undoes that on unbind. The one-argument constructor uses the activity's decor view as
 * the root. Each lookup fails at once if the id is missing or the view has the wrong type. The
 * checkbox, the profile-page link and the report row forward clicks to the activity's onClick
 * through debouncing listeners; the top bar's back button is wired by the activity itself.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnenor.common.level.UserInfoLabelView;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChatSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ChatSettingActivity target;

  /**
   * Kept only so that unbind can remove the listeners from these views.
   */
  private View blackStateIvView;

  private View toUserPageTvView;

  private View chatSettingReportRlView;

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    target.headImgIv = Utils.findRequiredViewAsType(source, R.id.chat_setting_head_iv, "field 'headImgIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.ming_name, "field 'nickNameTv'", TextView.class);
    target.ageLabelView = Utils.findRequiredViewAsType(source, R.id.sex_age_usa, "field 'ageLabelView'", UserInfoLabelView.class);
    target.chatWithLabelView = Utils.findRequiredViewAsType(source, R.id.user_level_label_view, "field 'chatWithLabelView'", UserInfoLabelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_state_iv, "field 'blackStateIv' and method 'onClick'");
    target.blackStateIv = Utils.castView(view, R.id.checkbox_state_iv, "field 'blackStateIv'", ImageView.class);
    blackStateIvView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap on the checkbox does not send two blacklist requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_user_page_tv, "method 'onClick'");
    toUserPageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setting_report_rl, "method 'onClick'");
    chatSettingReportRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called at most once. It clears the activity's view fields, removes the three click
   * listeners so the views no longer refer to the activity, and then lets the base binding clear
   * its own views.
   */
  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBar = null;
    target.headImgIv = null;
    target.nickNameTv = null;
    target.ageLabelView = null;
    target.chatWithLabelView = null;
    target.blackStateIv = null;

    blackStateIvView.setOnClickListener(null);
    blackStateIvView = null;
    toUserPageTvView.setOnClickListener(null);
    toUserPageTvView = null;
    chatSettingReportRlView.setOnClickListener(null);
    chatSettingReportRlView = null;

    super.unbind();
  }
}
