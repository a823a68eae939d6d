// Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView): a popup whose content (getImplLayoutId)
// sits at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View createContentView() {
        View content = super.createContentView();
        if (content != null) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        return content;
    }
}
