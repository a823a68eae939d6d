/*
 * Connects RoomBackgroundActivity to its layout. The constructor finds the grid and the top bar by
 * id, assigns them to the activity's fields, and wires the confirm view to target.onClick through
 * a debouncing listener. unbind undoes this work after clearing target.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RoomBackgroundActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RoomBackgroundActivity target;

    /**
     * Kept so that unbind can detach the listener from the confirm view.
     */
    private View view2131298342;

    public RoomBackgroundActivity_ViewBinding(RoomBackgroundActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RoomBackgroundActivity_ViewBinding(final RoomBackgroundActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mListViewRoomBgImg = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mListViewRoomBgImg'", RecyclerView.class);
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        view = Utils.findRequiredView(source, R.id.room_setting_creat_room_ll, "method 'onClick'");
        view2131298342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RoomBackgroundActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewRoomBgImg = null;
        target.qmuiTopBar = null;

        view2131298342.setOnClickListener(null);
        view2131298342 = null;

        super.unbind();
    }
}
