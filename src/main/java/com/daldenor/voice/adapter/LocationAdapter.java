/*
 * Shows location entries as rows, each with a place name above its full address.
 */
package com.daldenor.voice.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.R;
import com.daldenor.voice.json.LocationInfo;

import java.util.List;

/**
 * 当前位置列表
 */
public class LocationAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
    public LocationAdapter(@Nullable List<LocationInfo> data) {
        super(R.layout.item_location_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfo item) {
        // Uses the same two views and fields as the nearby list, but this layout has no selection
        // marker.
        helper.setText(R.id.item_location_name_tv, item.getAddressName());
        helper.setText(R.id.item_location_tv, item.getAddress());
    }
}
