/*
 * Builds the emoji panel in code as a 7-column GridView over FaceManager's emoji, with one extra
 * cell for delete. The adapter and the click handler both test position < emojis.size(), so every
 * position before the last is an emoji and the last is delete. Taps are passed to the listener set
 * through setListener.
 */
package com.buguniaokj.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

/**
 * The emoji panel: a grid of the emoji with a delete key at the end.
 */
public class FaceFragment extends Fragment {

    private OnEmojiClickListener listener;
    /**
     * Taken from FaceManager when the fragment is created. With its 48 emoji the grid has 49
     * cells, which fill 7 full rows of 7.
     */
    private final List<Emoji> emojis = FaceManager.getEmojiList();

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(7);
        grid.setBackgroundColor(Color.parseColor("#F5F5F5"));
        int pad = ScreenUtil.getPxByDp(8);
        grid.setPadding(pad, pad, pad, pad);
        // The height is fixed at 220dp. Seven rows of at least 44dp need 308dp, more than the
        // 204dp left inside the 8dp padding, so the grid scrolls.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(220)));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One cell more than there are emoji: with n emoji, positions 0 to n-1 are emoji
                // and position n is the delete key.
                return emojis.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // The delete cell has no item and returns null.
                return position < emojis.size() ? emojis.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every property is set again on each call, so a recycled cell never keeps another
                // cell's text.
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                cell.setMinHeight(ScreenUtil.getPxByDp(44));
                cell.setText(position < emojis.size() ? emojis.get(position).getUnicode() : "\u232B");
                // Each emoji cell is described by its code and the last cell by "delete".
                cell.setContentDescription(position < emojis.size() ? emojis.get(position).getFilter() : "delete");
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, taps on the grid are ignored.
                if (listener == null) {
                    return;
                }
                // The same index test as the adapter, so a tap on the last cell always means
                // delete.
                if (position < emojis.size()) {
                    listener.onEmojiClick(emojis.get(position));
                } else {
                    listener.onEmojiDelete();
                }
            }
        });
        return grid;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }
}
