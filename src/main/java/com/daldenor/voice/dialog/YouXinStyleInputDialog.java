/*
 * Centered text-input dialog with a title, an input field and a confirm button. Confirming trims
 * the text and checks it is not empty and within an optional length limit. It then passes the text
 * to a SelectItemListener and dismisses. Setters change the input text, hint, title and button
 * label after construction.
 */
package com.daldenor.voice.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

/**
 * 处理自己的样式，样式与友信一致
 */
public class YouXinStyleInputDialog extends BGDialogBase implements View.OnClickListener {
  @BindView(R.id.confim_text_tv)
  TextView confimTv;
  @BindView(R.id.content_tip_text_tv)
  TextView titleTv;
  @BindView(R.id.content_input_et)
  EditText inputEt;
  private SelectItemListener selectItemListener;
  private Context context;
  /**
   * -1 means there is no limit; any other value is the largest number of characters allowed on
   * confirm.
   */
  private int maxLenth = -1;//没有限制

  public YouXinStyleInputDialog(Context context) {
    super(context, R.style.accompany_dialog_anim);
    this.context = context;
    init();
  }

  private void init() {
    this.setContentView(R.layout.dialog_youxin_style_input_layout);
    ButterKnife.bind(this);
    // The dialog closes when tapped outside and is padded 60 on the left and right.
    this.setCanceledOnTouchOutside(true);
    this.getWindow().setGravity(Gravity.CENTER);
    BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(0xFFFFFFFF).cornerAll(10.0F));
    this.padding(60, 0, 60, 0);
    initView();
    initClassData();
  }

  private void initClassData() {

  }

  private void initView() {

  }

  @OnClick({R.id.confim_text_tv})
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.confim_text_tv) {
      // Because the text is trimmed, input of only spaces counts as empty and is rejected with a
      // toast.
      String content = inputEt.getText().toString().trim();
      if (TextUtils.isEmpty(content)) {
        ToastUtils.showShort(getStringStr(R.string.please_input_content));
        return;
      }
      // Example: with a limit of 10, 12 characters after trimming show a toast quoting 10, and the
      // dialog stays open. Length is measured with String.length.
      if (maxLenth != -1) {
        if (content.length() > maxLenth) {
          ToastUtils.showShort(getStringStr(R.string.max_input) + maxLenth + getStringStr(R.string.individual) + getStringStr(R.string.string));
          return;
        }
      }
      // The listener is optional, and the dialog dismisses after valid input even when none is
      // set.
      if (selectItemListener != null) {
        selectItemListener.onConfimClickListener(content);
      }
      this.dismiss();
    }

  }

  public void setContent(String content) {
    inputEt.setText(content);
  }


  public void setRighttContent(String content) {
    confimTv.setText(content);
  }

  public void setMaxLength(int maxLenth) {
    this.maxLenth = maxLenth;
  }

  /**
   * The title is shown only when it is non-empty; an empty title leaves the title view's
   * visibility as it was.
   */
  public void setContent(String title, String hint, String confimText) {
    inputEt.setHint(hint);
    confimTv.setText(confimText);
    if (!TextUtils.isEmpty(title)) {
      titleTv.setVisibility(View.VISIBLE);
      titleTv.setText(title);
    }
  }

  public void setSelectItemListener(SelectItemListener selectItemListener) {
    this.selectItemListener = selectItemListener;
  }

  public interface SelectItemListener {
    void onConfimClickListener(String content);
  }


}
