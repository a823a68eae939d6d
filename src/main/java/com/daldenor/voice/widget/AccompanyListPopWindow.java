/*
 * Shows a full-width drop-down list of StringsBean rows and reports the picked row to a
 * SelectItemListener. The constructor inflates the layout, and initView wires a vertical
 * RecyclerView to an adapter that shares stringList. Tapping a row marks only that row selected,
 * closes the popup, then passes the position to the listener. Every close, including the bottom
 * view's click, goes through the overridden dismiss, which calls the listener without a null
 * check. So setSelectItemListener must be called before the popup can close.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.peiwan.adaper.AccompanyClassAdaper;
import com.daldenor.voice.peiwan.json.StringsBean;

import java.util.ArrayList;
import java.util.List;

public class AccompanyListPopWindow extends PopupWindow {
    private Context context;
    private AccompanyClassAdaper accompanyClassAdaper;
    private SelectItemListener selectItemListener;
    /**
     * The adapter holds this same list instance, so setData refills it in place instead of
     * assigning a new list.
     */
    private List<StringsBean> stringList = new ArrayList<>();

    public AccompanyListPopWindow(final Context context) {
        super(context);
        this.context = context;
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable, together with outside touch and focus, lets taps outside the
        // window and the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        View content = View.inflate(context, R.layout.pop_window_layout, null);
        initView(content);
        setContentView(content);
        // This routes through the overridden dismiss, so the listener's close callback fires here
        // too.
        content.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initView(View content) {
        RecyclerView recyclerView = content.findViewById(R.id.accompany_class_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        accompanyClassAdaper = new AccompanyClassAdaper(context, stringList);
        recyclerView.setAdapter(accompanyClassAdaper);
        accompanyClassAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other row's flag so that only one row stays selected; with three
                // rows and position 1, rows 0 and 2 become false and row 1 true.
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == position) {
                        stringList.get(i).setSelect(true);
                    } else {
                        stringList.get(i).setSelect(false);
                    }
                }
                // Closing comes first, so the listener gets onDissmissListener before
                // onSingerSelectItemListener.
                dismiss();
                selectItemListener.onSingerSelectItemListener(position);
            }
        });
    }

    /**
     * The caller's list is copied element by element and not kept, so later changes to it don't
     * show here.
     */
    public void setData(List<StringsBean> stringList) {
        this.stringList.clear();
        this.stringList.addAll(stringList);
        accompanyClassAdaper.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        selectItemListener.onDissmissListener();
        super.dismiss();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        void onSingerSelectItemListener(int position);
        void onDissmissListener();
    }


    /**
     * Shows the window passed in, not this popup. On API 24 the y value is the anchor's screen top
     * plus its height plus yOff, e.g. 200 + 50 + 10 = 260, and xOff is used as the absolute x.
     */
    public void showAsDropDown(PopupWindow window, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // API 24 places drop-downs wrongly, so position below the anchor manually
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1] + anchor.getHeight() + yOff);
        } else {
            window.showAsDropDown(anchor, xOff, yOff);
        }
    }

}
