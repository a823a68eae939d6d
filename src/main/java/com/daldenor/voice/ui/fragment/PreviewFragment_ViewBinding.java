/*
 * Binds the preview image view into PreviewFragment.img and routes debounced taps on sel to the
 * fragment's onClick method. unbind clears the field and detaches that listener, and it throws if
 * called a second time.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class PreviewFragment_ViewBinding implements Unbinder {
    private PreviewFragment target;
    private View selClickView;

    public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // sel has no fragment field, so selClickView is kept here only for unbind.
        View viewSource = Utils.findRequiredView(source, R.id.sel, "method 'onClick'");
        selClickView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img = null;
        selClickView.setOnClickListener(null);
        selClickView = null;
    }
}
