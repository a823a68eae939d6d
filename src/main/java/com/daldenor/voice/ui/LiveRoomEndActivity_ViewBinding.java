/*
 * Binds LiveRoomEndActivity's save button and three stat TextViews, and routes clicks on the save
 * and close views to the activity's shared onClick. onClick tells the two apart by view id.
 * Clickable views are kept in private fields so unbind can detach their listeners, clear the
 * activity's fields once and then call the base unbind.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class LiveRoomEndActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null until unbind; a second unbind finds it null and throws.
     */
    private LiveRoomEndActivity target;

    private View view7f090a6c;
    private View view7f0901b8;

    public LiveRoomEndActivity_ViewBinding(LiveRoomEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveRoomEndActivity_ViewBinding(final LiveRoomEndActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // tv_save is both a field and a click source, so the same view is cast for the field and
        // also kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        view7f090a6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_watch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tv_watch'", TextView.class);
        target.tv_income_one = Utils.findRequiredViewAsType(source, R.id.tv_income_one, "field 'tv_income_one'", TextView.class);
        target.tv_income_same = Utils.findRequiredViewAsType(source, R.id.tv_income_same, "field 'tv_income_same'", TextView.class);
        // close is bound only to the handler and has no activity field, so the view is stored here
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveRoomEndActivity target = this.target;
        // Clearing target right after this check makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_save = null;
        target.tv_watch = null;
        target.tv_income_one = null;
        target.tv_income_same = null;

        view7f090a6c.setOnClickListener(null);
        view7f090a6c = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;

        super.unbind();
    }
}
