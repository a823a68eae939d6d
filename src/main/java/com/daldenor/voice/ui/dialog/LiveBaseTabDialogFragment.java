/*
 * Base for full-screen dialog fragments that show the subclass's fragments as pages under a
 * custom-styled tab strip. onCreateView inflates room_tab_dialog and binds tab and vp. initData()
 * then builds a FragAdapter from getFragmentList(), links the tabs to the pager and calls setTab
 * to swap the default tabs for rank_tab views whose look follows selection. The dialog slides in
 * from the bottom and closes on the rl_close button or a touch outside.
 */
package com.daldenor.voice.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

public abstract class LiveBaseTabDialogFragment extends DialogFragment {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rank_vp)
    QMUIViewPager vp;

    private FragAdapter mFragAdapter;


    /**
     * Called from initData each time the view is created; the returned fragments become the
     * pager's pages, in order.
     */
    public abstract ArrayList<Fragment> getFragmentList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_tab_dialog, null);
        // Binding has to happen before initData, which uses tab and vp.
        ButterKnife.bind(this, view);
        initData();
        return view;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Transparent theme with a bottom-to-top window animation, sized MATCH_PARENT both ways
        // below.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(R.layout.webview_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        w.setWindowAnimations(R.style.BottomToTopAnim);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
        return dialog;
    }

    public void initData() {
        //设置缓存的页面数量
        vp.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getChildFragmentManager(), getFragmentList());
        vp.setAdapter(mFragAdapter);
        // setupWithViewPager creates one plain tab per page, titled by the adapter. setTab must
        // run after it, since it reads those titles.
        tab.setupWithViewPager(vp);
        setTab(tab);
        vp.setCurrentItem(0, true);
    }


    @OnClick(R.id.rl_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                dismiss();
                break;
        }
    }

    /**
     * Replaces every tab with a rank_tab custom view that keeps the same title. Selecting a tab
     * gives it white text and rank_tab_sel, and unselecting gives it #60FFFFFF text and
     * rank_tab_un. For example, pages titled A and B become two custom tabs, A and B, built with
     * rank_tab_un.
     */
    public static void setTab(TabLayout tab) {
        ArrayList<String> titleList = new ArrayList<>();
        //取出原有tab的标题，之后换成自定义的tab
        for (int i = 0; i < tab.getTabCount(); i++) {
            // Each tab must have text at this point, since getText() is dereferenced.
            titleList.add(tab.getTabAt(i).getText().toString());
        }
        // Titles are copied first because removeAllTabs discards the tabs that hold them.
        tab.removeAllTabs();
        TabLayout.OnTabSelectedListener OnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception is swallowed, such as a tab without a custom view, so that tab's
                // styling is simply skipped.
                try {
                    TextView title2 = tab.getCustomView().findViewById(R.id.title);
                    title2.setTextColor(Color.parseColor("#FFFFFF"));
                    title2.setBackgroundResource(R.drawable.rank_tab_sel);
                } catch (Exception e2) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    TextView title2 = tab.getCustomView().findViewById(R.id.title);
                    // #60FFFFFF is white with alpha 0x60, about 38% opacity, which dims the
                    // unselected titles.
                    title2.setTextColor(Color.parseColor("#60FFFFFF"));
                    title2.setBackgroundResource(R.drawable.rank_tab_un);
                } catch (Exception e2) {
                }
            }
        };
        // The listener is added before the new tabs. Because TabLayout selects the first tab added
        // to an empty strip, that tab gets the selected style at once.
        tab.addOnTabSelectedListener(OnTabSelectedListener);
        // 隐藏tab下的指示线
        tab.setSelectedTabIndicatorHeight(0);
        //设置tab具体内容
        for (int i = 0; i < titleList.size(); i++) {
            // The custom view is set before addTab, so the listener above finds R.id.title when
            // the first tab is selected.
            TabLayout.Tab t = tab.newTab();
            View view = LayoutInflater.from(tab.getContext()).inflate(R.layout.rank_tab, null);
            TextView textView = view.findViewById(R.id.title);
            textView.setText(titleList.get(i));
            textView.setBackgroundResource(R.drawable.rank_tab_un);
            t.setCustomView(view);
            tab.addTab(t);
        }
    }

    public interface OnDialogFragmentListener {
        void onClose();
    }

}
