/*
 * Builds the page's views in code: setList clears the page and lays the list out in horizontal
 * rows of COLUMNS cells, each cell an icon over its name. The icon comes from a URL through Glide
 * or, when the URL is empty, from a local resource. A tap passes the emoji's id and image URL to
 * the RoomCallBack given at construction.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.daldenor.voice.R;
import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.EmojBean;

import java.util.List;

/**
 * One page of the room's emoji panel: up to 8 emoji in two rows of four, each with its name. A tap
 * sends the emoji through the room callback.
 */
public class EmojListPageView extends LinearLayout {

    private static final int COLUMNS = 4;

    private final RoomCallBack callback;

    public EmojListPageView(Context context, RoomCallBack callback) {
        super(context);
        this.callback = callback;
        setOrientation(VERTICAL);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
    }

    public void setList(List<EmojBean.ListBean> list) {
        removeAllViews();
        // A null list leaves the page empty, because the old views have already been removed.
        if (list == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Each index divisible by COLUMNS opens a new row, so 8 items give rows starting at
            // indexes 0 and 4.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Zero width with weight 1 splits each row into equal columns.
            row.addView(createCell(list.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the cells of a short last row at their column width.
        if (row != null) {
            // Adds COLUMNS minus the remainder as fillers: 6 items leave 2 in the last row, so i
            // runs over 2 and 3 and adds two; a full last row gives remainder 0 and adds none.
            for (int i = list.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
            }
        }
    }

    private View createCell(final EmojBean.ListBean emoj) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, dp(6), 0, dp(6));

        ImageView icon = new ImageView(getContext());
        cell.addView(icon, new LayoutParams(dp(45), dp(45)));
        // A null or empty URL selects the bundled resource from getImgRes.
        if (emoj.getImg() == null || emoj.getImg().isEmpty()) {
            icon.setImageResource(emoj.getImgRes()); // the built-in games (rock-paper-scissors, dice)
        } else {
            Glide.with(getContext()).load(emoj.getImg()).into(icon);
        }

        TextView name = new TextView(getContext());
        name.setText(emoj.getName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        name.setGravity(Gravity.CENTER);
        cell.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // the room tells the games (-1, -2) from the emoji by the id
                    callback.onRoomCallbackSendEmoji(String.valueOf(emoj.getId()), emoj.getImg());
                }
            }
        });
        return cell;
    }

    /**
     * Converts dp to px with the display density and truncates the result: 45 dp at density 2
     * gives 90 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
