/*
 * Fills the five view fields of a LeaveRoomDialog from the given root view by id and type, and
 * nulls them again on unbind. Unlike InviteUidDialog_ViewBinding, it has no constructor that picks
 * the root view itself.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

/**
 * 包名 com.daldenor.voice.dialog
 */
public class LeaveRoomDialog_ViewBinding implements Unbinder {
    private LeaveRoomDialog target;

    /**
     * Each lookup is required: a view missing from source, or one of another type, fails here, and
     * the error text names the field.
     */
    public LeaveRoomDialog_ViewBinding(LeaveRoomDialog target, View source) {
        this.target = target;

        target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_room_tv, "field 'shareTv'", TextView.class);
        target.exitTv = Utils.findRequiredViewAsType(source, R.id.exit_room_tv, "field 'exitTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.tv_collect_room = Utils.findRequiredViewAsType(source, R.id.tv_collect_room, "field 'tv_collect_room'", TextView.class);
        target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LeaveRoomDialog target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareTv = null;
        target.exitTv = null;
        target.cancelTv = null;
        target.tv_collect_room = null;
        target.ll_collect = null;
    }
}
