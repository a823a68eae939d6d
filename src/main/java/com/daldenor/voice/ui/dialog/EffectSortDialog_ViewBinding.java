/*
 * Binds EffectSortDialog for ButterKnife: it sets mListView from the root view and sends clicks on
 * both btn_submit and rl_close to the dialog's onClick(View), which picks the action by view id.
 * Both listeners drop rapid repeat clicks, which limits repeated submits from a double tap.
 * unbind() clears the field and both listeners and throws if it runs twice.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.live.view.EffectDragListView;

public class EffectSortDialog_ViewBinding implements Unbinder {
    private EffectSortDialog target;

    private View view7f08013f;
    private View view7f08019d;

    public EffectSortDialog_ViewBinding(final EffectSortDialog target, View source) {
        this.target = target;

        View view;
        // Typed as EffectDragListView, so the lookup throws if the rv_effect view in the layout is
        // of another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'mListView'", EffectDragListView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
        view7f08019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EffectSortDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f08019d.setOnClickListener(null);
        view7f08019d = null;
    }
}
