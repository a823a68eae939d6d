/*
 * Binds recorded-audio items to list rows, each showing a cover image, title, formatted time and
 * label, with a play or stop icon. Only the position held in selectPos, set through setSelectPos,
 * gets the stop icon. Taps on the play icon and the info area go to the base adapter's child-click
 * listener.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.ApiUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.music.LiveRecordAudioModel;
import com.daldenor.voice.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

public class UserAudioListAdapter extends BaseQuickAdapter<LiveRecordAudioModel, BaseViewHolder> {
    /**
     * Position of the row that shows the stop icon; -1 matches no row.
     */
    private int selectPos = -1;
    private Context mContext;

    public UserAudioListAdapter(Context context, List<LiveRecordAudioModel> list) {
        super(R.layout.item_user_audio, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRecordAudioModel dataBean) {
        if (ApiUtils.isTrueUrl(dataBean.getImg()))
            GlideUtils.loadImgToView(Utils.getCompleteImgUrl(dataBean.getImg()), (ImageView) holder.getView(R.id.img));
        holder.setImageResource(R.id.img_play, holder.getAdapterPosition() == selectPos ? R.mipmap.audio_stop : R.mipmap.audio_play);
        holder.setText(R.id.title, dataBean.getTitle());
        // getAddtime is in seconds, and the long multiply turns it into milliseconds, so 90
        // becomes 90000.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy.MM.dd HH:mm").format(dataBean.getAddtime() * 1000L));
        holder.setText(R.id.tv_label, dataBean.getLabel());
        holder.addOnClickListener(R.id.img_play);
        holder.addOnClickListener(R.id.ll_info);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full rebind is needed because both the old and the new selected rows must change icon.
        notifyDataSetChanged();
    }
}
