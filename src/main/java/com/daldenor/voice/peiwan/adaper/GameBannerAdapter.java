/*
 * Draws game banner tiles with a name and an icon. Remote images come from each bean's image URL
 * through GlideUtils, while an item whose id is -1 uses a bundled mipmap icon instead.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.GameBeanX;

import java.util.List;

public class GameBannerAdapter extends BaseQuickAdapter<GameBeanX, BaseViewHolder> {

    private Context context;

    public GameBannerAdapter(Context context, List<GameBeanX> data) {
        super(R.layout.adapter_game_banner_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, GameBeanX gameTypeBean) {
        TextView tv = baseViewHolder.getView(R.id.tv_class_name);
        tv.setText(gameTypeBean.getName());
        // Each branch loads into the same ImageView, so the source is chosen on every bind and a
        // recycled view never keeps the previous item's image.
        if (gameTypeBean.getId() == -1){
            GlideUtils.loadResImgToView(R.mipmap.accompany_all_type_icon,(ImageView) baseViewHolder.getView(R.id.iv_class_img));
        } else {
            GlideUtils.loadImgToView(gameTypeBean.getImg(),(ImageView) baseViewHolder.getView(R.id.iv_class_img));
        }
    }

}
