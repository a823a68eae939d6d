/*
 * Shows each dialog option's name, with a check icon visible only when the option is selected.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.AccompanyDialogBean;

import java.util.List;

public class AccompanyListAdaper extends BaseQuickAdapter<AccompanyDialogBean, BaseViewHolder> {

    public AccompanyListAdaper(Context context, List<AccompanyDialogBean> data) {
        super(R.layout.item_dialog_accompany_list_layout, data);
        // mContext is the field inherited from BaseQuickAdapter, so this class declares no context
        // field of its own.
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccompanyDialogBean dataBeans) {
        baseViewHolder.setText(R.id.dialog_item_title_tv, dataBeans.getName());
        ImageView yesIv = baseViewHolder.getView(R.id.dialog_item_select_iv);
        // The explicit GONE in the else branch clears the icon on a recycled row that last showed
        // a selected item.
        if (dataBeans.isSelect()) {
            yesIv.setVisibility(View.VISIBLE);
        } else {
            yesIv.setVisibility(View.GONE);
        }

    }
}
