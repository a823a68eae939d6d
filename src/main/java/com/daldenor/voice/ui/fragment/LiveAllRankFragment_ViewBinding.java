/*
 * Attaches LiveAllRankFragment's three footer views to its fields, on top of the base list
 * fragment's bindings. The constructor throws if any of the ids is missing from source or has the
 * wrong view type. unbind nulls these fields before the super class clears its own bindings.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment_ViewBinding;

public class LiveAllRankFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private LiveAllRankFragment target;

    public LiveAllRankFragment_ViewBinding(LiveAllRankFragment target, View source) {
        super(target, source);

        this.target = target;

        target.bottom_user_icon = Utils.findRequiredViewAsType(source, R.id.bottom_user_icon, "field 'bottom_user_icon'", ImageView.class);
        target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
        target.tv_user_coin = Utils.findRequiredViewAsType(source, R.id.tv_user_coin, "field 'tv_user_coin'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind call reaches the
        // IllegalStateException instead of running twice.
        LiveAllRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom_user_icon = null;
        target.tv_user_rank = null;
        target.tv_user_coin = null;

        super.unbind();
    }
}
