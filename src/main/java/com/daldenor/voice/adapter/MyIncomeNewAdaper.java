/*
 * Shows income records as one flat list in which title rows carry a month and normal rows describe
 * one income entry. Each IncomeBean's isTitle flag picks the row type. That type then selects the
 * layout in onCreateViewHolder and the binding branch in onBindViewHolder. The entries are copied
 * at construction, so later changes to the caller's list do not appear.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.StringUtils;
import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.daldenor.voice.json.IncomeBean;
import com.daldenor.voice.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeNewAdaper extends RecyclerView.Adapter {
    /**
     * View type values returned by getItemViewType. Any value other than TYPE_NORMAL gets the
     * month title layout and holder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NORMAL = 2;
    private List<IncomeBean> dataShowList = new ArrayList<>();//要显示的数据
    private LayoutInflater mInflater;
    private Context context;

    public MyIncomeNewAdaper(Context context, List<IncomeBean> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);

        // Copies the entries so this adapter owns its own list. A null list throws here, since
        // ArrayList.addAll rejects null.
        dataShowList.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_NORMAL) {
            view = mInflater.inflate(R.layout.item_income_month_data_layout, parent, false);
            viewHolder = new NormalViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_income_data_layout, parent, false);
            viewHolder = new TitleViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IncomeBean incomeBean = dataShowList.get(position);
        if (getItemViewType(position) == TYPE_NORMAL) {
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // Buy type 4 joins the nickname, the center text, the get word, the coin and the
            // currency name with nothing between them. Every other buy type puts the with word
            // first and wraps the nickname in curly quotes. Both forms end with the coin count
            // followed by the currency name.
            String title = incomeBean.getBuy_type() == 4 ? incomeBean.getUser_nickname() + incomeBean.getCenter() + context.getResources().getString(R.string.get) + incomeBean.getCoin() + ConfigModel.getInitData().getCurrency_name() :
                    context.getResources().getString(R.string.with) + "“" + incomeBean.getUser_nickname() + "”" + incomeBean.getCenter() + context.getResources().getString(R.string.get) + incomeBean.getCoin() + ConfigModel.getInitData().getCurrency_name();
            viewHolder.monthTitleTv.setText(title);
            // The addtime is in seconds. Appending "000" turns it into milliseconds before
            // parsing, so "12" becomes 12000 ms.
            String time = TimeUtils.millis2String(StringUtils.toLong(incomeBean.getAddtime() + "000"));
            viewHolder.monthTimeTv.setText(time);
            viewHolder.monthPriceTv.setText("￥" + incomeBean.getMoney());
        } else {
            TitleViewHolder myHolder = (TitleViewHolder) holder;
            myHolder.monthTv.setText(incomeBean.getMonth());
        }
    }

    @Override
    public int getItemCount() {
        return dataShowList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The flag is read per position, so title rows and normal rows can appear in any order in
        // the list.
        if (dataShowList.get(position).isTitle()) {
            return TYPE_TITLE;
        } else {
            return TYPE_NORMAL;
        }
    }


    /**
     * Holds the title, time and price views of one income entry row.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthTitleTv;
        private final TextView monthTimeTv;
        private final TextView monthPriceTv;

        public NormalViewHolder(View itemView) {
            super(itemView);
            monthTitleTv = itemView.findViewById(R.id.income_month_title_tv);
            monthTimeTv = itemView.findViewById(R.id.income_month_time_tv);
            monthPriceTv = itemView.findViewById(R.id.income_month_price_tv);
        }
    }

    /**
     * Holds the single month text of a title row.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            monthTv = itemView.findViewById(R.id.income_month_tv);
        }
    }
}
