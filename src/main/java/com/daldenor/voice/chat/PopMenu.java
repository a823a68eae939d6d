/*
 * Shows a list of actions in a popup window below an anchor view and dims the activity while the
 * popup is open. The constructor copies the actions; show builds a new window and adapter on each
 * call, and clicking a row runs that row's listener. isShowing is false until show has built the
 * window, and hide needs that window to exist.
 */
package com.daldenor.voice.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.buguniaokj.tencent.qcloud.tim.uikit.component.action.PopMenuAdapter;
import com.daldenor.voice.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenu {
    /**
     * Filled by copying the caller's list, so later changes to that list do not affect the menu.
     */
    private List<PopMenuAction> mActions = new ArrayList<>();  // 操作
    private PopMenuAdapter mMenuAdapter;            // 适配器
    private PopupWindow mMenuWindow;                // 弹出框
    private ListView mMenuList;                     // 弹出框内部列表

    private Activity mActivity;
    /**
     * 弹出框依赖的View
     */
    private View mAttachView;

    public PopMenu(Activity activity, View attachView, List<PopMenuAction> actions) {
        mActivity = activity;
        mAttachView = attachView;
        initActions(actions);
    }

    private void initActions(List<PopMenuAction> actions) {
        mActions.clear();
        mActions.addAll(actions);
    }

    /**
     * 判断弹出菜单是否处于展开状态
     */
    public boolean isShowing() {
        if (mMenuWindow == null) {
            return false;
        } else {
            return mMenuWindow.isShowing();
        }
    }

    public void hide() {
        mMenuWindow.dismiss();
    }

    public void show(int width,int menuBg) {
        // With no actions, nothing is shown and the background is not dimmed.
        if (mActions == null || mActions.size() == 0) {
            return;
        }
        mMenuWindow = new PopupWindow(mActivity);
        mMenuAdapter = new PopMenuAdapter();
        mMenuAdapter.setDataSource(mActions);
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.conversation_pop_menu, null);
        mMenuWindow.setContentView(layout);
        mMenuList = layout.findViewById(R.id.conversation_pop_list);
        mMenuList.setAdapter(mMenuAdapter);
        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                PopMenuAction info = (PopMenuAction) mMenuAdapter.getItem(position);
                if (info != null && info.getActionClickListener() != null) {
                    // The position indexes both the adapter and mActions, which hold the same
                    // list, so the listener receives its own action as data.
                    info.getActionClickListener().onActionClick(position,mActions.get(position));
                }
            }
        });
        mMenuWindow.setWidth(width);
        mMenuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(menuBg));
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it, which also fires the dismiss listener.
        mMenuWindow.setFocusable(true);
        mMenuWindow.setTouchable(true);
        mMenuWindow.setOutsideTouchable(true);

        backgroundAlpha(0.5f);
        mMenuWindow.showAsDropDown(mAttachView, 0, 0);
        // Restores full opacity on every dismissal, whether it comes from hide or from an outside
        // tap.
        mMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 修改背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, for example 0.5 while the menu is open and
        // 1 after it closes; FLAG_DIM_BEHIND is added on each call.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
