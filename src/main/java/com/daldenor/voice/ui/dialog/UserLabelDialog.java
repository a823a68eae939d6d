/*
 * Shows a dialog whose flow layout lists the tags from `ConfigModel`'s init data and lets the user
 * pick several of them. The constructor stores the activity and callback, then runs `init`, which
 * inflates the layout, fills the tag list and wires the OK button. On OK, `clickSubmit` turns the
 * selected positions back into tag names through `visualize_table`, joins them with commas, hands
 * the string to `UserLabelCallBack.selectLabel` and dismisses the dialog.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.bean.VisualizelTag;
import com.daldenor.voice.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserLabelDialog extends BGDialogBase {
    private Activity activity;
    TagFlowLayout tab_label;
    /**
     * Backs the adapter; selected positions from `tab_label` are used as indexes into this list,
     * so it must keep the same order as the adapter's data.
     */
    private List<VisualizelTag> visualize_table = new ArrayList<>();
    private TagAdapter tabLabelAdapter;
    private UserLabelCallBack userCallback;


    public interface UserLabelCallBack {
        void selectLabel(String label);
    }

    public UserLabelDialog(Activity activity, UserLabelCallBack userCallback) {
        super(activity);
        this.activity = activity;
        this.userCallback = userCallback;
        // Runs last so that `activity` (used to inflate tag views) and `userCallback` (used on
        // submit) are already set.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_user_label);
        tab_label = findViewById(R.id.tab_label);
        padding(0, 0, 0, 0);
        setCanceledOnTouchOutside(true);
        initTag();
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmit();

            }
        });
    }

    private void clickSubmit() {
        int size = tab_label.getSelectedList().size();

        // The selected positions are copied into an array so they can be read by index; the order
        // of names follows the selected set's iteration order.
        Integer[] array = new Integer[size];
        tab_label.getSelectedList().toArray(array);
        // With nothing selected, a toast is shown and the dialog stays open without calling the
        // callback.
        if (size == 0) {
            ToastUtils.showShort(R.string.text1);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // A comma goes in only once the builder already holds text, so selecting positions 0
            // and 2 of ["A","B","C"] gives "A,C".
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(",");
            }
            sb.append(visualize_table.get(array[i]).getVisualize_name());
        }
        userCallback.selectLabel(sb.toString());
        dismiss();
    }


    private void initTag() {
        // Appends to the list, which is filled only here; `initTag` runs once from `init`.
        visualize_table.addAll(ConfigModel.getInitData().getVisualize_table());
        tabLabelAdapter = new TagAdapter<VisualizelTag>(visualize_table) {
            @Override
            public View getView(FlowLayout parent, int position, VisualizelTag tag) {
                TextView mTextViewItem = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.view_filter_unselect_tag, tab_label, false);
                // The name is read from `visualize_table` at this position, which is the same
                // element as `tag`.
                mTextViewItem.setText(visualize_table.get(position).getVisualize_name());
                mTextViewItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
                mTextViewItem.setBackgroundResource(R.drawable.selector_fliter_tag);
                return mTextViewItem;
            }
        };
        tab_label.setAdapter(tabLabelAdapter);

    }
}
