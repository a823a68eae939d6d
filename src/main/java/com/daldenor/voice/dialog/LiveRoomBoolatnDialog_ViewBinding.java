/*
 * Binds the announcement dialog's text view and edit-icon view from a given root view, and clears
 * them on unbind.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class LiveRoomBoolatnDialog_ViewBinding implements Unbinder {
    private LiveRoomBoolatnDialog target;


    /**
     * Both views are required; a missing id or a wrong type fails during construction.
     */
    public LiveRoomBoolatnDialog_ViewBinding(LiveRoomBoolatnDialog target, View source) {
        this.target = target;

        target.boolatnTv = Utils.findRequiredViewAsType(source, R.id.dialog_boolatn_content_tv, "field 'boolatnTv'", TextView.class);
        target.boolatnEditIv = Utils.findRequiredViewAsType(source, R.id.dialog_boolatn_edit_iv, "field 'boolatnEditIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveRoomBoolatnDialog target = this.target;
        // Throws on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boolatnTv = null;
        target.boolatnEditIv = null;

    }
}
