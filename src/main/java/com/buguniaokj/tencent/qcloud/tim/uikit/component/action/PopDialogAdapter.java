/*
 * Shows an item's long-press actions as one text row per action name. It builds its rows with
 * PopMenuAdapter.newRow, so they look the same as the drop-down menu's rows.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.component.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an item's long-press menu: one line per action name.
 */
public class PopDialogAdapter extends BaseAdapter {

    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        // A null list becomes an empty one, so getCount returns 0. The list is not copied, so a
        // later change by the caller shows after the next notifyDataSetChanged.
        this.dataSource = dataSource == null ? new ArrayList<PopMenuAction>() : dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new styled row is
        // made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : PopMenuAdapter.newRow(parent.getContext());
        row.setText(dataSource.get(position).getActionName());
        return row;
    }
}
