/*
 * Renders recommended users as square grid cells, each sized to one third of the screen width
 * minus 60dp. The type field, set through setType, shows the game info block only when it is 1.
 * The top label block ends up visible whatever the type. The price text joins the item price, the
 * currency name from ConfigModel's init data and the order type.
 */
package com.daldenor.voice.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.RecommendData;
import com.daldenor.voice.utils.NickNameUtils;

import java.util.List;

public class RecommendViewAdapter extends BaseQuickAdapter<RecommendData.DataBean, BaseViewHolder> {
    private int type;
    /**
     * Computed once per adapter; on a 1080px screen where 60dp is 180px, each cell side is (1080 -
     * 180) / 3 = 300px.
     */
    private int imgWidth = (ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(60))/3;

    public RecommendViewAdapter(List<RecommendData.DataBean> data) {
        super(R.layout.item_recommend_view_layout, data);
    }

    /**
     * Only rows bound after this call use the new value, because nothing here redraws rows already
     * on screen.
     */
    public void setType(int type){
        this.type=type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecommendData.DataBean item) {
        RelativeLayout itemRl=helper.getView(R.id.item_iv_rl);
        // The new LayoutParams replace whatever the layout file set, which forces each cell to an
        // imgWidth by imgWidth square.
        itemRl.setLayoutParams(new RelativeLayout.LayoutParams(imgWidth,imgWidth));

        Log.i("RecommendViewAdapter",item.getAvatar());
        // The avatar is loaded with a corner radius argument of 6.
        GlideUtils.loadRoundToView(item.getAvatar(), (ImageView) helper.getView(R.id.item_iv_img),6);
        helper.setText(R.id.item_nickname_tv, item.getUser_nickname());
        NickNameUtils.setNickNameColor((TextView)helper.getView(R.id.item_nickname_tv),item.getUser_name_colors());
        helper.getView(R.id.top_label_rl).setVisibility(type == 1 ? View.GONE :View.VISIBLE);
        helper.setText(R.id.item_location_tv, item.getCity());
        helper.getView(R.id.item_game_info_ll).setVisibility(type == 1 ? View.VISIBLE :View.GONE);
        helper.setText(R.id.item_game_tv, item.getGame_name());
        // The text is built as price, then currency name, then "/", then order type, with no
        // spaces between them.
        helper.setText(R.id.item_price_tv, item.getPrice()+ ConfigModel.getInitData().getCurrency_name()+"/"+item.getOrder_type());
        helper.getView(R.id.top_label_rl).setVisibility(type ==1 ? View.VISIBLE : View.VISIBLE);
        GlideUtils.loadNotImgToView(item.getLabel_img(), (ImageView) helper.getView(R.id.top_label_iv));
        helper.setText(R.id.top_label_tv, item.getLabel_name());
    }

}
