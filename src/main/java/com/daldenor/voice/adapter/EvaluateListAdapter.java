/*
 * Binds review rows with avatar, nickname, time, text, an order-count line, a star rating and a
 * flow of label tags built from the item's label list.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.EvaluateListBean;
import com.daldenor.voice.utils.Utils;
import com.daldenor.voice.widget.Star;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListBean.DataBean, BaseViewHolder> {
    /**
     * Used for string lookups and for inflating the tag views.
     */
    private Context mContext;
    public EvaluateListAdapter(Context mContext,List<EvaluateListBean.DataBean> data) {
        super(R.layout.item_evaluate_list_layout, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateListBean.DataBean item) {
        // Declared final so the anonymous TagAdapter can read it; the list is raw, so each entry
        // is cast to CharSequence when shown.
        final List label=item.getLabel();
        //组装数据
        GlideUtils.loadAvatarImgToView(Utils.getCompleteImgUrl(item.getAvatar()), (ImageView) helper.getView(R.id.userimg));
        helper.setText(R.id.username, item.getUser_nickname());
        helper.setText(R.id.oredrtime,item.getAddtime());
        helper.setText(R.id.econtent,item.getContent());
        // Parts are joined with no separators: the prefix string, the count, the unit string, then
        // the buy-order string, e.g. count 3 gives prefix + "3" + unit + buy-order.
        helper.setText(R.id.placenum,mContext.getResources().getString(R.string.prefix_before_number)+item.getNum()
                +mContext.getResources().getString(R.string.order_unit)+ mContext.getResources().getString(R.string.buy_order) );
        ((Star) helper.getView(R.id.recommend)).setStarNum(item.getIs_recommend());
        // A new TagAdapter is made on each bind, so a recycled row shows only this item's labels.
        // Each tag view is inflated against the flow layout without being attached, leaving it to
        // the flow layout to add.
        TagAdapter tagAdapter = new TagAdapter(label) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView view = (TextView) LayoutInflater.from(EvaluateListAdapter.this.mContext).inflate(R.layout.evaluate_ladel, (ViewGroup) helper.getView(R.id.tab_label), false);
                view.setText((CharSequence) label.get(position));
                return view;
            }
        };
        TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.tab_label);
        mFlowLayout.setAdapter(tagAdapter);
    }
}
