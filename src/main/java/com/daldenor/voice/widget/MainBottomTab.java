package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.http.okhttp.base.ConfigModel;
import com.daldenor.voice.R;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: one tab per page of MainActivity's pager (home, play-with when
 * the config enables it, hall, messages, mine). A tap shows its page; a page change selects its tab.
 * The messages tab carries the IM unread count (getNewUnreadMsg, and the IM's own change notices
 * between register and unRegister).
 */
public class MainBottomTab extends LinearLayout {

    private final List<TextView> tabTitles = new ArrayList<>();
    private TextView unreadBadge;
    private ViewPager viewPager;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            showUnread(totalUnreadCount);
        }
    };

    public MainBottomTab(Context context) {
        this(context, null);
    }

    public MainBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        buildTabs();
    }

    private void buildTabs() {
        removeAllViews();
        tabTitles.clear();
        addTab(R.string.main_tab_home, false);
        if (ConfigModel.getInitData().getAndroid_unlock_great_god() == 1) {
            addTab(R.string.main_tab_accompany, false);
        }
        addTab(R.string.main_tab_hall, false);
        addTab(R.string.main_tab_msg, true);
        addTab(R.string.main_tab_mine, false);
    }

    private void addTab(int titleRes, boolean withBadge) {
        final int index = tabTitles.size();
        FrameLayout cell = new FrameLayout(getContext());
        LayoutParams lp = new LayoutParams(0, dp(50), 1);
        cell.setLayoutParams(lp);

        TextView title = new TextView(getContext());
        title.setText(titleRes);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        tabTitles.add(title);

        if (withBadge) {
            unreadBadge = new TextView(getContext());
            unreadBadge.setTextColor(Color.WHITE);
            unreadBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            unreadBadge.setGravity(Gravity.CENTER);
            unreadBadge.setMinWidth(dp(16));
            unreadBadge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(getContext(), R.color.red));
            bg.setCornerRadius(dp(8));
            unreadBadge.setBackground(bg);
            unreadBadge.setVisibility(View.GONE);
            FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            blp.topMargin = dp(4);
            blp.leftMargin = dp(22);
            cell.addView(unreadBadge, blp);
        }

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(index);
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, false);
                }
            }
        });
        addView(cell);
    }

    /** Ties the tabs to the pager: a page change selects its tab. */
    public void setUp(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        setCurrentItem(viewPager.getCurrentItem());
    }

    /** Marks the tab at this index as selected. */
    public void setCurrentItem(int index) {
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView title = tabTitles.get(i);
            boolean selected = i == index;
            title.setSelected(selected);
            title.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.color_main_tab_selected : R.color.color_999999));
            title.getPaint().setFakeBoldText(selected);
            title.invalidate();
        }
    }

    /** Starts following the IM's unread total. */
    public void register() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        getNewUnreadMsg();
    }

    public void unRegister() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /** Asks the IM for the unread total and shows it on the messages tab. */
    public void getNewUnreadMsg() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                showUnread(count == null ? 0 : count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void showUnread(long count) {
        if (unreadBadge == null) {
            return;
        }
        if (count <= 0) {
            unreadBadge.setVisibility(View.GONE);
        } else {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
