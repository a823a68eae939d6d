package com.daldenor.voice.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.dialog.BGDialogBase;
import com.daldenor.voice.R;

/**
 * Asks for a custom price (whole coins); confirm hands it to the listener and closes.
 */
public class AccompanySetPriceDialog extends BGDialogBase {

    private final EditText priceEt;
    private SetMoneyListener setMoneyListener;

    public AccompanySetPriceDialog(Context context) {
        super(context, R.style.accompany_dialog_anim);
        setContentView(R.layout.dialog_accompany_set_price);
        setCanceledOnTouchOutside(true);
        padding(0, 0, 0, 0);
        priceEt = findViewById(R.id.set_price_et);
        TextView title = findViewById(R.id.set_price_title_tv);
        title.setText(context.getString(R.string.accompany_set_price_title, ConfigModel.getInitData().getCurrency_name()));
        findViewById(R.id.set_price_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = priceEt.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort(R.string.edit_call_price_hint);
                    return;
                }
                dismiss();
                if (setMoneyListener != null) {
                    setMoneyListener.onSetMoneyListener(money);
                }
            }
        });
    }

    public void setSetMoneyListener(SetMoneyListener setMoneyListener) {
        this.setMoneyListener = setMoneyListener;
    }

    public interface SetMoneyListener {
        void onSetMoneyListener(String money);
    }
}
