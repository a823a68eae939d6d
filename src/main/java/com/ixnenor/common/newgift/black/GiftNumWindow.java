package com.ixnenor.common.newgift.black;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnenor.common.utils.BGDrawable;

/**
 * The gift panel's count picker: a small list that opens above the count button. Picking a count
 * passes it on; in the bag an extra "全部" entry passes "" (all of the selected gift).
 */
public class GiftNumWindow extends PopupWindow {
    private static final String[] COUNTS = {"1314", "520", "188", "99", "66", "10", "1"};
    private final Context context;
    private SelectItemListener selectItemListener;

    public GiftNumWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ConvertUtils.dp2px(90));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (selectItemListener != null) selectItemListener.onDissmissListener();
        });
    }

    /**
     * Fills the list (with "全部" when isMyGift) and opens it above the anchor.
     */
    public void showDialog(GiftNumWindow window, View anchor, boolean isMyGift) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackground(new BGDrawable().color(0xEE2B2B3A).cornerAll(ConvertUtils.dp2px(6)));
        if (isMyGift) {
            content.addView(item("全部", ""));
        }
        for (String count : COUNTS) {
            content.addView(item(count, count));
        }
        window.setContentView(content);
        content.measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        window.showAsDropDown(anchor, 0, -(content.getMeasuredHeight() + anchor.getHeight()), Gravity.START);
    }

    private TextView item(String text, String value) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(36)));
        tv.setOnClickListener(v -> {
            if (selectItemListener != null) selectItemListener.onGiftSelectListener(value);
            dismiss();
        });
        return tv;
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        /**
         * @param number the count picked; "" for all of the selected bag gift
         */
        void onGiftSelectListener(String number);

        void onDissmissListener();
    }
}
