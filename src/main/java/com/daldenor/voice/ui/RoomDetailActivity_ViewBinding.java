/*
 * Connects RoomDetailActivity to its layout. It looks up five views by id under the source root
 * and assigns each one, cast to its expected type, to the matching activity field; a missing view
 * fails with the quoted field description. No click listeners are attached. unbind clears target,
 * nulls all five fields and then calls the base unbind.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RoomDetailActivity target;

    public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
        // The activity's decor view serves as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public RoomDetailActivity_ViewBinding(RoomDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_total_earning = Utils.findRequiredViewAsType(source, R.id.tv_total_earning, "field 'tv_total_earning'", TextView.class);
        target.tv_day_earning = Utils.findRequiredViewAsType(source, R.id.tv_day_earning, "field 'tv_day_earning'", TextView.class);
        target.mIvRoomThumb = Utils.findRequiredViewAsType(source, R.id.iv_room_thumb, "field 'mIvRoomThumb'", CircleImageView.class);
        target.mTvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'mTvRoomTitle'", TextView.class);
        target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'mTvRoomId'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomDetailActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_total_earning = null;
        target.tv_day_earning = null;
        target.mIvRoomThumb = null;
        target.mTvRoomTitle = null;
        target.mTvRoomId = null;

        super.unbind();
    }
}
