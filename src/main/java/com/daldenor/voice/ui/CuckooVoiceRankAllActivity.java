/*
 * Shows a full ranking in a view pager that holds a single VoiceRankListFragment for the room id
 * passed in the launch intent. A back button closes the screen, and a right-hand button opens a
 * rank explanation dialog. All setup happens in initView, and the other base-class hooks are left
 * empty.
 */
package com.daldenor.voice.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldenor.voice.R;
import com.daldenor.voice.adapter.FragAdapter;
import com.daldenor.voice.base.BaseActivity;
import com.daldenor.voice.ui.dialog.RankExplainDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

public class CuckooVoiceRankAllActivity extends BaseActivity {
    @BindView(R.id.roll_view_viewpage)
    QMUIViewPager vp;

    private FragAdapter mFragAdapter;

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cuckoo_order_voice_7_days;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This is null when the launching intent carries no "id" extra, and the value is handed to
        // the fragment unchanged.
        String id = getIntent().getStringExtra("id");
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment voiceRankList = new VoiceRankListFragment().setRoomId(id, true);
        fragments.add(voiceRankList);

        vp.setOffscreenPageLimit(1);
        mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(mFragAdapter);
        // Selects the first and only page.
        vp.setCurrentItem(0, true);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.right})
    public void onClick(View view) {
        // Both ids reach here through the click bindings, and any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                clickBack();
                break;
            case R.id.right:
                // A new dialog instance is built on each tap.
                new RankExplainDialog(this).show();
                break;
        }
    }

    /**
     * 关闭按钮
     */
    private void clickBack() {
        finish();
    }

    @Override
    protected void onUserLeaveChatRoom(String s) {

    }

}
