/*
 * Supplies views for danmaku items to the XAdapter-based danmaku widget using the item_zadan_danmu
 * layout. Each view shows the item's image, its message text, and a line that combines a count, a
 * localized label and an amount. It reuses views through a tagged ViewHolder in the same way as
 * the gift danmaku adapter.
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
import com.daldenor.voice.live.bean.ZadanDanmuEntity;

public class ZadanDanmuAdapter extends XAdapter<ZadanDanmuEntity> {
    private Context context;
    public ZadanDanmuAdapter(Context context){
        this.context = context;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{0};
    }

    @Override
    public View getView(ZadanDanmuEntity data, View convertView) {
        ViewHolder holder = null;
        // Inflation and view lookup happen only for a new view of type 0. A recycled view gets its
        // holder back from the tag.
        if (convertView == null) {
            if (data.getType() == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_zadan_danmu,null);
                holder = new ViewHolder();
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.iv_gift_icon = (ImageView) convertView.findViewById(R.id.iv_gift_icon);
                holder.tv_num_price = (TextView) convertView.findViewById(R.id.tv_num_price);
                convertView.setTag(holder);
            }
        } else {
            if (data.getType() == 0) {
                holder = (ViewHolder) convertView.getTag();
            }
        }
        Glide.with(context).load(data.getImg()).into(holder.iv_gift_icon);
        holder.tv_content.setText(data.getSend_msg());
        // The line is built as "×" + sum + " " + the R.string.value text + money. For example, sum
        // 3 and money 100 give "×3 " followed by that label and then "100", with no space between
        // the label and the amount.
        holder.tv_num_price.setText("×"+data.getSum()+" "+context.getResources().getString(R.string.value)+data.getMoney());
        return convertView;
    }

    @Override
    public int getSingleLineHeight() {
        // The widget uses this as the height of one line. It measures a freshly inflated layout
        // with unspecified specs, so the result is the layout's natural height.
        View v = LayoutInflater.from(context).inflate(R.layout.item_zadan_danmu,null);
        v.measure(0, 0);
        return v.getMeasuredHeight();
    }

    /**
     * Caches the three child views filled for each item.
     */
    class ViewHolder {
        private TextView tv_content;
        private ImageView iv_gift_icon;
        private TextView tv_num_price;
    }
}
