/*
 * Shows the user's videos with cover, title, view and share counts, plus a review label. A status
 * of "2" adds a mask and a blurred cover. The type value picks the label text, and the label
 * container is hidden only for type 1.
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

public class RecycleViewShortVideoAdapter extends BaseQuickAdapter<VideoModel,BaseViewHolder>{

    private Context mContext;
    public RecycleViewShortVideoAdapter(Context context, List<VideoModel> data) {
        super(R.layout.adapter_video_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        GlideUtils.loadImgToView(Utils.getCompleteImgUrl(item.getImg()),(ImageView) helper.getView(R.id.adapter_video_image));
        // The mask shows only for status "2"; other status values hide it.
        helper.setText(R.id.adapter_video_title,item.getTitle())
                .setText(R.id.left_start_number,item.getViewed())
                .setText(R.id.left_love_number,item.getShare())
                .setVisible(R.id.videolist_masking,item.getStatus().equals("2"));
        // Type 1 sets no text here; its label is hidden below, and any other type value shows the
        // label with whatever text it held.
        if (StringUtils.toInt( item.getType() )== 0) {//0等待审核 1通过 2拒绝
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.verify));
        }
        else if (StringUtils.toInt( item.getType() ) == 2) {
            helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.verify_reject));
        }
        //状态 1上架 2下架(需要支付)
        if (item.getStatus().equals("2")){
            GlideUtils.loadBlurryToView(Utils.getCompleteImgUrl(item.getImg()),(ImageView) helper.getView(R.id.adapter_video_image));
        }else{
           GlideUtils.loadImgToView(Utils.getCompleteImgUrl(item.getImg()),(ImageView) helper.getView(R.id.adapter_video_image));
        }
        // The label container is hidden for type 1 and shown for every other type value.
        helper.setVisible(R.id.rl_status, StringUtils.toInt(item.getType()) != 1);
    }
}
