/*
 * Wires DispatchDemandDialog's annotated fields and click handlers to the views in its layout, the
 * way ButterKnife does when the dialog calls ButterKnife.bind. The constructor looks up every view
 * by id and assigns it to the dialog. It also attaches debounced click listeners to the edit and
 * release views, and these forward to the dialog's onClick. unbind reverses this once: it clears
 * the dialog's view fields and detaches both listeners.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class DispatchDemandDialog_ViewBinding implements Unbinder {
    private DispatchDemandDialog target;

    /**
     * Kept so that unbind can detach the click listeners from the same views they were attached
     * to.
     */
    private View demandEditView;
    private View demandRelaseView;

    public DispatchDemandDialog_ViewBinding(DispatchDemandDialog target) {
        // A dialog has no root view of its own, so the window's decor view is the tree that gets
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    public DispatchDemandDialog_ViewBinding(final DispatchDemandDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, and the description string
        // names the field in that error.
        target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_game_name_tv, "field 'gameNameTv'", TextView.class);
        target.gamePriceTv = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_game_price_tv, "field 'gamePriceTv'", TextView.class);
        target.selectSexTv = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_sex_tv, "field 'selectSexTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_remark_tv, "field 'remarkTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dispatch_demand_edit_tv, "field 'demandEditTv' and method 'onClick'");
        target.demandEditTv = Utils.castView(view, R.id.dispatch_demand_edit_tv, "field 'demandEditTv'", TextView.class);
        demandEditView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dispatch_demand_relase_tv, "field 'demandRelaseTv' and method 'onClick'");
        target.demandRelaseTv = Utils.castView(view, R.id.dispatch_demand_relase_tv, "field 'demandRelaseTv'", TextView.class);
        demandRelaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.demandNormalLl = Utils.findRequiredViewAsType(source, R.id.dispatch_normal_ll, "field 'demandNormalLl'", LinearLayout.class);
        target.demandEmptyLl = Utils.findRequiredViewAsType(source, R.id.dispatch_empty_ll, "field 'demandEmptyLl'", LinearLayout.class);
        target.demandTimeTv = Utils.findRequiredViewAsType(source, R.id.dispatch_demand_time_tv, "field 'demandTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DispatchDemandDialog target = this.target;
        // A second unbind call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameNameTv = null;
        target.gamePriceTv = null;
        target.selectSexTv = null;
        target.remarkTv = null;
        target.demandEditTv = null;
        target.demandRelaseTv = null;
        target.demandNormalLl = null;
        target.demandEmptyLl = null;
        target.demandTimeTv = null;

        demandEditView.setOnClickListener(null);
        demandEditView = null;
        demandRelaseView.setOnClickListener(null);
        demandRelaseView = null;
    }
}
