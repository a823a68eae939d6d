/*
 * Builds a filter screen of feature groups. Each outer row shows a group name above a four-column
 * grid of its GameFeaturesBean options, drawn by PublishInfoChildAdapter. Tapping an option makes
 * it the only selected one in its group and records its name as the group's select id. The chosen
 * filters therefore live in the beans rather than in the views.
 */
package com.daldenor.voice.peiwan.adaper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.json.AccompanyListFilterBean;
import com.daldenor.voice.peiwan.json.GameFeaturesBean;

import java.util.List;

public class AccompanyListFilterAdapter extends BaseQuickAdapter<AccompanyListFilterBean.FeaturesBean, BaseViewHolder> {

    private Context context;

    public AccompanyListFilterAdapter(Context context, List<AccompanyListFilterBean.FeaturesBean> data) {
        super(R.layout.adapter_publish_information_layout, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           AccompanyListFilterBean.FeaturesBean gameTypeBean) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.publish_information_class_rv);
        baseViewHolder.setText(R.id.publish_information_class_name, gameTypeBean.getName());

        // A fresh layout manager and child adapter are created on every bind. The selection
        // survives rebinding because it is kept in the feature beans.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        List<GameFeaturesBean> game_features = gameTypeBean.getGame_features();
        PublishInfoChildAdapter adapter = new PublishInfoChildAdapter(context, game_features);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice pass: tapping position 2 of four options sets item 2 to true and
                // items 0, 1 and 3 to false, and stores item 2's name on the group bean.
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
