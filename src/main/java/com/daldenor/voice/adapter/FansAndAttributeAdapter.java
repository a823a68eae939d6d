/*
 * Binds one row of a follow list or fan list: an avatar with headwear, a nickname colored by VIP
 * status, a displayed ID, a sex-and-age label and a follow button whose text and style depend on
 * the list type and the item's focus flag. The type string is fixed when the adapter is built, and
 * only the value "1" is checked. Taps on the follow button go to the adapter's child-click
 * listener rather than being handled here.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.ixnenor.common.level.UserInfoLabelView;
import com.ixnenor.common.weight.FramAvatarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.jsonmodle.AboutAndFans;

import java.util.List;

public class FansAndAttributeAdapter extends BaseQuickAdapter<AboutAndFans, BaseViewHolder> {

    private String type;
    /**
     * Text colors of the name view as first inflated. They are captured once so that non-VIP rows
     * on recycled views can be reset after a VIP row painted them red.
     */
    private ColorStateList defaultNameColors;

    public FansAndAttributeAdapter(Context mContext, List<AboutAndFans> data, String type) {
        super(R.layout.contact_user_item, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, AboutAndFans item) {
        FramAvatarView imageView = holder.getView(R.id.aboutandans_img);
        imageView.setAvatarData(item.getAvatar(), item.getHeadwear_url(), 55);

        TextView textView = holder.getView(R.id.name);
        // Read before any color is set, so the saved value is the layout's own color and not the
        // red.
        if (defaultNameColors == null) {
            defaultNameColors = textView.getTextColors();
        }
        // Both branches set a color, so a recycled holder never keeps the previous item's VIP
        // color.
        if (item.getIs_vip() == 1) {
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            textView.setTextColor(defaultNameColors);
        }
        // A luck value of 0 falls back to the real id. Luck 0 with id 1234 shows "ID:1234", and
        // luck 8888 shows "ID:8888".
        holder.setText(R.id.name, item.getUser_nickname()).setText(R.id.id, item.getLuck() == 0 ? ("ID:" + item.getId()) : ("ID:" + item.getLuck()));
        // With type "1" every row shows the cancel state whatever the item's focus value is.
        // Otherwise focus "1" picks the cancel style, and any other value, null included, picks
        // the follow style.
        if ("1".equals(type)) {
            holder.setText(R.id.aboutandfans_loveme, mContext.getString(R.string.cancel_attribute)).setTextColor(R.id.aboutandfans_loveme, Color.parseColor("#999999")).setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.user_un_follow_drawable);
        } else {
            if ("1".equals(item.getFocus())) {
                holder.setText(R.id.aboutandfans_loveme, mContext.getString(R.string.cancel_attribute)).setTextColor(R.id.aboutandfans_loveme, Color.parseColor("#999999")).setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.user_un_follow_drawable);
            } else {
                holder.setText(R.id.aboutandfans_loveme, mContext.getString(R.string.no_attribute)).setTextColor(R.id.aboutandfans_loveme, Color.parseColor("#9563F7")).setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.user_follow_drawable);
            }
        }
        UserInfoLabelView userInfoLabelView = holder.getView(R.id.sex_age_usa);
        userInfoLabelView.setDatas("sex", item.getSex(), item.getAge() + "");

        // Registering the button sends its taps to the adapter's child-click listener, where the
        // follow action is decided.
        holder.addOnClickListener(R.id.aboutandfans_loveme);
    }
}
