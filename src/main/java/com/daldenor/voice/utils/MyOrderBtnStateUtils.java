/*
 * Sets up one order's view by its status. It chooses which of two labels is shown, with what text,
 * and which of eight action buttons are visible. Statuses 1, 4 and 9 use the top label, and every
 * other status uses the bottom one. Every handled case sets the visibility of all ten views, so a
 * view reused for another order keeps no state from the previous one. Only the visible label gets
 * new text, and the hidden label keeps its old text. A status outside 1 to 11 changes nothing, and
 * tvBtnFive is hidden in every handled status.
 */
package com.daldenor.voice.utils;

import android.view.View;
import android.widget.TextView;

import com.daldenor.voice.CuckooApplication;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.MyOrderBean;

/**
 * 描述：我的订单 状态
 * <p>
 * 状态（1-待支付 2-待接单/不可退待 3-服务中 4-待确认(双方确认需改成已服务) 5-待评价 6-已完成 7-已驳回 8-已取消 9-退销审核中 10-退款完成 11-退款驳回）
 */

public class MyOrderBtnStateUtils {
    // 设置状态
    public static void initViewVisible(MyOrderBean.DataBean.ListBean value, TextView tvBtnOne, TextView tvBtnTwo, TextView tvBtnThree, TextView tvBtnFour, TextView tvBtnFive, TextView tvBtnSix, TextView tvBtnSeven, TextView tvBtnEight, TextView stateTop, TextView statebottom) {
        // Only the status decides the layout. No other field of value is read.
        int status = value.getStatus();
        switch (status) {
            // Status 1 shows the top label with order_state_wait and only button one. No other
            // status shows button one.
            case 1: {
                //"待付款";
                stateTop.setText(CuckooApplication.getStringStr(R.string.order_state_wait));
                stateTop.setVisibility(View.VISIBLE);
                statebottom.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.VISIBLE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSix.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Status 2 shows buttons six and eight. Button eight appears in no other status.
            case 2: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_tolerance));
                statebottom.setVisibility(View.VISIBLE);
                stateTop.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.VISIBLE);
                tvBtnEight.setVisibility(View.VISIBLE);
                break;
            }
            // Status 3 has the same layout as status 2 without button eight, and its bottom label
            // text comes from order_state_serving.
            case 3: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_serving));
                statebottom.setVisibility(View.VISIBLE);
                stateTop.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.VISIBLE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Status 4 uses the top label and shows buttons three and six. Button three appears
            // only here.
            case 4: {
                stateTop.setText(CuckooApplication.getStringStr(R.string.order_state_wait_confim));
                statebottom.setVisibility(View.GONE);
                stateTop.setVisibility(View.VISIBLE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.VISIBLE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.VISIBLE);
                tvBtnEight.setVisibility(View.GONE);

                break;
            }
            // Status 5 shows only button four, which no other status shows.
            case 5: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_wait_comment));
                stateTop.setVisibility(View.GONE);
                statebottom.setVisibility(View.VISIBLE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.VISIBLE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Status 6 shows only button two, which no other status shows.
            case 6: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_is_finish));
                statebottom.setVisibility(View.VISIBLE);
                stateTop.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Status 7 shows the bottom label and hides all eight buttons.
            case 7: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_is_reject));
                statebottom.setVisibility(View.VISIBLE);
                stateTop.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Status 8 has the same layout as status 7, and only the label text differs.
            case 8: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_is_cancel));
                statebottom.setVisibility(View.VISIBLE);
                stateTop.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Status 9 uses the top label and shows only button seven, which no other status
            // shows.
            case 9: {
                stateTop.setText(CuckooApplication.getStringStr(R.string.order_state_refunding));
                stateTop.setVisibility(View.VISIBLE);
                statebottom.setVisibility(View.GONE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.VISIBLE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // Statuses 10 and 11 hide every button and differ only in the bottom label text.
            case 10: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_refunding_finish));
                stateTop.setVisibility(View.GONE);
                statebottom.setVisibility(View.VISIBLE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            case 11: {
                statebottom.setText(CuckooApplication.getStringStr(R.string.order_state_refunding_diadgree));
                stateTop.setVisibility(View.GONE);
                statebottom.setVisibility(View.VISIBLE);

                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.GONE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnFour.setVisibility(View.GONE);
                tvBtnFive.setVisibility(View.GONE);
                tvBtnSeven.setVisibility(View.GONE);

                tvBtnSix.setVisibility(View.GONE);
                tvBtnEight.setVisibility(View.GONE);
                break;
            }
            // An unknown status leaves labels and buttons as they were, including any text set for
            // an earlier order.
            default:
                break;
        }
    }
}
