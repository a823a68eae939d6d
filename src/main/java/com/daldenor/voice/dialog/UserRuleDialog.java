/*
 * Shows the user agreement as HTML-rendered text with agree and disagree buttons. The constructor
 * sets the layout, binds views, styles the window and then fills the text. Either button reports
 * to a registered RulesClickListener and closes the dialog.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;

/**
 * 用户协议对话框
 */
public class UserRuleDialog extends BGDialogBase implements View.OnClickListener {
  @BindView(R.id.dialog_rules_tv)
  TextView dialogRulesTv;
  RulesClickListener rulesClickListener;

  public UserRuleDialog(Context context) {
    super(context, R.style.dialogBlackBg);
    init();
  }

  private void init() {
    this.setContentView(R.layout.dialog_user_rule_layout);
    ButterKnife.bind(this);
    // Gives the content view a white background with all corners rounded by 15.
    BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xFFFFFFFF).cornerAll(15.0F));
    // The size follows the screen: 90% of its width and 60% of its height. For example, a 1080 by
    // 2000 pixel screen gives a 972 by 1200 dialog.
    this.setWidth((int) (ScreenUtils.getScreenWidth() * 0.9));
    this.setHeight((int) (ScreenUtils.getScreenHeight() * 0.6));
    this.paddings(0);
    initView();
    initData();
  }

  private void initData() {

  }

  private void initView() {
    // The text comes from the config model's init data, so that data must be loaded before the
    // dialog is built. The string is parsed as HTML, so its markup shapes the display.
    dialogRulesTv.setText(Html.fromHtml(ConfigModel.getInitData().getPrivacy_policy_url()));
  }
  @OnClick({R.id.dialog_rules_disagree, R.id.dialog_rules_agree})
  @Override
  public void onClick(View v) {
    // Both branches call the listener before dismissing, so setRulesClickListener must be called
    // before the dialog can be tapped. Either button closes the dialog.
    switch (v.getId()) {
      case R.id.dialog_rules_disagree:
        rulesClickListener.onRefuseClickListener();
        this.dismiss();
        break;
      case R.id.dialog_rules_agree:
        rulesClickListener.onAgreeClickListener();
        this.dismiss();
        break;
    }
  }

  public void setRulesClickListener(RulesClickListener rulesClickListener) {
    this.rulesClickListener = rulesClickListener;
  }

  public interface RulesClickListener {
    void onAgreeClickListener();
    void onRefuseClickListener();
  }
}
