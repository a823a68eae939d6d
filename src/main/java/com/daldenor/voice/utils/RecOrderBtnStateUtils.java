package com.daldenor.voice.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldenor.voice.R;
import com.daldenor.voice.modle.OrderInfoBean;

/**
 * Order-center (the player's side of an order) state: the state text and which action group is
 * shown. Status codes as in MyOrderBtnStateUtils: 1 unpaid, 2 waiting for acceptance, 3 serving,
 * 4 waiting for confirmation, 5 waiting for a review, 6 finished, 7 rejected, 8 cancelled,
 * 9 refund under review, 10 refunded, 11 refund rejected.
 */
public class RecOrderBtnStateUtils {

    public static void initViewVisible(Context context, OrderInfoBean item, TextView complete, TextView comments,
                                       RelativeLayout servetiem, RelativeLayout waiting, RelativeLayout whether,
                                       TextView state) {
        complete.setVisibility(View.GONE);
        comments.setVisibility(View.GONE);
        servetiem.setVisibility(View.GONE);
        waiting.setVisibility(View.GONE);
        whether.setVisibility(View.GONE);
        int text;
        switch (item.getStatus()) {
            case 1:
                text = R.string.order_state_wait;
                break;
            case 2:
                // accept (continue) or refuse
                text = R.string.order_state_tolerance;
                waiting.setVisibility(View.VISIBLE);
                break;
            case 3:
                text = R.string.order_state_serving;
                servetiem.setVisibility(View.VISIBLE);
                break;
            case 4:
                text = R.string.order_state_wait_confim;
                complete.setVisibility(View.VISIBLE);
                break;
            case 5:
                text = R.string.order_state_wait_comment;
                break;
            case 6:
                text = R.string.order_state_is_finish;
                comments.setVisibility(View.VISIBLE);
                break;
            case 7:
                text = R.string.order_state_is_reject;
                break;
            case 8:
                text = R.string.order_state_is_cancel;
                break;
            case 9:
                // agree to or refuse the refund
                text = R.string.order_state_refunding;
                whether.setVisibility(View.VISIBLE);
                break;
            case 10:
                text = R.string.order_state_refunding_finish;
                break;
            case 11:
                text = R.string.order_state_refunding_diadgree;
                break;
            default:
                state.setText("");
                return;
        }
        state.setText(context.getResources().getString(text));
    }
}
