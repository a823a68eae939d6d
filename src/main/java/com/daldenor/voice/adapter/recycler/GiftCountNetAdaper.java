/*
 * Renders gift-count options from strings, each row showing the number followed by a matching
 * label, with a divider under every row except the last. The adapter keeps its own copy of the
 * counts. A tap on a row's text reports that row's position to the listener set through
 * setClickItemListener.
 */
package com.daldenor.voice.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenor.voice.R;

import java.util.ArrayList;
import java.util.List;

public class GiftCountNetAdaper extends RecyclerView.Adapter {
    private List<String> mGiftCountList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private Context context;

    public GiftCountNetAdaper(Context context, List<String> mGiftCountList) {
        // The counts are copied into the adapter's own list, so later changes to the caller's list
        // don't reach it.
        this.mGiftCountList.addAll(mGiftCountList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.gift_count_item, parent, false);
        return new BannerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        String tag = mGiftCountList.get(position);
        // Each tag must be a decimal integer, or parseInt throws NumberFormatException. Only 1,
        // 10, 33, 66, 188 and 520 set text; other values leave the text unchanged.
        switch (Integer.parseInt("" + tag)) {
            case 1:
                bannerViewHolder.giftCountTv.setText("1    " + context.getResources().getString(R.string.gift_one));
                break;
            case 10:
                bannerViewHolder.giftCountTv.setText("10   " + context.getResources().getString(R.string.gift_ten));
                break;
            case 33:
                bannerViewHolder.giftCountTv.setText("33   " + context.getResources().getString(R.string.gift_thirty_three));
                break;
            case 66:
                bannerViewHolder.giftCountTv.setText("66   " + context.getResources().getString(R.string.gift_sixty_six));
                break;
            case 188:
                bannerViewHolder.giftCountTv.setText("188    " + context.getResources().getString(R.string.gift_188));
                break;
            case 520:
                bannerViewHolder.giftCountTv.setText("520    " + context.getResources().getString(R.string.gift_520));
                break;
        }
        bannerViewHolder.giftCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The listener field is read only
                // when a click happens, so it may be set after binding.
                clickItemListener.onItemClickListener(position);
            }
        });
        // Both branches are needed because holders are recycled: a divider hidden on the last row
        // must show again when the holder is reused for another position. With three counts, only
        // position 2 hides it.
        if (position == mGiftCountList.size()-1){
            bannerViewHolder.giftCountLine.setVisibility(View.GONE);
        }else {
            bannerViewHolder.giftCountLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mGiftCountList.size();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private final TextView giftCountTv;
        private final View giftCountLine;

        public BannerViewHolder(View itemView) {
            super(itemView);
            giftCountTv = itemView.findViewById(R.id.gift_count_pop_item_tv);
            giftCountLine = itemView.findViewById(R.id.gift_count_pop_item_view);
        }
    }


    private ClickItemListener clickItemListener;

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * 单击子项回调
     */
    public interface ClickItemListener {
        void onItemClickListener(int position);
    }
}
