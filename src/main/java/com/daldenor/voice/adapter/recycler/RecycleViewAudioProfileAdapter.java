/*
 * Lists audio profiles with title and content, and marks the one whose id matches the chosen
 * selectId with the get1 image while others show get0.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.modle.AudioProfileModel;

import java.util.List;

public class RecycleViewAudioProfileAdapter extends BaseQuickAdapter<AudioProfileModel,BaseViewHolder>{

    /**
     * Starts at 0, so before setSelectId is called a profile with id 0 is shown as chosen.
     */
    private int selectId;
    public RecycleViewAudioProfileAdapter(Context context, List<AudioProfileModel> data) {
        super(R.layout.item_audio_profile, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioProfileModel item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getContent());

        ImageView selectImg=helper.getView(R.id.ic_select);
        // Both branches set an image so that a recycled row never keeps the mark of the item it
        // showed before.
        if(selectId==item.getId()){
            selectImg.setImageResource(R.mipmap.get1);
        }else{
            selectImg.setImageResource(R.mipmap.get0);
        }
    }

    /**
     * Redraws all rows, since the row that held the old mark is not tracked.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
