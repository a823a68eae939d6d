/*
 * Binds one skill card per AccompanyUserInfoBean.DataBean, showing the game name, the served-order
 * count, the recommendation count, the price with currency and order type, and the game icon
 * loaded through GlideUtils. The attribute view also acts as a clickable button. Its taps reach
 * the host through the adapter's child-click mechanism, and it is hidden when the compared ids
 * match.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.AccompanyUserInfoBean;

import java.util.List;

public class AccompanyHomeSkillAdaper extends BaseQuickAdapter<AccompanyUserInfoBean.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Compared against the id held by SaveData on every bind to decide whether the attribute view
     * shows.
     */
    private String accompanyId="";

    public AccompanyHomeSkillAdaper(Context context, List<AccompanyUserInfoBean.DataBean> data) {
        super(R.layout.item_accompany_home_skill_layout, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccompanyUserInfoBean.DataBean dataBeans) {
        baseViewHolder.setText(R.id.item_accompany_home_skill_name_iv,dataBeans.getGame_name());
        baseViewHolder.setText(R.id.accompany_order_num_tv,mContext.getResources().getString(R.string.service)+dataBeans.getSkills_order_num()+mContext.getResources().getString(R.string.people));
        baseViewHolder.setText(R.id.accompany_star_num_tv,dataBeans.getRecommend_count()+mContext.getResources().getString(R.string.recommend));
        // The price text is the price, then the configured currency name, then a slash and a
        // space, then the order type; for example a price of 20 with an order type of hour reads
        // as 20, the currency name, "/ hour".
        baseViewHolder.setText(R.id.item_accompany_home_price_tv,dataBeans.getPrice()+ ConfigModel.getInitData().getCurrency_name()+"/ "+dataBeans.getOrder_type());
        TextView dressTv = baseViewHolder.getView(R.id.accompany_home_top_attribute_iv);
        GlideUtils.loadImgToView(dataBeans.getImg(),(ImageView)baseViewHolder.getView(R.id.item_accompany_home_skill_icon_iv));
        if (accompanyId.equals(SaveData.getInstance().id)){
            //自己进自己的主页隐藏主页View
            dressTv.setVisibility(View.GONE);
        }else {
            dressTv.setVisibility(View.VISIBLE);
        }
        // Registered on every bind so the host's item-child click listener receives taps on this
        // view for the current position.
        baseViewHolder.addOnClickListener(R.id.accompany_home_top_attribute_iv);
    }
}
