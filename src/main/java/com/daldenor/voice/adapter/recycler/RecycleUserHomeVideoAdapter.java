/*
 * Shows one video cover per row and marks entries whose status is 2 with the tv_pay label.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.jsonmodle.VideoModel;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class RecycleUserHomeVideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    private Context context;

    public RecycleUserHomeVideoAdapter(Context context, List<VideoModel> data) {
        super(R.layout.item_user_home_video, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        GlideUtils.loadImgToView(Utils.getCompleteImgUrl(item.getImg()), (ImageView) helper.getView(R.id.item_iv_video_icon));
        // Status is parsed as an int: "2" shows the tv_pay view and any other value hides it
        // again, which also resets a recycled row.
        helper.setVisible(R.id.tv_pay, StringUtils.toInt(item.getStatus()) == 2);
    }
}
