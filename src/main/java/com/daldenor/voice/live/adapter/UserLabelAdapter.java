/*
 * Shows a list of label strings, each in an item_label row. Every row gets the same background
 * resource, text colour and text size, which are fixed when the adapter is constructed.
 */
package com.daldenor.voice.live.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;

import java.util.List;

public class UserLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * These three values apply to all rows, and they cannot be changed after construction.
     */
    private int bgResource;
    private int textColor;
    private int textSize;

    public UserLabelAdapter(List<String> data, int bgResource, int textColor, int textSize) {
        super(R.layout.item_label, data);
        this.bgResource = bgResource;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        tv_name.setText(s);
        tv_name.setBackgroundResource(bgResource);
        tv_name.setTextColor(textColor);
        // The size is read in scaled pixels, so a textSize of 12 becomes 12sp and follows the
        // user's font-scale setting.
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
