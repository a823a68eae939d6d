/*
 * Rebuilds Android tab strips from custom inflated tab views and restyles each tab's view when its
 * selection changes; a few small view helpers build a loading dialog, fade views in and out, and
 * load a remote image as a background. Every tab method keeps the same order: collect titles (from
 * the tabs already in the layout, from string resources, or from the caller's list), remove all
 * tabs, register a selection listener, set the built-in indicator height to zero, then inflate one
 * layout per title and add it as a tab. While building, tab 0 is given the selected look and the
 * rest the unselected look, so the strip looks right before any callback runs. The listeners find
 * child views by id inside each tab's custom view, so every inflated layout must contain the ids
 * its listener reads; any exception in a listener is caught and the tab keeps its previous look.
 * The class keeps no state besides its size constants.
 */
package com.daldenor.voice.utils;

import static android.graphics.Color.TRANSPARENT;
import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnenor.common.CommonConfig;
import com.ixnenor.common.bold.TextBoldUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutUtil {
    /**
     * Sizes in scaled pixels: TextView.setTextSize(float) reads its argument as sp, so
     * SIZE_TAB_SELECT gives 16sp whether passed alone or with COMPLEX_UNIT_SP.
     */
    private static final float SIZE_TAB_SELECT = 16f;
    private static final float SIZE_TAB_UNSELECT = 14f;
    private static final float SIZE_TAB_BIG_SELECT = 18f;


    /**
     * Rebuilds the tabs already declared on the layout with live_home_tab views that show a title
     * and a line. The selected tab gets 24sp and a visible line, and the others get 17sp with no
     * line. For example, with existing titles A, B and C, tab A starts at 24sp with its line
     * shown, while B and C start at 17sp with their lines gone.
     */
    public static void mainTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        // Titles are copied before removeAllTabs, which discards the tabs and their text. Each
        // existing tab must have non-null text, or getText().toString() throws before any tab is
        // removed. The tabs this method adds keep their text only in the custom view's TextView,
        // not on the Tab, so the layout passed in needs tabs that still carry their own text, such
        // as tabs declared in XML.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        // Each call registers one more listener and never removes earlier ones, so every listener
        // already on the layout also runs on later selection changes.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view, or a custom view missing the title or line id,
                // throws a NullPointerException here. The catch swallows it, and that tab keeps
                // whatever style it already had.
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(COMPLEX_UNIT_SP, 24f);
                    textView.getPaint().setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            // Mirror of onTabSelected: it hides the line and returns the title to the smaller
            // size, undoing exactly the properties the select branch set.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#999999"));
                    // Fake bold stays on in both states, so switching tabs changes only the color,
                    // the size and the line.
                    textView.setTextSize(COMPLEX_UNIT_SP, 17f);
                    textView.getPaint().setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A zero-height indicator hides TabLayout's own underline, leaving the inflated line view
        // as the only selection marker.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            // Inflating with a null root means the layout's root LayoutParams are not resolved
            // against a parent here; the tab host that receives the view through setCustomView
            // decides its sizing.
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.live_home_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View line = inflate.findViewById(R.id.line);
            // With Material's TabLayout, the first tab added to an empty layout becomes the
            // selected tab. Tab 0 is therefore built with the selected look so that the visuals
            // match the selection.
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            textView.setTextSize(COMPLEX_UNIT_SP,  i == 0 ? 24f : 17f);
            textView.getPaint().setFakeBoldText(true);
            textView.setText(titles.get(i));
            // The custom view is attached before addTab, so any selection callback that addTab
            // triggers can already find the title and line views.
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Rebuilds the tabs already declared on the layout using main_tab views. Selection is shown by
     * the line and by the text color; the text size is SIZE_TAB_SELECT in both listener branches
     * and in the build loop.
     */
    public static void userRankTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        // Same precondition as in mainTab: every existing tab must still carry non-null text on
        // the Tab itself.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(COMPLEX_UNIT_SP, SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTextSize(COMPLEX_UNIT_SP, SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Hides the built-in indicator so that the line inside main_tab is the only selection
        // marker.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.main_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View line = inflate.findViewById(R.id.line);
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // While building, every tab, tab 0 included, gets the same size and the #999999 color;
            // at this stage only the line visibility tells tab 0 apart from the rest.
            textView.setTextSize(COMPLEX_UNIT_SP, SIZE_TAB_SELECT);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }

    }

    /**
     * Builds a fixed two-tab strip, room first and user second, from string resources, using
     * main_tab views. Selected tabs show the line at SIZE_TAB_SELECT and unselected tabs hide it
     * at SIZE_TAB_UNSELECT. Any tabs already in the layout are dropped and not read.
     */
    public static void searchTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        // Titles are resolved through CommonConfig's context, not through tabLayout.getContext();
        // only the inflation below uses the layout's own context.
        titles.add(CommonConfig.getContext().getResources().getString(R.string.room));
        titles.add(CommonConfig.getContext().getResources().getString(R.string.user));
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#323232"));
                    // setTextSize(float) uses sp, so this matches the COMPLEX_UNIT_SP sizes used
                    // by the other methods.
                    textView.setTextSize(SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#646464"));
                    textView.setTextSize(SIZE_TAB_UNSELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.main_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View line = inflate.findViewById(R.id.line);
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // Tab 0 starts at 16sp and tab 1 at 14sp. The loop sets no color, so until a listener
            // runs, both tabs use the text color defined in main_tab.
            textView.setTextSize(i == 0 ? SIZE_TAB_SELECT : SIZE_TAB_UNSELECT);
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }

    }

    /**
     * Builds three tabs in the fixed order tab_friend, tab_attribute and tab_fans from string
     * resources. Its views, listener styling and build loop match searchTab, with a third entry.
     */
    public static void contactTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(CommonConfig.getContext().getResources().getString(R.string.tab_friend));
        titles.add(CommonConfig.getContext().getResources().getString(R.string.tab_attribute));
        titles.add(CommonConfig.getContext().getResources().getString(R.string.tab_fans));
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#323232"));
                    // Selected tabs use #323232 at SIZE_TAB_SELECT, the same pair that searchTab
                    // uses, so both strips look the same.
                    textView.setTextSize(SIZE_TAB_SELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#646464"));
                    textView.setTextSize(SIZE_TAB_UNSELECT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.main_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View line = inflate.findViewById(R.id.line);
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // With three titles, i = 0 gives 16sp with the line shown, while i = 1 and i = 2 give
            // 14sp with the line hidden.
            textView.setTextSize(i == 0 ? SIZE_TAB_SELECT : SIZE_TAB_UNSELECT);
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }

    }

    /**
     * Builds two fixed tabs, music_list then music_depositary, with music_tab views. No line or
     * indicator marks the selection; only the title color changes, and the size stays at 17sp in
     * both states.
     */
    public static void musicTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(CommonConfig.getContext().getResources().getString(R.string.music_list));
        titles.add(CommonConfig.getContext().getResources().getString(R.string.music_depositary));
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                    // The size is the same as in the unselect branch, so selection changes only
                    // the color here.
                    textView.setTextSize(17f);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    View iV = tab.getCustomView().findViewById(R.id.music_title_ida);
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTextSize(17f);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With the indicator at zero height and no marker view toggled, the text color is the only
        // visual cue of the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.music_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View iV = inflate.findViewById(R.id.music_title_ida);
            textView.setTextSize(17f);
            // Tab 0 starts with the selected color #333333 and tab 1 with #999999, matching the
            // two listener branches.
            textView.setTextColor(Color.parseColor(i == 0? "#333333" : "#999999"));
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }

    }

    /**
     * Rebuilds the tabs already declared on the layout with liveroom_rank_tab views. A selected
     * tab gets 16sp bold text and a visible ImageView with id music_title_ida; an unselected tab
     * gets 14sp regular text with that image gone.
     */
    public static void whiteTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        // Titles are read from the existing tabs before removal, so each one must have non-null
        // text on the Tab.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(16);
                    textView.getPaint().setFakeBoldText(true);
                    // The text is restyled before the image lookup. If the layout lacks
                    // music_title_ida, the NullPointerException from iV.setVisibility is caught
                    // after the color, size and bold have already changed, so only the marker is
                    // left unchanged.
                    ImageView iV = tab.getCustomView().findViewById(R.id.music_title_ida);
                    iV.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTextSize(14);
                    textView.getPaint().setFakeBoldText(false);
                    // Same order in the unselect branch: text changes apply even if the marker
                    // view is missing.
                    ImageView iV = tab.getCustomView().findViewById(R.id.music_title_ida);
                    iV.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The marker image replaces the built-in indicator, which is hidden here.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.liveroom_rank_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            // Tab 0 starts at 16sp, bold, with its marker visible; every other tab starts at 14sp,
            // not bold, with the marker gone. The loop sets no color, so the liveroom_rank_tab
            // default applies until a listener runs.
            textView.setTextSize(i == 0 ? 16 : 14);
            textView.setText(titles.get(i));
            textView.getPaint().setFakeBoldText( i == 0 ? true : false);
            ImageView marker = inflate.findViewById(R.id.music_title_ida);
            marker.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }

    }

    /**
     * Same flow as the other methods, but on the project's CustomTabLayout with h_line_tab views.
     * Only the title changes: 16sp bold #323232 when selected and 14sp regular #646464 when not.
     * Titles come from the tabs already in the layout.
     */
    public static void hLineTab(CustomTabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        // Each existing tab must have non-null text, because it is read before removeAllTabs.
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#323232"));
                    textView.setTextSize(16);
                    // Fake bold is toggled on selection and off on unselection, so each state
                    // fully overwrites the other.
                    textView.getPaint().setFakeBoldText(true);

                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#646464"));
                    textView.setTextSize(14);
                    textView.getPaint().setFakeBoldText(false);

                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.h_line_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            // The loop sets only the size and the text. Color and boldness for every tab come from
            // h_line_tab until a listener restyles them.
            textView.setTextSize(i == 0 ? 16 : 14);
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }

    }

    /**
     * Builds tabs from the caller's titles with dynamic_page_tab views. Selection swaps the
     * title's background drawable and text color, and the size stays at 15sp in every state. An
     * empty list leaves the layout with no tabs but still registers the listener.
     */
    public static void dynamicStyle(CustomTabLayout tabLayout, List<String> titles) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(15);
                    // The background drawable swap is the main selection cue. The select and
                    // unselect branches each set their own drawable, so repeated toggling always
                    // ends on the drawable that matches the state.
                    textView.setBackgroundResource(R.drawable.self_fifty_dynamic_select_bac);
                    textView.setTextColor(Color.parseColor("#874BF8"));

                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(15);
                    textView.setBackgroundResource(R.drawable.self_fifty_dynamic_unselect_bac);
                    textView.setTextColor(Color.parseColor("#938E98"));
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.dynamic_page_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            textView.setTextSize(15);
            textView.setText(titles.get(i));
            // Tab 0 starts with the select background and #874BF8, and the others with the
            // unselect background and #938E98, the same values the listener ends with.
            textView.setBackgroundResource(i == 0 ? R.drawable.self_fifty_dynamic_select_bac : R.drawable.self_fifty_dynamic_unselect_bac);
            textView.setTextColor(Color.parseColor( i == 0 ? "#874BF8" : "#938E98"));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Builds tabs from the caller's titles with home_page_tab views. A selected tab gets 24sp
     * text, TextBoldUtils weight 1.4f and a visible title_drawable image; an unselected tab gets
     * 17sp text, weight 0.5f and no image. The color is #FF333333 in both states.
     */
    public static void textBoldStyle(CustomTabLayout tabLayout, List<String> titles) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    ImageView imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(24);
                    // The 1.4f and 0.5f weights are the same pair used in the build loop, so a tab
                    // looks the same whether the loop or a listener styled it last.
                    TextBoldUtils.setTextBoldStyle(textView, 1.4f);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    ImageView imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(17);
                    TextBoldUtils.setTextBoldStyle(textView, 0.5f);
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.home_page_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            ImageView imageView = inflate.findViewById(R.id.title_drawable);
            // For titles X and Y, X starts at 24sp with weight 1.4f and its image shown, and Y
            // starts at 17sp with weight 0.5f and its image hidden.
            textView.setTextSize(i == 0 ? 24 : 17);
            textView.setText(titles.get(i));
            if (i == 0) {
                TextBoldUtils.setTextBoldStyle(textView, 1.4f);
            } else {
                TextBoldUtils.setTextBoldStyle(textView, 0.5f);
            }

            // The color is identical in every state, so size, bold weight and the image are the
            // only selection cues.
            textView.setTextColor(Color.parseColor("#FF333333"));
            imageView.setVisibility( i == 0 ? View.VISIBLE : View.GONE);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Builds tabs from the caller's titles with normal_black_tab_layout views. A selected tab gets
     * 20sp fake-bold #FF333333 text and a visible title_drawable image; an unselected tab gets
     * 17sp regular #FF999999 text with the image gone. The activity argument is not read in this
     * body.
     */
    public static void mainHomePageNewTabStyle(Activity activity, CustomTabLayout tabLayout, List<String> titles) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    ImageView imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(20);
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    ImageView imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF999999"));
                    textView.setTextSize(17);
                    // Turning fake bold off here undoes the select branch, so a tab that was once
                    // selected and then deselected returns to regular weight.
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.normal_black_tab_layout, null);
            TextView textView = inflate.findViewById(R.id.title);
            ImageView imageView = inflate.findViewById(R.id.title_drawable);
            // Tab 0 starts at 20sp with #FF333333 and its image shown; for example tab 1 starts at
            // 17sp with #FF999999 and its image gone. The loop does not touch fake bold, so the
            // initial weight comes from the layout file.
            textView.setTextSize(i == 0 ? 20 : 17);
            textView.setText(titles.get(i));
            textView.setTextColor(Color.parseColor( i == 0 ? "#FF333333" : "#FF999999"));
            imageView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Builds tabs from the caller's titles with gift_page_tab views. Selection toggles fake bold
     * and the title_drawable image and switches the text between 17sp and 16sp; the color is
     * #FF333333 in both states. The activity argument is not read in this body.
     */
    public static void giftTab(Activity activity, CustomTabLayout tabLayout, List<String> titles) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    ImageView imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(17);
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    ImageView imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(16);
                    textView.getPaint().setFakeBoldText(false);
                    imageView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.gift_page_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            ImageView imageView = inflate.findViewById(R.id.title_drawable);
            // The loop sets only size, text and image visibility; the starting color and weight
            // come from gift_page_tab until a listener runs.
            textView.setTextSize(i == 0 ? 17 : 16);
            textView.setText(titles.get(i));
            imageView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Builds tabs from the caller's titles with home_page_user_tab views. A selected tab gets 18sp
     * fake-bold text and a visible title_drawable; an unselected tab gets 17sp regular text with
     * the marker hidden.
     */
    public static void homepageTab(CustomTabLayout tabLayout, List<String> titles) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    // title_drawable is handled as a plain View here, so any view type in the
                    // layout works, as long as it has this id.
                    View imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(18);
                    textView.getPaint().setFakeBoldText(true);
                    imageView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    View imageView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#FF333333"));
                    textView.setTextSize(17);
                    textView.getPaint().setFakeBoldText(false);
                    // INVISIBLE keeps the marker's space in the layout, while the build loop below
                    // hides non-first markers with GONE, which removes that space. A tab that has
                    // been deselected can therefore measure differently from one that was never
                    // selected.
                    imageView.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.home_page_user_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View imageView = inflate.findViewById(R.id.title_drawable);
            // Tab 0 starts at 18sp with its marker visible, and the others at 17sp with their
            // markers gone.
            textView.setTextSize(i == 0 ? 18 : 17);
            textView.setText(titles.get(i));
            imageView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Builds tabs from the caller's list with meet_user_tab views. A selected tab gets 16sp bold
     * #333333 text and a visible title_drawable; an unselected tab gets 15sp regular #666666 text
     * with the marker gone.
     */
    public static void setMeetTab(CustomTabLayout tabLayout, List<String> datas) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {

                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    View iamgeView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(16);
                    textView.getPaint().setFakeBoldText(true);
                    iamgeView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    View iamgeView = customView.findViewById(R.id.title_drawable);
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setTextSize(15);
                    textView.getPaint().setFakeBoldText(false);
                    iamgeView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < datas.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.meet_user_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View iamgeView = inflate.findViewById(R.id.title_drawable);
            // The initial size, color, marker and bold for each index match the listener's values,
            // so tab 0 already looks selected before any callback.
            textView.setTextSize(i == 0 ? 16 : 15);
            textView.setTextColor(Color.parseColor(i == 0 ? "#333333" : "#666666"));
            textView.setText(datas.get(i));
            iamgeView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
            // Fake bold is set after addTab. The TextView is the same object the tab now holds, so
            // the change still shows.
            textView.getPaint().setFakeBoldText( i == 0 ? true : false);
        }
    }

    /**
     * Builds the rank tabs from string resources, rank_true_love then rank_meili, plus rank_room
     * only when anchor is true. For example, anchor false gives two tabs and anchor true gives
     * three. A selected tab gets #FFFFFF text on a #918DFE background, and an unselected tab gets
     * #6A6778 text on a transparent background, both at SIZE_TAB_UNSELECT.
     */
    public static void rankTab(TabLayout tabLayout, boolean anchor) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(CommonConfig.getContext().getResources().getString(R.string.rank_true_love));
        titles.add(CommonConfig.getContext().getResources().getString(R.string.rank_meili));
        // The optional tab is appended last, so the first two tabs keep indices 0 and 1 in both
        // cases.
        if (anchor) {
            titles.add(CommonConfig.getContext().getResources().getString(R.string.rank_room));
        }
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setTextSize(SIZE_TAB_UNSELECT);
                    // The background color, not a line or the indicator, marks the selected tab
                    // here.
                    textView.setBackgroundColor(Color.parseColor("#918DFE"));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#6A6778"));
                    textView.setTextSize(SIZE_TAB_UNSELECT);
                    // A transparent background undoes the select branch's color, so only the
                    // selected tab shows the fill.
                    textView.setBackgroundColor(TRANSPARENT);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.rank_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            textView.setTextSize(SIZE_TAB_UNSELECT);
            textView.setText(titles.get(i));
            textView.setTextColor(Color.parseColor(i == 0 ? "#FFFFFF" : "#6A6778"));
            // Tab 0 gets the filled background and white text up front; each later tab starts
            // transparent with #6A6778 text.
            textView.setBackgroundColor(i == 0 ? Color.parseColor("#918DFE") : TRANSPARENT);
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * 获取加载中
     */
    public static QMUITipDialog getLoadTip(Context context) {
        // The dialog is only created, not shown, so the caller must call show() and later
        // dismiss() it. The tip text comes from CommonConfig's context, while the dialog itself
        // uses the passed context, which must be able to host a dialog window, such as an
        // Activity.
        return new QMUITipDialog.Builder(context)
                .setTipWord(CommonConfig.getContext().getResources().getString(R.string.loading))
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }


    /**
     * Fades a visible view out with R.anim.alpha_out and marks it GONE. A view that is already
     * INVISIBLE or GONE is left untouched, so repeated calls do nothing after the first.
     */
    public static void alphaOut(View v) {
        if(v.getVisibility() != View.VISIBLE) return;
        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.alpha_out);
        // The animation is started before the visibility change, so it is attached to the view at
        // the moment the view is marked GONE.
        v.startAnimation(animation);
        v.setVisibility(View.GONE);
    }

    /**
     * Shows (state true) or hides (state false) a view with a fade. Only VISIBLE counts as shown:
     * state true on an INVISIBLE view fades it in, but state false on an INVISIBLE view returns
     * early and leaves it INVISIBLE rather than GONE.
     */
    public static void alpha(View v, boolean state) {
        if (state) {
            // Skipping views that are already visible prevents the fade-in from replaying on
            // repeated calls.
            if(v.getVisibility() == View.VISIBLE) return;
            Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.alpha_in);
            v.startAnimation(animation);
            v.setVisibility(View.VISIBLE);
        } else {
            // The hide branch is the same as alphaOut.
            if(v.getVisibility() != View.VISIBLE) return;
            Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.alpha_out);
            v.startAnimation(animation);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image at url with Glide and sets it as the view's background once it is ready. If
     * the load fails, onResourceReady is never called and the old background stays.
     * Glide.with(context) ties the request to that context's lifecycle when it is an Activity.
     */
    public static void setViewBg(Context context,View view,String url){
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The loaded drawable replaces whatever background the view had; Glide delivers it
                // on the main thread, so touching the view here is permitted.
                view.setBackground(resource);
            }
        });
    }

    /**
     * Builds tabs from the caller's titles with main_home_hall_tab views. A selected tab gets
     * #333333 fake-bold text and a visible line; an unselected tab gets #909090 regular text with
     * the line gone.
     */
    public static void homeHallTab(CustomTabLayout tabLayout, ArrayList<String> titles) {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(COMPLEX_UNIT_SP, 14f);
                    textView.getPaint().setFakeBoldText(true);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#909090"));
                    textView.setTextSize(COMPLEX_UNIT_SP, 14f);
                    textView.getPaint().setFakeBoldText(false);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            CustomTabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.main_home_hall_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            // The color and line are set per index to match the listener; the loop does not set
            // fake bold, so the starting weight comes from main_home_hall_tab.
            textView.setTextColor(Color.parseColor( i == 0 ? "#333333" : "#909090"));
            View line = inflate.findViewById(R.id.line);
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // Tab 0 starts at 16sp and every other tab at 14sp.
            textView.setTextSize(COMPLEX_UNIT_SP,  i == 0 ? 16f : 14f);
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Builds two fixed tabs, send_red_bag then recived_red_bag, with envelope_tab views. A
     * selected tab gets 18sp #333333 text and a visible line; an unselected tab gets 14sp #999999
     * text with the line gone.
     */
    public static void envelopeHistoryTab(TabLayout tabLayout) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(CommonConfig.getContext().getResources().getString(R.string.send_red_bag));
        titles.add(CommonConfig.getContext().getResources().getString(R.string.recived_red_bag));
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setTextSize(COMPLEX_UNIT_SP, 18f);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    View line = customView.findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView textView = customView.findViewById(R.id.title);
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTextSize(COMPLEX_UNIT_SP, 14f);
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The inflated line view replaces the built-in indicator, which is hidden here.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); ++i) {
            TabLayout.Tab newTab = tabLayout.newTab();
            View inflate = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.envelope_tab, null);
            TextView textView = inflate.findViewById(R.id.title);
            View line = inflate.findViewById(R.id.line);
            line.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            // Tab 0 starts at 18sp with its line shown, and tab 1 at 14sp with its line hidden.
            // The loop sets no color, so envelope_tab's default color applies until a listener
            // runs.
            textView.setTextSize(COMPLEX_UNIT_SP,  i == 0 ? 18f : 14f);
            textView.setText(titles.get(i));
            newTab.setCustomView(inflate);
            tabLayout.addTab(newTab);
        }
    }
}
