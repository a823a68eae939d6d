/*
 * A gift-panel tab that loads the wealth page and shows either its sale list or its bag list, as
 * pages of eight in a ViewPager with a dot indicator. onCreateView builds the pages and starts the
 * request. Each successful answer replaces listGiftModel and rebuilds every page, every page
 * adapter and the pager adapter. A tap marks one gift across all pages and posts its id and
 * in-page position on EventBus, and a bag load also posts the bag's total value. setType has to
 * run before the view is created, because the empty text, colours and adapter mode read it from
 * then on.
 */
package com.ixnenor.common.newgift.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daldenor.voice.adapter.recycler.RecycleViewGiftItemAdapter;
import com.example.common.R;
import com.http.okhttp.api.Api;
import com.ixnenor.common.base.JsonRequestBase;
import com.ixnenor.common.event.CuckooSelectGiftEvent;
import com.ixnenor.common.event.EventRefreshBagCount;
import com.ixnenor.common.newgift.code.bean.GiftModel;
import com.ixnenor.common.newgift.code.bean.JsonRequestDoGetWealthPage;
import com.ixnenor.common.utils.BGDrawable;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One tab of the gift panel: the gifts on sale (type 1) or the user's gift bag (type 2), as pages
 * of eight (two rows of four). Picking a gift marks it and posts a {@link CuckooSelectGiftEvent}
 * with its position on the page showing; loading the bag posts an {@link EventRefreshBagCount}
 * with the bag's total value.
 */
public class GiftPageFragment extends Fragment {
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_BAG = 2;
    /**
     * Eight per page fills a grid of four columns and two rows.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * Shows the sale list when setType is never called.
     */
    private int type = TYPE_GIFT;
    /**
     * Dark panel (room) or white panel (posts, videos, chats).
     */
    private boolean isBlack = true;
    /**
     * The flat list from the last successful load. Each page holds a copy of its slice.
     */
    private final List<GiftModel> listGiftModel = new ArrayList<>();
    /**
     * One adapter per page, indexed by page number and rebuilt by buildPages.
     */
    private final List<RecycleViewGiftItemAdapter> pageAdapters = new ArrayList<>();

    private ViewPager viewPager;
    private LinearLayout indicatorLl;
    private TextView emptyTv;

    public GiftPageFragment setType(int type) {
        // The one-argument form keeps the dark panel.
        return setType(type, true);
    }

    public GiftPageFragment setType(int type, boolean isBlack) {
        this.type = type;
        this.isBlack = isBlack;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_gift_page, container, false);
        viewPager = view.findViewById(R.id.gift_page_vp);
        indicatorLl = view.findViewById(R.id.gift_page_indicator_ll);
        emptyTv = view.findViewById(R.id.gift_page_empty_tv);
        emptyTv.setText(type == TYPE_BAG ? "背包空空如也~" : "暂无礼物");
        emptyTv.setTextColor(isBlack ? Color.parseColor("#99FFFFFF") : Color.parseColor("#999999"));
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Two rows, each a quarter of the screen width tall, using integer division: 1080 gives
        // 270 * 2 = 540 px, and 1082 also gives 540 px.
        params.height = ScreenUtils.getScreenWidth() / 4 * 2;
        viewPager.setLayoutParams(params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        // Builds the pages with whatever listGiftModel already holds (empty on first creation), so
        // the pager, empty text and indicator are set before the answer arrives.
        buildPages();
        requestData();
        return view;
    }

    /**
     * Returns the live list, not a copy. It is cleared and refilled on every load.
     */
    public List<GiftModel> getListGiftModel() {
        return listGiftModel;
    }

    /**
     * The page of gifts showing.
     */
    public int getSelectPage() {
        // Returns 0 before the view exists.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    /**
     * Clears the mark of the picked gift.
     */
    public void unSelectGift() {
        for (RecycleViewGiftItemAdapter adapter : pageAdapters) {
            // -1 means no item is marked.
            adapter.setSelected(-1);
        }
    }

    /**
     * Loads the bag again (after a bag gift was given).
     */
    public void refreshBagData() {
        // Always clears the mark right away, before the reload replaces the pages.
        requestBagData(true);
    }

    /**
     * Loads the bag again; isClearSelect also clears the mark of the picked gift.
     */
    public void requestBagData(boolean isClearSelect) {
        // Does nothing on the sale tab.
        if (type != TYPE_BAG) return;
        if (isClearSelect) unSelectGift();
        requestData();
    }

    private void requestData() {
        Api.doRequestGetWealthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Drops answers that arrive when the fragment is no longer added or has no view
                // yet.
                if (!isAdded() || viewPager == null) return;
                JsonRequestDoGetWealthPage info = JsonRequestBase.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                // Any code other than 1 keeps the current pages and shows no message.
                if (info.getCode() != 1) return;
                // Both tabs send the same request; only the list taken from the answer differs.
                List<GiftModel> data = type == TYPE_BAG ? info.getBag_list() : info.getGift_list();
                listGiftModel.clear();
                if (data != null) listGiftModel.addAll(data);
                buildPages();
                if (type == TYPE_BAG) {
                    String total = info.getBag_total_coin();
                    // A null or empty total is posted as "0".
                    EventBus.getDefault().post(new EventRefreshBagCount(TextUtils.isEmpty(total) ? "0" : total));
                }
            }
        });
    }

    private void buildPages() {
        pageAdapters.clear();
        List<RecyclerView> pages = new ArrayList<>();
        // Splits the list into slices of up to eight. For example, 19 gifts give the slices 0–7,
        // 8–15 and 16–18, which makes three pages.
        for (int start = 0; start < listGiftModel.size(); start += PAGE_SIZE) {
            // Copies the slice, so a page keeps its items after listGiftModel is cleared by the
            // next load.
            List<GiftModel> pageData = new ArrayList<>(listGiftModel.subList(start, Math.min(start + PAGE_SIZE, listGiftModel.size())));
            RecyclerView recyclerView = new RecyclerView(requireContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            RecycleViewGiftItemAdapter adapter = newAdapter(pageData);
            // Captured per page, so a tap reports which page it came from.
            final int pageIndex = pages.size();
            adapter.setOnItemClickListener((a, v, position) -> selectGift(pageIndex, position));
            recyclerView.setAdapter(adapter);
            pageAdapters.add(adapter);
            pages.add(recyclerView);
        }
        // Keeps the current page while it is still in range. If page 2 was showing and a reload
        // leaves two pages, it moves to page 1; with no pages it becomes 0.
        int current = Math.min(viewPager.getCurrentItem(), Math.max(0, pages.size() - 1));
        // A new pager adapter on every build, so every page view is replaced.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pages are prebuilt; the pager only attaches them here and detaches them in
                // destroyItem.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Moves without animation, so a rebuild does not visibly scroll.
        viewPager.setCurrentItem(current, false);
        emptyTv.setVisibility(listGiftModel.isEmpty() ? View.VISIBLE : View.GONE);
        updateIndicator();
    }

    private RecycleViewGiftItemAdapter newAdapter(List<GiftModel> pageData) {
        // 1 shows the price of each gift, 2 the count held in the bag.
        return new RecycleViewGiftItemAdapter(getContext(), pageData, type == TYPE_BAG ? 2 : 1) {
            @Override
            protected void convert(BaseViewHolder helper, GiftModel item) {
                // The base binding runs first; only the name and number colours are then set for
                // the panel theme.
                super.convert(helper, item);
                int color = isBlack ? Color.WHITE : Color.parseColor("#333333");
                helper.setTextColor(R.id.tv_name, color);
                helper.setTextColor(R.id.tv_num, color);
            }
        };
    }

    private void selectGift(int page, int position) {
        for (int i = 0; i < pageAdapters.size(); i++) {
            // Marks the position on the tapped page and clears every other page, so only one gift
            // is marked at a time.
            pageAdapters.get(i).setSelected(i == page ? position : -1);
        }
        GiftModel gift = pageAdapters.get(page).getData().get(position);
        // The posted position is within the page (0–7). The index in the full list is page * 8 +
        // position; for example, page 1, position 2 is item 10.
        EventBus.getDefault().post(new CuckooSelectGiftEvent(gift.getId(), position));
    }

    /**
     * One dot per page, the current one highlighted; none for a single page.
     */
    private void updateIndicator() {
        indicatorLl.removeAllViews();
        int count = pageAdapters.size();
        if (count <= 1) return;
        int size = ConvertUtils.dp2px(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            dot.setLayoutParams(lp);
            // The current page's dot gets the accent colour, and the other dots get the theme's
            // muted colour.
            int color = i == viewPager.getCurrentItem() ? Color.parseColor("#8F7BFF")
                    : (isBlack ? Color.parseColor("#55FFFFFF") : Color.parseColor("#DDDDDD"));
            dot.setBackground(new BGDrawable().color(color).cornerAll(size / 2f));
            indicatorLl.addView(dot);
        }
    }
}
