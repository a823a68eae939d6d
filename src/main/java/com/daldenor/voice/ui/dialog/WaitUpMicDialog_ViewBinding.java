/*
 * Binds `WaitUpMicDialog`'s `up`, `recy` and `rank` fields to views in `source`, checking each
 * view's type. Both `up` and `rl_close` get a `DebouncingOnClickListener` that forwards to
 * `target.onClick`. `unbind` clears the fields, detaches both listeners and may be called only
 * once, because `target` is nulled on the first call.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class WaitUpMicDialog_ViewBinding implements Unbinder {
    private WaitUpMicDialog target;

    private View view7f0907f2;
    private View view7f090ab5;

    public WaitUpMicDialog_ViewBinding(final WaitUpMicDialog target, View source) {
        this.target = target;

        View view;
        // `up` is both a field and a click target, so the view is found once, then cast and wired.
        view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
        target.up = Utils.castView(view, R.id.up, "field 'up'", TextView.class);
        view7f090ab5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        // `rl_close` is only a click target and has no field on the dialog.
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
        view7f0907f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the dialog's fields be cleared after `this.target` is set to null.
        WaitUpMicDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.up = null;
        target.recy = null;
        target.rank = null;

        // The listeners hold the dialog, so removing them drops the views' path back to it.
        view7f090ab5.setOnClickListener(null);
        view7f090ab5 = null;
        view7f0907f2.setOnClickListener(null);
        view7f0907f2 = null;
    }
}
