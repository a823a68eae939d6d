/*
 * Binds dispatch order rows with an image, a name, a multi-line summary and a status label. The
 * summary holds sex, price range, currency and remark; the label's text and background depend on
 * the order status.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixnenor.common.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.DispatchCenterBean;

import java.util.List;

public class DispatchCenterAdapter extends BaseQuickAdapter<DispatchCenterBean.ListDTO, BaseViewHolder> {
    /**
     * Stored separately from the base adapter's own context and used for every string lookup in
     * convert.
     */
    private Context mContext;
    public DispatchCenterAdapter(Context mContext,List<DispatchCenterBean.ListDTO> data) {
        super(R.layout.item_dispatch_center_layout, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchCenterBean.ListDTO item) {
        ImageView iconIv=helper.getView(R.id.dispatch_hall_room_icon_iv);
        //加载Icon
        GlideUtils.loadImgToView(item.getImg(),iconIv);
        helper.setText(R.id.dispatch_hall_room_title_tv,item.getName());
        //设置内容
        StringBuilder sb=new StringBuilder();
        // A sex of "1" reads as the man string and any other value, including null, as the woman
        // string. For example, min 10, max 20 and currency "coins" give the price text
        // "10-20coins/" followed by the unit string. The remark follows on a new line.
        sb.append(mContext.getString(R.string.redact_sex)).append("：")
                .append("1".equals(item.getSex())?mContext.getString(R.string.man_one):mContext.getString(R.string.woman_one))
                .append(mContext.getString(R.string.price)).append("：").append(item.getMin_price())
                .append("-").append(item.getMax_price())
                .append(ConfigModel.getInitData().getCurrency_name())
                .append("/").append(mContext.getString(R.string.part))
                .append("\n").append(item.getRemark());
        helper.setText(R.id.dispatch_hall_room_content_tv,sb.toString());
        // Status "2" shows the cancelled text; every other status, including null, shows the
        // running text.
        helper.setText(R.id.dispatch_hall_room_pushing_tv,"2".equals(item.getStatus())?mContext.getString(R.string.order_state_is_cancel):mContext.getString(R.string.dispatch_order_running));
        // This repeats the same "2" check as the text, so a grey background always goes with the
        // cancelled label and the send background goes with the running one.
        helper.setBackgroundRes(R.id.dispatch_hall_room_pushing_tv,"2".equals(item.getStatus())?R.drawable.self_d9d9d9_fifty_cor_drawable:R.drawable.self_push_dynamic_send_drawable);
    }
}
