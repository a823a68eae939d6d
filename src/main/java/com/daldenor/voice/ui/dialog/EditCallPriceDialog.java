/*
 * Shows a dialog where the user types a call price, with a title that names the currency from the
 * app's config data. show(callBack) stores the callback, shows the dialog and then sets its width.
 * Confirm passes the text on only when it is not empty after trimming.
 */
package com.daldenor.voice.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.BaseDialog;

/**
 * Sets one's own price per minute of a call: the price typed in goes to the callback on confirm.
 */
public class EditCallPriceDialog extends BaseDialog {

    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.money_title)
    TextView moneyTitle;

    private EditPriceCallBack callBack;

    public EditCallPriceDialog(Context context) {
        super(context);
    }

    @Override
    public int setRes() {
        return R.layout.dialog_edit_call_price;
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        moneyTitle.setText(context.getString(R.string.edit_call_price_title, ConfigModel.getInitData().getCurrency_name()));
    }

    public void show(EditPriceCallBack callBack) {
        this.callBack = callBack;
        show();
        setWith(0.8f);
    }

    @OnClick({R.id.un_auth, R.id.go_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.un_auth:
                // Cancel hides the dialog without calling back.
                hide();
                break;
            case R.id.go_auth:
                // The price is passed on as trimmed text, not parsed as a number; for example, "
                // 30 " becomes "30". Input made only of spaces counts as empty, so the dialog
                // stays open and shows a hint.
                String price = edPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort(R.string.edit_call_price_hint);
                    return;
                }
                // The dialog is hidden before the callback runs; with no callback set, confirm
                // only closes it.
                hide();
                if (callBack != null) {
                    callBack.onChangePrice(price);
                }
                break;
            default:
                break;
        }
    }

    public interface EditPriceCallBack {
        void onChangePrice(String price);
    }
}
