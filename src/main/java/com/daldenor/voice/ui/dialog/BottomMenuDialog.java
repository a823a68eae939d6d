/*
 * Builds a menu dialog in code, without a layout file, and anchors it to the bottom of the screen.
 * The builder collects item strings, an optional checked index and a click listener. build() then
 * lays out, in a vertical LinearLayout, a 50dp row for each item with a 1px divider under it,
 * followed by an 8dp gap and a cancel row. Each item row keeps its own position and original text,
 * so the check mark added for display never reaches the listener. Finally the window is stretched
 * to full width with a transparent background and no decor padding.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu sheet at the bottom of the screen: its items (one of them marked when the builder shows
 * a check) and a cancel row. Built with BottomListSheetBuilder; a tap on an item goes to the
 * builder's listener with the item's position and text.
 */
public class BottomMenuDialog extends Dialog {

    /**
     * The title feature has to be dropped here, before build() sets any content, because Android
     * rejects window feature requests made after setContentView.
     */
    public BottomMenuDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomListSheetBuilder {

        private final Context context;
        /**
         * When this is false, setCheckedIndex has no visible effect, because build() marks a row
         * only when this flag is true.
         */
        private final boolean isNeedCheckBox;
        private final List<String> items = new ArrayList<>();
        /**
         * -1 matches no position, so by default no row is marked, and an index past the last item
         * also marks nothing.
         */
        private int checkedIndex = -1;
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context, boolean isNeedCheckBox) {
            this.context = context;
            this.isNeedCheckBox = isNeedCheckBox;
        }

        /**
         * Items keep the order they were added in, and that order gives the position passed to the
         * listener. Duplicate texts are allowed and can only be told apart by position.
         */
        public BottomListSheetBuilder addItem(String item) {
            items.add(item);
            return this;
        }

        public BottomListSheetBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog and new views from the builder's state at that moment, so
         * items added afterwards do not reach a dialog that is already built.
         */
        public BottomMenuDialog build() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final String text = items.get(i);
                final TextView row = createRow(text);
                // For example, with the check enabled and checkedIndex 1, only the second row gets
                // the selected state, the highlight color and a leading check mark.
                boolean checked = isNeedCheckBox && i == checkedIndex;
                row.setSelected(checked);
                if (checked) {
                    row.setTextColor(ContextCompat.getColor(context, R.color.color_main_tab_selected));
                    row.setText("\u2713 " + text);
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time. When a listener is set, the tap
                        // does not close the dialog; the listener receives the dialog and must
                        // close it itself. With no listener, a tap just closes the menu.
                        if (listener != null) {
                            // text is the item exactly as it was added, without the check prefix.
                            listener.onClick(dialog, row, position, text);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                root.addView(row);
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextG4));
                // Every item row gets a 1px divider under it, including the last one, which sits
                // above the gap.
                root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            View gap = new View(context);
            gap.setBackgroundColor(Color.parseColor("#F2F2F2"));
            root.addView(gap, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(8)));
            // The cancel row only closes the dialog and never calls the listener.
            TextView cancel = createRow(context.getString(R.string.bottom_menu_cancel));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(cancel);

            dialog.setContentView(root);
            // A touch on the dimmed area outside the sheet also closes it, and the listener is not
            // called.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // getWindow() can return null, so the bottom placement and full width are applied only
            // when a window exists.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Clearing the decor padding, together with the full width set below, lets the
                // white content reach the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * Shared styling for item rows and the cancel row: centered 15sp text in the default dark
         * color, full width and 50dp high. build() changes the color of a checked row after this.
         */
        private TextView createRow(String text) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333));
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));
            return row;
        }

        /**
         * Converts dp to pixels using the screen density and truncates the result; for example,
         * 8dp at density 2.0 gives 16 px.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        /**
         * tag is the item text as it was added, and itemView is the row that was tapped.
         */
        public interface OnSheetItemClickListener {
            void onClick(BottomMenuDialog dialog, View itemView, int position, String tag);
        }
    }
}
