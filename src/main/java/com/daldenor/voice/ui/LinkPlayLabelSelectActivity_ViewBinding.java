/*
 * Binds LinkPlayLabelSelectActivity's two RecyclerViews and wires the confirm and skip buttons to
 * clickConfirm and clickJump through debounced listeners. unbind undoes this once and then defers
 * to the base binding.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LinkPlayLabelSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null until unbind; the null state is what makes a second unbind fail.
     */
    private LinkPlayLabelSelectActivity target;

    private View view7f0909fe;
    private View view7f090a30;

    public LinkPlayLabelSelectActivity_ViewBinding(LinkPlayLabelSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LinkPlayLabelSelectActivity_ViewBinding(final LinkPlayLabelSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRVLinkPlayLabelList = Utils.findRequiredViewAsType(source, R.id.view_rv_link_play, "field 'mRVLinkPlayLabelList'", RecyclerView.class);
        target.mRVLinkUserLabelList = Utils.findRequiredViewAsType(source, R.id.view_rv_link, "field 'mRVLinkUserLabelList'", RecyclerView.class);
        // Only a method is bound to this view and the activity has no field for it. The view is
        // kept here solely so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
        view7f0909fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // clickConfirm takes no arguments, so the clicked view is not passed on.
                target.clickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "method 'clickJump'");
        view7f090a30 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickJump();
            }
        });
    }

    @Override
    public void unbind() {
        LinkPlayLabelSelectActivity target = this.target;
        // Throws on a second call, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVLinkPlayLabelList = null;
        target.mRVLinkUserLabelList = null;

        view7f0909fe.setOnClickListener(null);
        view7f0909fe = null;
        view7f090a30.setOnClickListener(null);
        view7f090a30 = null;

        super.unbind();
    }
}
