/*
 * The result dialog for an opened box. It shows a three-column grid of the gifts won and one line
 * with their total value, followed by the configured currency name. Everything is bound once in
 * the constructor from the arguments, and the confirm button only dismisses.
 */
package com.ixnenor.common.game.box.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.http.okhttp.base.ConfigModel;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.game.box.bean.BoxGiftInfoBean;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开箱结果: the gifts just won (they go to the gift bag) and their total value.
 */
public class BoxWinGiftDialog extends BGDialogBase {

    public BoxWinGiftDialog(Context context, List<BoxGiftInfoBean> winningGiftList, String winningCoin) {
        super(context);
        setContentView(R.layout.dialog_common_box_win_gift);
        BGViewUtil.setBackgroundDrawable(getContentView(), new BGDrawable().color(Color.WHITE).cornerAll(ConvertUtils.dp2px(12)));
        // Width is 85% of the screen; for example, 1080 px gives 918 px.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.85));
        paddings(0);
        // A null list becomes an empty one, so the adapter always gets a list and the grid simply
        // shows nothing.
        List<BoxGiftInfoBean> gifts = winningGiftList == null ? new ArrayList<>() : winningGiftList;
        RecyclerView giftRv = findViewById(R.id.box_win_gift_rv);
        giftRv.setLayoutManager(new GridLayoutManager(context, 3));
        giftRv.setAdapter(new BaseQuickAdapter<BoxGiftInfoBean, BaseViewHolder>(R.layout.item_common_box_gift, gifts) {
            @Override
            protected void convert(BaseViewHolder helper, BoxGiftInfoBean item) {
                GlideUtils.loadNotImgToView(item.getImg(), (ImageView) helper.getView(R.id.item_box_gift_img_iv));
                // The count is floored at 1, so 0 or a negative count shows as "x1", while a count
                // of 3 shows as "name x3".
                helper.setText(R.id.item_box_gift_name_tv, item.getName() + " x" + Math.max(1, item.getCount()));
                // The price is the gift's coin string followed by the currency name from the init
                // config, with no separator.
                helper.setText(R.id.item_box_gift_desc_tv, item.getCoin() + ConfigModel.getInitData().getCurrency_name());
            }
        });
        TextView coinTv = findViewById(R.id.box_win_gift_coin_tv);
        // The total is the string passed in, not a sum of the gifts; a null total shows as 0.
        coinTv.setText("总价值：" + (winningCoin == null ? "0" : winningCoin) + ConfigModel.getInitData().getCurrency_name()
                + "，礼物已放入背包");
        findViewById(R.id.box_win_gift_confirm_tv).setOnClickListener(v -> dismiss());
    }
}
