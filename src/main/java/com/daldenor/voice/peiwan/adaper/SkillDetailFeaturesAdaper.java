/*
 * Shows one row per OtherSkillInfoBean, with its name in the title view and its val in the
 * contents view.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.OtherSkillInfoBean;

import java.util.List;

/**
 * 详情  特点 /特色元素
 */
public class SkillDetailFeaturesAdaper extends BaseQuickAdapter<OtherSkillInfoBean, BaseViewHolder> {

    private Context mContext;

    public SkillDetailFeaturesAdaper(Context context, List<OtherSkillInfoBean> data) {
        super(R.layout.item_skill_detail_features_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherSkillInfoBean item) {
        // Only plain text is bound and no state is kept between rows, so these two calls fully
        // overwrite a recycled view.
        helper.setText(R.id.item_skill_detail_features_title_tv,item.getName());
        helper.setText(R.id.item_skill_detail_features_contents_tv,item.getVal());
    }
}
