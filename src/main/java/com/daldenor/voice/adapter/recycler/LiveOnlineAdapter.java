/*
 * Binds live-room tiles: a cover and player image, host nickname, optional title, a state label
 * and a viewer count. Tile size comes from the screen width at construction. Each bind replaces
 * the row's layout params with a full-width, itemWidth-tall box that has a 2dp margin on every
 * side.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.ApiUtils;
import com.daldenor.voice.R;
import com.daldenor.voice.json.live.LiveRoomBean;
import com.daldenor.voice.utils.Utils;

import java.util.List;

public class LiveOnlineAdapter extends BaseQuickAdapter<LiveRoomBean.DataBean, BaseViewHolder> {
    private Context context;
    private int itemWidth;
    private int itemHeight;
    private int margin;
    private int dp1;

    public LiveOnlineAdapter(Context context, List<LiveRoomBean.DataBean> list) {
        super(R.layout.item_livelist, list);
        this.context = context;
        dp1 = ConvertUtils.dp2px(1);
        margin = dp1 * 2;
        // Half the screen minus 8dp: on a 1080px screen at 3px per dp, 540 - 24 = 516px.
        itemWidth = ScreenUtils.getScreenWidth() / 2 - dp1 * 8;
        itemHeight = itemWidth + itemWidth / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomBean.DataBean dataBean) {
        // itemWidth is used as the row height here, so a 516px width gives a 516px-tall row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);
        layoutParams.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(layoutParams);
        if (ApiUtils.isTrueUrl(dataBean.getHead_image()))
            GlideUtils.loadImgToView(Utils.getCompleteImgUrl(dataBean.getHead_image()), (ImageView) helper.getView(R.id.pagemsg_background));
        if (ApiUtils.isTrueUrl(dataBean.getHead_image()))
            GlideUtils.loadImgToView(Utils.getCompleteImgUrl(dataBean.getHead_image()), (ImageView) helper.getView(R.id.this_player_img));
        helper.setText(R.id.pagemsg_view_name, dataBean.getUser_nickname());
        helper.setVisible(R.id.live_title, !TextUtils.isEmpty(dataBean.getTitle()));
        helper.setText(R.id.live_title, dataBean.getTitle());
        // live_in values 1 and 0 each pick a label; any other value sets no state text in this
        // step.
        if (dataBean.getLive_in() == 1) {
            helper.setText(R.id.live_state, context.getResources().getString(R.string.liveing));
        } else if (dataBean.getLive_in() == 0) {
            helper.setText(R.id.live_state, context.getResources().getString(R.string.live_stop));
        }
        // The count is made visible first, so a reused row that was hidden for a false video shows
        // it again.
        helper.setVisible(R.id.live_person_count, true);
        // This check runs after the live_in one, so its label replaces the live or stopped text.
        if (dataBean.getIs_false_video() == 1) {
            helper.setText(R.id.live_state, context.getResources().getString(R.string.live_seleep));
            helper.setVisible(R.id.live_person_count, false);
        }
        helper.setText(R.id.live_person_count, String.valueOf(dataBean.getMember_count()) + context.getResources().getString(R.string.live_look_num));
    }
}
