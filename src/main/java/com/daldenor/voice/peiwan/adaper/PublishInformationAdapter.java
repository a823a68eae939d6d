/*
 * Follows the same grouped single-choice pattern as the filter adapter, but is fed by
 * OrderCinfigBean.FeaturesBean. Each group name sits above a four-column grid of its getVal()
 * options, drawn by PublishInfoChildAdapter. Tapping an option clears the others in that group,
 * stores the tapped name as the group's select id and redraws the grid. The chosen values can then
 * be read back from the beans.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.GameFeaturesBean;
import com.daldenor.voice.peiwan.json.OrderCinfigBean;

import java.util.List;

public class PublishInformationAdapter extends BaseQuickAdapter<OrderCinfigBean.FeaturesBean, BaseViewHolder> {

    private Context context;

    public PublishInformationAdapter(Context context, List<OrderCinfigBean.FeaturesBean> data) {
        super(R.layout.adapter_publish_information_layout, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           OrderCinfigBean.FeaturesBean gameTypeBean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.publish_information_class_rv);
        baseViewHolder.setText(R.id.publish_information_class_name, gameTypeBean.getName());

        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        List<GameFeaturesBean> game_features = gameTypeBean.getVal();
        PublishInfoChildAdapter adapter = new PublishInfoChildAdapter(context, game_features);
        recyclerView.setAdapter(adapter);

        // The listener is set on the child adapter, so position is an index into game_features.
        // With options A, B and C, a tap at position 0 selects A, clears B and C, and sets the
        // select id to A.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < game_features.size(); i++) {
                    if (i == position) {
                        gameTypeBean.setSelectId(game_features.get(i).getName());
                        game_features.get(i).setSelect(true);
                    } else {
                        game_features.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }
}
