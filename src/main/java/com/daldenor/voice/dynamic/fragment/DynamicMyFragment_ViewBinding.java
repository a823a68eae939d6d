/*
 * ButterKnife binding for DynamicMyFragment. The constructor finds the four required views and the
 * permission_tv button in the inflated layout, assigns the views to the fragment's fields, and
 * sends permission_tv clicks through a debouncing listener to onClick. unbind undoes this exactly
 * once, clearing the fields and the listener before the base binding unbinds.
 */
package com.daldenor.voice.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseListFragment_ViewBinding;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.GiftAnimationContentView;

public class DynamicMyFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private DynamicMyFragment target;

    private View permissionTvView;

    public DynamicMyFragment_ViewBinding(final DynamicMyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
        target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
        target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
        target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
        // Kept as a field only so unbind can remove its click listener.
        permissionTvView = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
        // The debouncing listener ignores repeated taps that arrive in quick succession before
        // passing the click on.
        permissionTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DynamicMyFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_gift_content = null;
        target.svga_view = null;
        target.permissionLl = null;
        target.permissionHintTv = null;

        permissionTvView.setOnClickListener(null);
        permissionTvView = null;

        super.unbind();
    }
}
