/*
 * Connects the eight @BindView fields of UerTrueLoveDialog to their views and routes taps on
 * bt_clear_this_ticket and bt_cb to the dialog's onClick(View). Either constructor performs every
 * lookup at once. unbind nulls those fields and removes both listeners so the views stop holding
 * the dialog. The two list views the dialog finds itself are not touched here.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class UerTrueLoveDialog_ViewBinding implements Unbinder {
    private UerTrueLoveDialog target;

    private View clearTicketClick;
    private View cbClick;

    /**
     * Uses the dialog window's decor view as the lookup root, so the window must already hold the
     * content view, as initView sets it before binding.
     */
    public UerTrueLoveDialog_ViewBinding(UerTrueLoveDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type throws IllegalStateException naming the field, so the
     * layout must contain all eight ids.
     */
    public UerTrueLoveDialog_ViewBinding(UerTrueLoveDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.bt_clear_this_ticket, "field 'bt_clear_this_ticket' and method 'onClick'");
        target.bt_clear_this_ticket = Utils.castView(view, R.id.bt_clear_this_ticket, "field 'bt_clear_this_ticket'", TextView.class);
        clearTicketClick = view;
        // Both listeners capture the target parameter and debounce rapid taps before calling
        // onClick. They stay attached until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", RelativeLayout.class);
        target.bt_icon = Utils.findRequiredViewAsType(source, R.id.bt_icon, "field 'bt_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.user_rank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'user_rank'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.bt_cb, "field 'bt_cb' and method 'onClick'");
        target.bt_cb = Utils.castView(view2, R.id.bt_cb, "field 'bt_cb'", TextView.class);
        cbClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target is already null. The listener fields are non-null
        // here, since the constructor completed.
        UerTrueLoveDialog temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.tv_title = null;
        temp.bottom = null;
        temp.bt_clear_this_ticket = null;
        temp.llRank = null;
        temp.bt_icon = null;
        temp.tv_name = null;
        temp.user_rank = null;
        temp.bt_cb = null;

        clearTicketClick.setOnClickListener(null);
        clearTicketClick = null;
        cbClick.setOnClickListener(null);
        cbClick = null;
    }
}
