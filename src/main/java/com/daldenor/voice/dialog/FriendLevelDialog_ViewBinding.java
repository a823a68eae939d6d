/*
 * Binds FriendLevelDialog's cancel view to its onClick, the way ButterKnife does when the dialog
 * calls ButterKnife.bind, searching the window's decor view. Clicks are debounced, and unbind
 * detaches the listener and can run only once.
 */
package com.daldenor.voice.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class FriendLevelDialog_ViewBinding implements Unbinder {
    private FriendLevelDialog target;

    private View cancelView;

    public FriendLevelDialog_ViewBinding(FriendLevelDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendLevelDialog_ViewBinding(final FriendLevelDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fiend_level_cancel_tv, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first lets a second unbind call detect the cleared state and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
