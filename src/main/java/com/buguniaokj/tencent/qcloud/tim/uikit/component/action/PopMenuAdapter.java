/*
 * Shows a drop-down menu's actions as one text row per action name. setDataSource swaps the list
 * and refreshes the rows; newRow is the one place that styles a row for both menu adapters.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.component.action;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a title-bar drop-down menu: one line per action name.
 */
public class PopMenuAdapter extends BaseAdapter {

    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. The
        // caller's list is kept as given, not copied.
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
        // The id is the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView keeps its styling, and only its text is set again.
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow(parent.getContext());
        row.setText(dataSource.get(position).getActionName());
        return row;
    }

    /**
     * Package-private so that PopDialogAdapter builds identical rows: 12dp padding, centred, 15sp
     * dark grey text.
     */
    static TextView newRow(Context context) {
        TextView row = new TextView(context);
        int pad = ScreenUtil.getPxByDp(12);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return row;
    }
}
