/*
 * Connects LiveControlFragment's two buttons to its onViewClicked method, and keeps the button
 * views so unbind can detach them. The constructor throws if either id is missing from source.
 * unbind throws if called a second time. Otherwise it removes both listeners and drops the view
 * references, so the buttons no longer point back at the fragment.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveControlFragment_ViewBinding implements Unbinder {
    private LiveControlFragment target;

    private View clearAdminListView;
    private View clearTicketView;

    public LiveControlFragment_ViewBinding(final LiveControlFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.clear_admin_list, "method 'onViewClicked'");
        clearAdminListView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_ticket, "method 'onViewClicked'");
        clearTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is nulled, while the view reference is still
        // available.
        clearAdminListView.setOnClickListener(null);
        clearAdminListView = null;
        clearTicketView.setOnClickListener(null);
        clearTicketView = null;
    }
}
