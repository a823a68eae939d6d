package com.daldenor.voice.peiwan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.StringUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.RechargeActivity;

/**
 * Confirms paying an order from the balance: the total and the balance; "pay" goes to the
 * listener (which submits the order and closes the dialog), and when the balance is short the
 * button opens the recharge screen instead.
 */
public class AccompanyPayDialog extends BGDialogBase {

    private PayMoneyListener payMoneyListener;

    public AccompanyPayDialog(final Context context, String price, String balance) {
        super(context, R.style.accompany_dialog_anim);
        setContentView(R.layout.dialog_accompany_pay);
        setCanceledOnTouchOutside(true);
        padding(0, 0, 0, 0);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        String currency = ConfigModel.getInitData().getCurrency_name();
        ((TextView) findViewById(R.id.pay_dialog_price_tv)).setText(context.getString(R.string.accompany_pay_price, price, currency));
        ((TextView) findViewById(R.id.pay_dialog_balance_tv)).setText(context.getString(R.string.accompany_pay_balance,
                balance == null ? "0" : balance, currency));
        final boolean enough = StringUtils.toDouble(balance) >= StringUtils.toDouble(price);
        TextView payTv = findViewById(R.id.pay_dialog_pay_tv);
        payTv.setText(enough ? R.string.accompany_pay_confirm : R.string.accompany_pay_recharge);
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enough) {
                    dismiss();
                    context.startActivity(new Intent(context, RechargeActivity.class));
                    return;
                }
                if (payMoneyListener != null) {
                    payMoneyListener.onPayMoneyListener();
                }
            }
        });
    }

    public void setPayMoneyListener(PayMoneyListener payMoneyListener) {
        this.payMoneyListener = payMoneyListener;
    }

    public interface PayMoneyListener {
        void onPayMoneyListener();
    }
}
