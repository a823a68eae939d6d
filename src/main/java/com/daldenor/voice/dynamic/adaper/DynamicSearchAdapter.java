/*
 * Renders user search results in dynamic_search_itme rows: avatar, coloured nickname, an "ID："
 * line, a sex and age label, and a follow button. Tapping the row root jumps to the user's page
 * through Common.jumpUserPage. The follow button is only registered as a child click, for the host
 * to handle.
 */
package com.daldenor.voice.dynamic.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.dynamic.bean.DynamicSearchBean;
import com.daldenor.voice.ui.common.Common;
import com.daldenor.voice.utils.NickNameUtils;

import java.util.List;

public class DynamicSearchAdapter extends BaseQuickAdapter<DynamicSearchBean.DataBean.ListBean, BaseViewHolder> {
    public DynamicSearchAdapter(Context context, List<DynamicSearchBean.DataBean.ListBean> list) {
        super(R.layout.dynamic_search_itme, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicSearchBean.DataBean.ListBean item) {
        ImageView dynamic_im = helper.getView(R.id.dynamic_im);
        UserInfoLabelView sexAgeView = helper.getView(R.id.sex_age_usa);
        TextView dynamic_follow = helper.getView(R.id.dynamic_follow);
        int follow = item.getIs_attention();
        // Falls back to the launcher icon when the avatar fails to load.
        Glide.with(mContext).load(item.getAvatar()).error(R.mipmap.ic_launcher).into(dynamic_im);
        helper.setText(R.id.dynamic_tv, item.getUser_nickname()).setText(R.id.dynamic_id,"ID："+item.getId());
        // 设置颜色
        NickNameUtils.setNickNameColor((TextView) helper.getView(R.id.dynamic_tv),item.getUser_name_colors());
        sexAgeView.setDatas("sex", item.getSex(), item.getAge() + "");
        // An is_attention of 0 shows the follow button and 1 hides it. Any other value leaves
        // whatever visibility the recycled row already had.
        if (follow==0){
            dynamic_follow.setVisibility(View.VISIBLE);
        }else if (follow==1){
           dynamic_follow.setVisibility(View.GONE);
        }
        helper.getView(R.id.search_root_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string before it is passed to jumpUserPage.
                Common.jumpUserPage(mContext, item.getId() + "");
            }
        });
        helper.addOnClickListener(R.id.dynamic_follow);
    }
}
