/*
 * Fills each list row from an OTOUserModel: name, price, avatar, labels, level and age/sex info, a
 * location line and an optional voice-intro length. It also registers which child views report
 * taps through BaseQuickAdapter's child-click callback. The isNearby flag, fixed at construction,
 * decides whether the location line shows distance or city.
 */
package com.daldenor.voice.oto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.bean.OTOUserModel;
import com.ixnenor.common.utils.BGViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.widget.UserDefaultInfoView;
import com.daldenor.voice.widget.UserLabelView;

import java.util.List;

public class OtOUserListAdapter extends BaseQuickAdapter<OTOUserModel, BaseViewHolder> {

    private boolean isNearby;

    private Context mContext;

    public OtOUserListAdapter(Context context, List<OTOUserModel> data, boolean isNearby) {
        super(R.layout.item_1v1_home_user, data);
        this.mContext = context;
        this.isNearby = isNearby;
    }

    @Override
    protected void convert(BaseViewHolder helper, OTOUserModel item) {
        // Rows are kept out of recycling because this method sets the red VIP name colour and the
        // INVISIBLE label row but never resets them. A reused holder would otherwise carry them
        // into another user's row.
        helper.setIsRecyclable(false);
        UserLabelView flowLayout = (UserLabelView) helper.getView(R.id.flow_layout);
        // Labels are set before the emptiness check, so an empty visualize name still reaches
        // setLabels. The row is then hidden but keeps its space, since it is INVISIBLE rather than
        // GONE.
        flowLayout.setLabels(item.getVisualize_name(), R.drawable.bg_label_home_lost, mContext.getResources().getColor(R.color.color_999999), 10);
        if (TextUtils.isEmpty(item.getVisualize_name()))
            flowLayout.setVisibility(View.INVISIBLE);
        if (item.getIs_vip() == 1) //是会员，更改颜色值
            ((TextView) helper.getView(R.id.user_name)).setTextColor(mContext.getResources().getColor(R.color.red));

        helper.setText(R.id.user_name, item.getUser_nickname()).
                setText(R.id.price, item.getCharging_coin());
        BGViewUtil.loadImg(item.getAvatar(), (ImageView) helper.getView(R.id.user_head_image));

        if (TextUtils.isEmpty(item.getAudio_file())) {
            helper.getView(R.id.ll_sound).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_sound).setVisibility(View.VISIBLE);
            // Two apostrophes are appended to the time, so an audio time of 15 shows as 15''.
            helper.setText(R.id.tv_sound_time, item.getAudio_time() + "''");
        }
        ((UserDefaultInfoView) helper.getView(R.id.user_default_view)).setView(0, item.getLevel(), item.getIncome_level());
        ((UserDefaultInfoView) helper.getView(R.id.user_default_view)).setLlAgeSexView(item.getAge(), item.getSex());
        // Nearby lists show the distance text; other lists show the city.
        if (isNearby)
            helper.setText(R.id.tv_address, item.getDistance());
        else
            helper.setText(R.id.tv_address, item.getCity());

        // ll_item and im_chat are registered on every row, so the child-click handler has to tell
        // them apart by view id.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.im_chat);
        // Only when is_online and is_voice_online both equal 1 does the voice icon get the active
        // image and a click listener. Otherwise it shows voice_no and taps on it are not reported.
        if(item.getIs_online() == 1 && item.getIs_voice_online() ==1){
            ((ImageView) helper.getView(R.id.im_voice)).setImageResource(R.mipmap.voice);
            helper.addOnClickListener(R.id.im_voice);
        }else{
            ((ImageView) helper.getView(R.id.im_voice)).setImageResource(R.mipmap.voice_no);
        }
        helper.addOnClickListener(R.id.ll_sound);
    }
}
