/*
 * Splits an emoji list into pages of eight, each page an EmojListPageView that shares the room
 * callback, and serves those views to a pager. updateData builds the pages; the pager methods then
 * add, remove and count them. getItemPosition makes the pager rebuild all pages after an update.
 */
package com.daldenor.voice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daldenor.voice.inter.RoomCallBack;
import com.daldenor.voice.modle.EmojBean;
import com.daldenor.voice.widget.EmojListPageView;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmojListPageAdapter extends QMUIPagerAdapter {
    private Context context;
    private RoomCallBack callback;
    /**
     * Holds one view per page in page order; updateData rebuilds it and every pager method indexes
     * it by position.
     */
    private List<EmojListPageView> emojListPageViews = new ArrayList<EmojListPageView>();

    public EmojListPageAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * This callback is handed to every page view that updateData creates; the one-argument
     * constructor leaves it null.
     */
    public EmojListPageAdapter(Context context, RoomCallBack callback) {
        super();
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        // The page view itself serves as the page key, which isViewFromObject compares by
        // identity.
        return emojListPageViews.get(position);
    }

    @Override
    protected void populate(ViewGroup container, Object item, int position) {
        container.addView(emojListPageViews.get(position));
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return emojListPageViews.size();
    }

    public void updateData(List<EmojBean.ListBean> dataList) {

        // 每页 8 个表情
        emojListPageViews.clear();
        // The page count rounds up, e.g. 17 emoji give 17/8 = 2 full pages plus 1 for the
        // remainder, so 3 pages. An empty list gives zero pages.
        int MaxPager = dataList.size() / 8 + (dataList.size() % 8 > 0 ? 1 : 0);

        for (int i = 0; i < MaxPager; i++) {
            EmojListPageView view = new EmojListPageView(context, callback);
            emojListPageViews.add(view);
            // The last page takes whatever is left: with 17 items the pages hold indices 0-7, 8-15
            // and 16. Each sublist is copied into a new ArrayList, so later changes to dataList do
            // not reach the pages.
            if (i == (MaxPager - 1)) {
                List<EmojBean.ListBean> childList = new ArrayList<EmojBean.ListBean>(dataList.subList(i * 8, dataList.size()));
                view.setList(childList);
            } else {
                List<EmojBean.ListBean> childList = new ArrayList<EmojBean.ListBean>(dataList.subList(i * 8, (i + 1) * 8));
                view.setList(childList);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page once it is notified of a
        // change, which is needed because updateData replaces all page views.
        return POSITION_NONE;
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
