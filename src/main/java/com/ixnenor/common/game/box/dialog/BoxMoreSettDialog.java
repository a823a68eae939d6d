/*
 * A menu sheet that forwards each tapped entry to an optional SelectItemListener. The history,
 * ranking and pool entries dismiss the sheet first and then call the matching listener method;
 * cancel only dismisses. The direct-payment entry calls onAutoPayListener and does not dismiss.
 * Its label is set once, from gameBoxDeduction, when the dialog is built.
 */
package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.common.R;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;

/**
 * The blind box's menu: win history, ranking, prize pool, and switching direct payment (opening
 * without the confirmation). The first three close the menu; the payment switch leaves it open
 * until the new setting is saved.
 */
public class BoxMoreSettDialog extends BGDialogBase implements View.OnClickListener {
    /**
     * May stay null. Every call through it is guarded.
     */
    private SelectItemListener selectItemListener;

    /**
     * @param gameBoxDeduction "1" when direct payment is on
     */
    public BoxMoreSettDialog(Context context, String gameBoxDeduction) {
        super(context);
        setContentView(R.layout.dialog_common_box_more_sett);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(12)));
        paddings(0);
        TextView autoPayTv = findViewById(R.id.box_more_auto_pay_tv);
        // Chosen once: "1" offers to turn direct payment off, and any other value, null included,
        // offers to turn it on. The label does not change while the dialog is open.
        autoPayTv.setText("1".equals(gameBoxDeduction) ? "关闭直接扣费开箱" : "开启直接扣费开箱");
        autoPayTv.setOnClickListener(this);
        findViewById(R.id.box_more_history_tv).setOnClickListener(this);
        findViewById(R.id.box_more_rank_tv).setOnClickListener(this);
        findViewById(R.id.box_more_pool_tv).setOnClickListener(this);
        findViewById(R.id.box_more_cancel_tv).setOnClickListener(this);
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.box_more_auto_pay_tv) {
            // Returns before dismiss(), so the menu stays up after this tap. Any later dismissal
            // is left to the listener.
            if (selectItemListener != null) selectItemListener.onAutoPayListener();
            return;
        }
        // Every other entry, cancel included, dismisses before the listener check, so the sheet
        // closes even when no listener is set.
        dismiss();
        if (selectItemListener == null) return;
        if (id == R.id.box_more_history_tv) {
            selectItemListener.onWinHistoryListener();
        } else if (id == R.id.box_more_rank_tv) {
            selectItemListener.onRankListener();
        } else if (id == R.id.box_more_pool_tv) {
            // The pool entry maps to onPullListener.
            selectItemListener.onPullListener();
        }
    }

    public interface SelectItemListener {
        /**
         * 开箱记录
         */
        void onWinHistoryListener();

        /**
         * 排行榜
         */
        void onRankListener();

        /**
         * 奖池
         */
        void onPullListener();

        /**
         * 直接扣费开关
         */
        void onAutoPayListener();
    }
}
