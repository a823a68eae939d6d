/*
 * Connects IncomeTypeDialog's incomeTypeRv field and its close-icon click to views in the dialog
 * window, and undoes both on unbind.
 */
package com.daldenor.voice.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class IncomeTypeDialog_ViewBinding implements Unbinder {
    private IncomeTypeDialog target;

    private View rechangeMoneyCloseIv;

    public IncomeTypeDialog_ViewBinding(IncomeTypeDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeTypeDialog_ViewBinding(final IncomeTypeDialog target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout; the quoted text names the field in that
        // error.
        target.incomeTypeRv = Utils.findRequiredViewAsType(source, R.id.income_type_rv, "field 'incomeTypeRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rechange_money_close_iv, "method 'onClick'");
        rechangeMoneyCloseIv = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to the dialog's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeTypeDialog target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incomeTypeRv = null;

        // Removing the listener keeps the view from holding the dialog after unbinding.
        rechangeMoneyCloseIv.setOnClickListener(null);
        rechangeMoneyCloseIv = null;
    }
}
