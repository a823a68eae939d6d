/*
 * Binds visitor-history rows: avatar, a nickname coloured by VIP status, display ID, a two-colour
 * visit count, visit time and a sex and age label. The name view's default text colours are cached
 * on the view as a tag, so recycled rows can return to them.
 */
package com.daldenor.voice.adapter;

import android.content.res.ColorStateList;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.UserLookHistoryBean;

import java.util.List;

public class UserLookHistoryAdapter extends BaseQuickAdapter<UserLookHistoryBean.DataBean, BaseViewHolder> {
    public UserLookHistoryAdapter(List<UserLookHistoryBean.DataBean> data) {
        super(R.layout.item_user_look_history_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserLookHistoryBean.DataBean dataBean) {
        BGViewUtil.loadUserIcon(dataBean.getAvatar(), (ImageView) holder.getView(R.id.aboutandans_img));
        TextView nameTv = (TextView) holder.getView(R.id.name);
        // The first bind of a view saves its default ColorStateList under the R.id.name key. Later
        // binds reuse it, so a row that was red for a VIP turns back to the default for a non-VIP.
        if (nameTv.getTag(R.id.name) == null)
            nameTv.setTag(R.id.name, nameTv.getTextColors());
        if (dataBean.getIs_vip() == 1)
            nameTv.setTextColor(mContext.getResources().getColor(R.color.red));
        else
            nameTv.setTextColor((ColorStateList) nameTv.getTag(R.id.name));
        holder.setText(R.id.name, dataBean.getUser_nickname());
        // A non-zero luck number replaces the ID: luck 0 with id 123 gives "ID:123", and luck 888
        // gives "ID:888".
        holder.setText(R.id.id, "ID:" + (dataBean.getLuck() == 0 ? dataBean.getId() : dataBean.getLuck()));
        holder.setText(R.id.visitor_count_tv, Html.fromHtml("<font color=\"#666666\">" + mContext.getResources().getString(R.string.his_look_me)
                + "</font>" + "<font color=\"#FA5353\">" + dataBean.getNum()
                + mContext.getResources().getString(R.string.order_unit) + "</font>"));
        holder.setText(R.id.visitor_time_tv, mContext.getResources().getString(R.string.visitor_time) + ": " + dataBean.getAddtime());
        UserInfoLabelView view = (UserInfoLabelView) holder.getView(R.id.sex_age_usa);
        view.setDatas("sex", dataBean.getSex(), "" + dataBean.getAge());
    }
}
