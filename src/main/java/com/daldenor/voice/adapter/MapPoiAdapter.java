/*
 * Lists nearby places with their name and address, and marks each one whose select flag is set.
 */
package com.daldenor.voice.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.LocationInfo;

import java.util.List;

/**
 * 附近列表
 */
public class MapPoiAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public MapPoiAdapter(@Nullable List<LocationInfo> data) {
        super(R.layout.item_map_poi_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        helper.setText(R.id.item_location_name_tv, item.getAddressName());
        helper.setText(R.id.item_location_tv, item.getAddress());
        // The select flag lives on each LocationInfo, so to move the marker the owner changes the
        // flags on the items and then refreshes the adapter.
        helper.getView(R.id.map_poi_select_iv).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
