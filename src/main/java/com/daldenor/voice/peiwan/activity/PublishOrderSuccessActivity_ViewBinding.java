/*
 * Connects PublishOrderSuccessActivity's annotated fields to the views in its layout and routes
 * clicks on the order-detail text to the activity's onClick. The constructor looks up each view by
 * id, typed to match its field, and keeps the clickable view so that unbind can detach its
 * listener. unbind then nulls every field it set and hands off to the base binding.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PublishOrderSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PublishOrderSuccessActivity target;

    private View view7f09072c;

    public PublishOrderSuccessActivity_ViewBinding(PublishOrderSuccessActivity target) {
        // Searches the whole window, starting from the decor view, for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public PublishOrderSuccessActivity_ViewBinding(final PublishOrderSuccessActivity target, View source) {
        // The base binding runs first, so the inherited fields are bound before this class's own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view has another type; the quoted text exists only for that message.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.publish_order_nickname_tv, "field 'nickNameTv'", TextView.class);
        target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.publish_order_gamename_tv, "field 'gameNameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.publish_order_price_tv, "field 'priceTv'", TextView.class);
        target.addTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_order_addtime_tv, "field 'addTimeTv'", TextView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.publish_order_ordernum_tv, "field 'orderNumTv'", TextView.class);
        target.orderHeadIv = Utils.findRequiredViewAsType(source, R.id.publish_order_head_iv, "field 'orderHeadIv'", ImageView.class);
        // The view is kept in a field only so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.publish_order_orderdetail_tv, "method 'onClick'");
        view7f09072c = view;
        // The debouncing listener drops clicks that arrive in quick succession, so repeated taps
        // open the order list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishOrderSuccessActivity target = this.target;
        // Unbinding is allowed once; a second call throws because the first already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.nickNameTv = null;
        target.gameNameTv = null;
        target.priceTv = null;
        target.addTimeTv = null;
        target.orderNumTv = null;
        target.orderHeadIv = null;

        // Detaching the listener stops the view from holding a reference to the finished activity.
        view7f09072c.setOnClickListener(null);
        view7f09072c = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
