/*
 * Rebuilds a TabLayout with custom-inflated tab views in three styles: dark gift tabs from titles,
 * light gift tabs from titles, and emoji tabs from drawable ids. Each method removes the existing
 * tabs, adds a listener that restyles a tab's custom view on select and unselect, and hides the
 * built-in indicator. It then inflates one view per list item, with index 0 already styled as
 * selected. The listeners find views by the ids of the layout their own method inflates. Listeners
 * are added and never removed, so calling a method again on the same TabLayout leaves the earlier
 * listeners attached too.
 */
package com.ixnenor.common.utils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.common.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * tab mange!
 *
 */
public class CommonTabLayoutUtil {

    public static void giftBlackTab(TabLayout tabLayout, List<String> titleList) {
        // Only tabs are removed here; listeners added by earlier calls stay.
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Exceptions are swallowed, so a tab without this custom view or these ids is left
                // unchanged instead of crashing.
                try {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_nuble_gift);
                    tvTabTitle.setTextColor(Color.parseColor("#ffffff"));
                    tvTabTitle.setTextSize(16);
                    tab.getCustomView().findViewById(R.id.tv_gift_inctdor).setVisibility(View.VISIBLE);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_nuble_gift);
                    tvTabTitle.setTextColor(Color.parseColor("#4DFFFFFF"));
                    tvTabTitle.setTextSize(15);
                    // GONE takes the indicator out of layout entirely while the tab is unselected.
                    tab.getCustomView().findViewById(R.id.tv_gift_inctdor).setVisibility(View.GONE);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The built-in indicator is hidden because each custom view carries its own.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with a null root; the view is attached to the tab by setCustomView below.
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View tabContainer = inflater.inflate(R.layout.gift_black_tab_layout, null);
            TextView tvTabTitle = tabContainer.findViewById(R.id.tv_nuble_gift);
            // Index 0 starts in the selected style the listener applies, the rest in the
            // unselected one. An empty title list leaves the layout without tabs.
            tvTabTitle.setTextSize(i == 0 ? 16 : 15);
            tvTabTitle.setText(titleList.get(i));
            tvTabTitle.setTextColor(Color.parseColor(i == 0 ? "#ffffff" : "#4DFFFFFF"));

            View inctdor = tabContainer.findViewById(R.id.tv_gift_inctdor);
            inctdor.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

            tab.setCustomView(tabContainer);
            tabLayout.addTab(tab);

        }
    }

    /**
     * 白色tab
     *
     * @param tabLayout
     * @param titleList
     */
    public static void giftWhiteTab(TabLayout tabLayout, List<String> titleList) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_my_gift);
                    tvTabTitle.setTextColor(Color.parseColor("#333333"));
                    tvTabTitle.setTextSize(15);
                    TextView viewMyGiftUnderline = tab.getCustomView().findViewById(R.id.view_my_gift_underline);
                    viewMyGiftUnderline.setVisibility(View.VISIBLE);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_my_gift);
                    // Colour and size match the selected state, so only the underline's visibility
                    // tells the two states apart.
                    tvTabTitle.setTextColor(Color.parseColor("#333333"));
                    tvTabTitle.setTextSize(15);
                    TextView viewMyGiftUnderline = tab.getCustomView().findViewById(R.id.view_my_gift_underline);
                    // INVISIBLE, unlike GONE in giftBlackTab, keeps the underline's layout space.
                    viewMyGiftUnderline.setVisibility(View.INVISIBLE);
                } catch (Exception ignore) {
                }
                //取消选中
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View tabContainer = inflater.inflate(R.layout.gift_white_tab_layout, null);
            TextView tvTabTitle = tabContainer.findViewById(R.id.tv_my_gift);
            tvTabTitle.setTextSize(15);
            tvTabTitle.setText(titleList.get(i));
            tvTabTitle.setTextColor(Color.parseColor( "#333333"));

            TextView inctdor = tabContainer.findViewById(R.id.view_my_gift_underline);
            // Only the first tab shows its underline at the start.
            inctdor.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);

            tab.setCustomView(tabContainer);
            tabLayout.addTab(tab);

        }
    }


    /**
     * emojy 表情tab
     *
     * @param tabLayout
     * @param iconList
     */
    public static void emojyTab(TabLayout tabLayout, List<Integer> iconList) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    RelativeLayout emojyTabRL = tab.getCustomView().findViewById(R.id.tab_emojy_rl);
                    // Selected emoji tabs get the rounded background drawable.
                    emojyTabRL.setBackgroundResource(R.drawable.self_half_black_fifty_cormor_drawable);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    RelativeLayout emojyTabRL = tab.getCustomView().findViewById(R.id.tab_emojy_rl);
                    // Resource id 0 clears the background.
                    emojyTabRL.setBackgroundResource(0);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < iconList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            View tabContainer = inflater.inflate(R.layout.emojy_tab_layout, null);
            ImageView tabIcon = tabContainer.findViewById(R.id.tab_emojy_iv);
            // Each Integer in iconList is used as a drawable resource id.
            tabIcon.setImageResource(iconList.get(i));

            RelativeLayout emojyRL = tabContainer.findViewById(R.id.tab_emojy_rl);
            // Index 0 starts with the selected background, matching onTabSelected.
            emojyRL.setBackgroundResource(i == 0 ? R.drawable.self_half_black_fifty_cormor_drawable : 0);

            tab.setCustomView(tabContainer);
            tabLayout.addTab(tab);

        }
    }
}
