/*
 * Bottom dialog that lists AccompanyDialogBean rows with AccompanyListAdaper in single-choice or
 * multi-choice mode. In single mode, a row tap marks only that row, reports its position and
 * closes the dialog. In multi mode, taps toggle rows and the bottom button reports every selected
 * position. The list height shows at most maxCount rows of 55 dp. Callers load rows with setData,
 * choose the mode and title with setBottomTitle and register the callback with
 * setSelectItemListener before the user acts.
 */
package com.daldenor.voice.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.adaper.AccompanyListAdaper;
import com.daldenor.voice.peiwan.json.AccompanyDialogBean;

import java.util.ArrayList;
import java.util.List;

public class AccompanyListDialog extends BGDialogBase implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * These are the mode values setBottomTitle accepts; any other value falls back to single
     * choice.
     */
    private static final int BOTTOM_MODEL_SINGER = 1;//单选
    private static final int BOTTOM_MODEL_BOTN = 2;//多选
    private Context context;
    private RecyclerView accompanyInfoRv;
    private AccompanyListAdaper accompanyListAdaper;
    /**
     * Row cap for the list height; it is 4 unless setMaxCount changes it.
     */
    private int maxCount = 4;
    private int selectModel = BOTTOM_MODEL_SINGER;
    private SelectItemListener selectItemListener;
    private TextView bottomTitle;
    /**
     * items is never replaced, only cleared and refilled, so the adapter and the click handlers
     * index the same list.
     */
    private List<AccompanyDialogBean> items = new ArrayList<>();

    public AccompanyListDialog(Context context) {
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_accompany_list_layout);
        setCanceledOnTouchOutside(true);
        showBottom();
        padding(20,0,20,20);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        bottomTitle = findViewById(R.id.accompany_list_info_bottom_tv);
        findViewById(R.id.accompany_list_info_bottom_rl).setOnClickListener(this);
        accompanyInfoRv = (RecyclerView) findViewById(R.id.accompany_list_info_rv);
        accompanyInfoRv.setLayoutManager(new LinearLayoutManager(context));
        // Height is computed here while items is still empty, and again only in setMaxCount;
        // setData does not resize the list.
        setRecycleViewHeight(items.size());
        setData(items);
    }

    /**
     * list must be non-null and is copied into items, so later changes to the caller's list are
     * not seen. A fresh adapter is attached on each call and registers this dialog as its
     * item-click listener again.
     */
    public void setData(List<AccompanyDialogBean> list) {
        items.clear();
        items.addAll(list);
        accompanyListAdaper = new AccompanyListAdaper(context, items);
        accompanyInfoRv.setAdapter(accompanyListAdaper);
        accompanyListAdaper.setOnItemClickListener(this);
    }

    /**
     * The height is the row count times 55 dp, capped at maxCount rows. For example, 6 items with
     * maxCount 4 give dip2px(220), 3 items give dip2px(165), and no items give 0.
     */
    private void setRecycleViewHeight(int size) {
        ViewGroup.LayoutParams layoutParams = accompanyInfoRv.getLayoutParams();
        if (size > maxCount) {
            layoutParams.height = dip2px(maxCount * 55);
        } else {
            layoutParams.height = dip2px(items.size() * 55);
        }
        accompanyInfoRv.setLayoutParams(layoutParams);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 55 dp at density
     * 1.5 is 82.5, which becomes 83.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, the bottom bar only shows a toast and the dialog stays open.
        if (v.getId() == R.id.accompany_list_info_bottom_rl) {
            if (selectItemListener == null) {
                ToastUtils.showShort(context.getResources().getString(R.string.please_imp_listener));
                return;
            }
            // Multi mode collects the indexes of selected items in ascending order, so flags true,
            // false, true give [0, 2]; the result may be empty. Single mode just closes.
            if (selectModel == BOTTOM_MODEL_BOTN) {
                List<Integer> selectRatysList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        selectRatysList.add(i);
                    }
                }
                selectItemListener.onBothSelectItemListener(selectRatysList);
                dismiss();
            } else {
                dismiss();
            }

        }
    }

    /**
     * What a row tap does depends on selectModel, which setBottomTitle sets; single choice is the
     * default.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (selectModel) {
            case BOTTOM_MODEL_SINGER:
                if (selectItemListener == null) {
                    ToastUtils.showShort(getStringStr(R.string.please_imp_listener));
                    return;
                }
                // The flags change on the beans, but the adapter is not notified; the dialog
                // closes right after reporting the position.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelect(true);
                    } else {
                        items.get(i).setSelect(false);
                    }
                }
                selectItemListener.onSingerSelectItemListener(position);
                dismiss();
                break;
            case BOTTOM_MODEL_BOTN:
                // Only the tapped row's flag flips, so other selections are kept, and the adapter
                // is then redrawn to show it.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        if (!items.get(position).isSelect()) {
                            items.get(position).setSelect(true);
                        } else {
                            items.get(position).setSelect(false);
                        }
                    }
                }
                accompanyListAdaper.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Call this after setData so the height matches the loaded rows; for example, 3 rows followed
     * by setMaxCount(4) sizes the list to 165 dp.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        setRecycleViewHeight(items.size());
    }

    /**
     * The mode is applied even when str is empty, while a null or empty str keeps the current
     * title text.
     */
    public void setBottomTitle(String str, int mode) {
        if (mode == BOTTOM_MODEL_SINGER || mode == BOTTOM_MODEL_BOTN) {
            selectModel = mode;
        } else {
            selectModel = BOTTOM_MODEL_SINGER;
        }
        if (!TextUtils.isEmpty(str)) {
            bottomTitle.setText(str);
        }
    }

     public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
     }

    /**
     * Single mode reports one position, and multi mode reports the list of selected positions,
     * which may be empty.
     */
    public interface SelectItemListener {
        void onSingerSelectItemListener(int position);

        void onBothSelectItemListener(List<Integer> positionList);
    }


}
