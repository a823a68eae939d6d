/*
 * Lets the user type an amount and hand it back to the calling screen. initView adds two top-bar
 * buttons. The left one finishes without a result. The right one requires non-blank input in
 * etNumber, then finishes with result code 103 and the trimmed text in the "money" extra. Blank
 * input shows a long toast and keeps the screen open.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/// 设置金额
public class BogoSetCodeMoneyActivity extends BaseActivity {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    
    
    
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_set_money;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initData() {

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
        // The light-status-bar flag keeps the status icons dark so they stay visible on a light
        // background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        qmuiTopBar.setTitle(getString(R.string.set_money));

        Button button = qmuiTopBar.addLeftTextButton(getString(R.string.disagree),
                R.id.left_cancle_btn);
        button.setTextColor(getResources().getColor(R.color.content_gray_color));

        // Finishing without calling setResult leaves the caller with the default canceled result.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        Button button1=qmuiTopBar.addRightTextButton(getString(R.string.determine), R.id.right_btn);
        button1.setTextColor(getResources().getColor(R.color.admin_app_color));

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blankness is checked. For example, " 12 " passes and is returned as "12",
                // while "   " triggers the toast.
                if(TextUtils.isEmpty(etNumber.getText().toString().trim())){
                    ToastUtil.toastLongMessage(getString(R.string.input_money_count));
                    return;
                }

                // Callers read the amount as a string from the "money" extra when the result code
                // is 103.
                setResult(103,new Intent().putExtra("money",""+etNumber.getText().toString().trim()));
                finish();

            }
        });

    }
}
