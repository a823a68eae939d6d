/*
 * Binds EffectDialog for ButterKnife: it sets rvEffect from the root view and sends clicks on the
 * close view to onViewClicked(). The click listener drops rapid repeat clicks. unbind() clears the
 * field and the listener, and throws if it is called a second time.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class EffectDialog_ViewBinding implements Unbinder {
    private EffectDialog target;

    private View view7f0800f8;

    public EffectDialog_ViewBinding(final EffectDialog target, View source) {
        this.target = target;

        View view;
        target.rvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'rvEffect'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view7f0800f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EffectDialog target = this.target;
        // A null target means unbind() already ran; failing here stops a second call from touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEffect = null;

        view7f0800f8.setOnClickListener(null);
        view7f0800f8 = null;
    }
}
