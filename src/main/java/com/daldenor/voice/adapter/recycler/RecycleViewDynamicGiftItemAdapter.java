/*
 * Shows gifts as square cells, a quarter of the screen width wide, with image and name. The
 * constructor's giftType decides whether a cell shows the gift's coin price as a plain number
 * (type 1) or the count the user holds; a selection mark follows the selected position set from
 * outside.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.newgift.code.bean.GiftModel;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class RecycleViewDynamicGiftItemAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder> {

    private Context context;
    private int itemWidth = 0;
    private int selected = -1;
    private int giftType;

    public RecycleViewDynamicGiftItemAdapter(Context context, List<GiftModel> data, int giftType) {
        super(R.layout.dynamic_item_gift, data);
        // A 1080-pixel-wide screen gives 270-pixel cells, so four cells fill one row.
        itemWidth = ScreenUtils.getScreenWidth() / 4;
        this.context = context;
        this.giftType = giftType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftModel item) {
        // The size is set on every bind so each cell, new or recycled, stays square at itemWidth.
        helper.getConvertView().setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));
        GlideUtils.loadImgToView(Utils.getCompleteImgUrl(item.getImg()), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());
        // Any giftType other than 1 shows the count, so 5 held gifts show as "x5".
        if (giftType == 1) {
            helper.setVisible(R.id.tv_coin, true);
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.tv_coin, item.getCoin() + "");
        } else {
            helper.setVisible(R.id.tv_coin, false);
            helper.setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, "x" + item.getGiftnum());
        }
        // selected is -1 until setSelected is called, so no cell shows the mark at first.
        helper.setVisible(R.id.iv_selected, helper.getPosition() == selected ? true : false);
    }

    /**
     * Redraws every cell so the old mark is cleared and the new one drawn.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
