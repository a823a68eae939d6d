/*
 * Hosts two list pages in a ViewPager, colours a pair of tab labels to match the page shown, and
 * passes the search text to the page on screen. Tab taps, the start page from the intent and
 * swipes all change the page through the pager. Its page-change listener recolours the tabs and
 * reapplies the current search text to the newly shown page, so each page filters by whatever is
 * in the field when it becomes visible. The two fragment fields let search reach the pages
 * directly.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixnenor.common.base.FragAdapter;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.fragment.AboutFansfragment;
import com.daldenor.voice.fragment.Attentionfragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's follows and fans, one page each (Attentionfragment, AboutFansfragment). The extra
 * "type" picks the first page: 0 follows, 1 fans. The search field filters the page shown.
 * (Friendsfragment is not a page here: its rows read contact_user_item's avatar as an ImageView,
 * while FansAndAttributeAdapter's rows read the same view as a FramAvatarView.)
 */
public class CuckooFollowAndFansActivity extends BaseActivity {

    private ViewPager viewPager;
    private EditText searchEt;
    /**
     * Tab labels in pager order: index 0 is follows and index 1 is fans. showTab relies on this
     * order matching the page positions.
     */
    private TextView[] tabs;

    private Attentionfragment attentionFragment;
    private AboutFansfragment fansFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_follow_and_fans;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getTopBar().setTitle(getString(R.string.follow_and_fans));
        viewPager = findViewById(R.id.view_pager);
        searchEt = findViewById(R.id.search_et);
        tabs = new TextView[]{findViewById(R.id.tv_tab_follow), findViewById(R.id.tv_tab_fans)};
        setOnclickListener(new int[]{R.id.tv_tab_follow, R.id.tv_tab_fans});

        attentionFragment = new Attentionfragment();
        fansFragment = new AboutFansfragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(attentionFragment);
        fragments.add(fansFragment);
        // With only two pages, a limit of 1 keeps the off-screen page alive, so its list and
        // filter survive a swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
                // initSet's setCurrentItem lands here before the pages exist (no uid/token yet).
                Fragment page = position == 0 ? attentionFragment : fansFragment;
                if (page.getView() != null) {
                    search(searchEt.getText().toString().trim());
                }
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void initSet() {
        int type = getIntent().getIntExtra("type", 0);
        // Any value other than 0 or 1, for example 5, falls back to the follows page.
        if (type < 0 || type > 1) {
            type = 0;
        }
        viewPager.setCurrentItem(type, false);
        // Colours the tabs directly, because choosing page 0 on a fresh pager changes nothing and
        // so reports no page change to the listener.
        showTab(type);
    }

    private void showTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab turns black and the other grey; a position outside 0..1 leaves both
            // grey.
            tabs[i].setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    /** Filters the page shown by the keyword (empty = all). */
    private void search(String keyword) {
        // Only the page on screen is filtered. The other page keeps its old keyword until
        // onPageSelected hands it the field's text.
        switch (viewPager.getCurrentItem()) {
            case 0:
                attentionFragment.setKeyWord(keyword);
                break;
            // Any position other than 0 goes to the fans page.
            default:
                fansFragment.setKeyWord(keyword);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onUserLeaveChatRoom(String userId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_follow:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_fans:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
