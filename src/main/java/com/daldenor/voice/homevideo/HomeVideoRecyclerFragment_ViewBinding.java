/*
 * Binds four of HomeVideoRecyclerFragment's view fields under a root view and sends taps on
 * permission_tv to the fragment's onClick. Missing or wrongly typed views make Butterknife's Utils
 * throw at once. unbind() clears the fields and the listener once; a repeated call throws
 * IllegalStateException.
 */
package com.daldenor.voice.homevideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.ui.live.view.VoiceRoomSvgaView;
import com.daldenor.voice.widget.GiftAnimationContentView;

public class HomeVideoRecyclerFragment_ViewBinding implements Unbinder {
    private HomeVideoRecyclerFragment target;
    /**
     * Holds permission_tv, which has no field on the fragment, so unbind() can remove its
     * listener.
     */
    private View view2131298003;

    public HomeVideoRecyclerFragment_ViewBinding(final HomeVideoRecyclerFragment target, View source) {
        this.target = target;
        target.permissionLl = Utils.findRequiredViewAsType(source, R.id.permission_ll, "field 'permissionLl'", LinearLayout.class);
        target.permissionHintTv = Utils.findRequiredViewAsType(source, R.id.permission_hint, "field 'permissionHintTv'", TextView.class);
        target.ll_gift_content = Utils.findRequiredViewAsType(source, R.id.ll_gift_content, "field 'll_gift_content'", GiftAnimationContentView.class);
        target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", VoiceRoomSvgaView.class);
        View view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
        this.view2131298003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reaches the fragment's onClick, which opens the friendship dialog for this id.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeVideoRecyclerFragment target = this.target;
        // Checked before clearing, so a second unbind() throws instead of failing on the already
        // nulled view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.permissionLl = null;
        target.permissionHintTv = null;
        target.ll_gift_content = null;
        target.svga_view = null;
        // The listener is removed before the field is nulled, since this field is the only
        // reference to the view here.
        this.view2131298003.setOnClickListener(null);
        this.view2131298003 = null;
    }
}
