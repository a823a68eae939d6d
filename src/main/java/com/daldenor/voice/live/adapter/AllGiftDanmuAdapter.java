/*
 * Supplies views for gift danmaku items to the XAdapter-based danmaku widget. Each item is
 * inflated from item_all_gift_danmu, then filled with the gift icon, the sender and recipient
 * avatars loaded through Glide, the message text and the sender's nickname. A tagged ViewHolder
 * lets a recycled view skip inflation, and getSingleLineHeight measures a fresh copy of the layout
 * to report the height of one line.
 */
package com.daldenor.voice.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orzangleli.xdanmuku.XAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.live.bean.AllGiftDanmuEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllGiftDanmuAdapter extends XAdapter<AllGiftDanmuEntity> {
    /**
     * The inflater and Glide both need this context, and it is also used each time a line's height
     * is measured.
     */
    private Context context;
    public AllGiftDanmuAdapter(Context context){
        this.context = context;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{0};
    }

    @Override
    public View getView(AllGiftDanmuEntity data, View convertView) {
        ViewHolder holder = null;
        // A new view is inflated and its child views are looked up once. The holder is stored as
        // the view's tag so that a recycled convertView can skip both steps.
        if (convertView == null) {
            if (data.getType() == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_all_gift_danmu,null);
                holder = new ViewHolder();
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.iv_gift_icon = (ImageView) convertView.findViewById(R.id.iv_gift_icon);
                holder.tv_sender_name = (TextView) convertView.findViewById(R.id.tv_sender_name);
                holder.iv_sender_avatar = (CircleImageView) convertView.findViewById(R.id.iv_sender_avatar);
                holder.iv_getter_avatar = (CircleImageView) convertView.findViewById(R.id.iv_getter_avatar);
                convertView.setTag(holder);
            }
        } else {
            if (data.getType() == 0) {
                holder = (ViewHolder) convertView.getTag();
            }
        }

        // Three Glide loads fill the images every time a view is bound, whether or not it was
        // recycled, so a reused view shows the new item's pictures.
        Glide.with(context).load(data.getGift_icon()).into(holder.iv_gift_icon);
        Glide.with(context).load(data.getSend_user_avatar()).into(holder.iv_sender_avatar);
        Glide.with(context).load(data.getSend_to_user_avatar()).into(holder.iv_getter_avatar);

        holder.tv_content.setText(data.getSend_msg());
        holder.tv_sender_name.setText(data.getSend_user_nickname());

        return convertView;
    }

    /**
     * Each call inflates a new copy of the layout. Because the parent is null, the root's own
     * layout_ attributes do not affect this measurement.
     */
    @Override
    public int getSingleLineHeight() {
        // The height comes from measuring item_all_gift_danmu with specs of 0, meaning unspecified,
        // which gives its natural size.
        View v = LayoutInflater.from(context).inflate(R.layout.item_all_gift_danmu,null);
        v.measure(0, 0);
        return v.getMeasuredHeight();
    }

    /**
     * Caches the five child views of one inflated item so that rebinding does no findViewById
     * calls.
     */
    class ViewHolder {
        private TextView tv_content;
        private ImageView iv_gift_icon;
        private TextView tv_sender_name;
        private  CircleImageView iv_sender_avatar;//发送人头像
        private  CircleImageView iv_getter_avatar;//接收人头像

    }
}
