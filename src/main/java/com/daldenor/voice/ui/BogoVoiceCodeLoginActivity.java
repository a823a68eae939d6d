/*
 * First step of phone-number login. The user picks a country code and types a mobile number, and a
 * valid submission starts BogoVoiceLoginSendCodeActivity with both values. initData loads country
 * data for the picker, and onDestroy releases it. The activity watches its own number field,
 * enabling the submit button once the text reaches 11 characters. onClick sends submit, close and
 * area taps to the matching handler.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.live.liveroom.common.utils.NetworkUtil;
import com.daldenor.voice.utils.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.CountryPickerFragment;
import com.sahooz.library.countrypicker.PickCountryCallback;

import java.io.IOException;

import org.json.JSONException;

/// 验证码登录
public class BogoVoiceCodeLoginActivity extends BaseActivity implements TextWatcher {

  @BindView(R.id.et_mobile)
  EditText et_mobile;

  @BindView(R.id.btn_submit)
  TextView btn_submit;

  @BindView(R.id.tv_area)
  TextView mTvArea;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_bogo_voice_code_login;
  }

  @Override
  protected Context getNowContext() {
    return this;
  }

  @Override
  protected void initSet() {

  }

  @Override
  protected void initPlayerDisplayData() {

  }

  @Override
  protected void onUserLeaveChatRoom(String error) {

  }

  @Override
  protected void initView() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    // Registering this activity as the watcher is what drives afterTextChanged.
    et_mobile.addTextChangedListener(this);
  }

  @Override
  protected void initData() {
    try {
      // Country data is loaded before the picker can be opened. A load failure is only printed, so
      // the screen still opens.
      Country.load(this);
    } catch (IOException | JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick({R.id.btn_submit, R.id.close, R.id.tv_area})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_submit:
        clickSubmitLogin();
        break;
      case R.id.close:
        finish();
        break;
      case R.id.tv_area:
        clickArea();
        break;
    }
  }

  /**
   * The picked country's code goes into mTvArea, which clickSubmitLogin later sends as area_code.
   */
  private void clickArea() {
    CountryPickerFragment.newInstance(new PickCountryCallback() {
      @Override
      public void onPick(Country country) {
        mTvArea.setText(String.valueOf(country.code));
      }
    }).show(getSupportFragmentManager(), "country");
  }

  /**
   * Checks run in order: the network first, then the number format via Utils.isMobile. Either
   * failure shows a short toast and stops. On success the phone and area values are passed exactly
   * as displayed, without trimming.
   */
  private void clickSubmitLogin() {
    if (!NetworkUtil.isNetworkConnected(this)) {
      ToastUtils.showShort(getString(R.string.network_error));
      return;
    }
    if (!Utils.isMobile(et_mobile.getText().toString())) {
      ToastUtils.showShort(getString(R.string.phone_illegal));
      return;
    }

    Intent intent = new Intent(this, BogoVoiceLoginSendCodeActivity.class);
    intent.putExtra("phone", et_mobile.getText().toString());
    intent.putExtra("area_code", mTvArea.getText().toString());
    startActivity(intent);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  /**
   * Fewer than 11 characters disables the button and greys it. Exactly 11 enables it with white
   * text. Longer text matches neither branch, so the button keeps its last state. For example,
   * typing a 12th digit leaves it enabled.
   */
  @Override
  public void afterTextChanged(Editable s) {
    if (s.length() < 11) {
      btn_submit.setClickable(false);
      btn_submit.setBackgroundResource(R.drawable.self_perfect_info_unselect_bac);
      btn_submit.setTextColor(Color.parseColor("#FF999999"));
    } else if (s.length() == 11) {
      btn_submit.setClickable(true);
      btn_submit.setBackgroundResource(R.drawable.self_perfect_info_select_bac);
      btn_submit.setTextColor(Color.parseColor("#FFFFFFFF"));
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases what Country.load set up in initData.
    Country.destroy();
  }
}
