/*
 * Binds `UserPolicyDialog` to its layout by finding the `agree` and `unagree` views in `source`.
 * It attaches a `DebouncingOnClickListener` to each that forwards the click to `target.onClick`.
 * `unbind` detaches both listeners and drops every reference, and may be called only once.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class UserPolicyDialog_ViewBinding implements Unbinder {
    private UserPolicyDialog target;

    /**
     * The bound views are kept so that `unbind` can remove their listeners.
     */
    private View view7f09007d;
    private View view7f090ab0;

    public UserPolicyDialog_ViewBinding(final UserPolicyDialog target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` fails if the layout has no view with this id, so both buttons must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unagree, "method 'onClick'");
        view7f090ab0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second `unbind` throws, because `target` is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f090ab0.setOnClickListener(null);
        view7f090ab0 = null;
    }
}
