/*
 * Connects InitUserRuleDialog's text field and its agree and refuse buttons to views in the dialog
 * window, and clears them on unbind.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class InitUserRuleDialog_ViewBinding implements Unbinder {
    private InitUserRuleDialog target;

    private View dialogRulesDisagree;

    private View dialogRulesAgree;

    public InitUserRuleDialog_ViewBinding(InitUserRuleDialog target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InitUserRuleDialog_ViewBinding(final InitUserRuleDialog target, View source) {
        this.target = target;

        target.dialogRulesTv = Utils.findRequiredViewAsType(source, R.id.dialog_rules_tv, "field 'dialogRulesTv'", TextView.class);
        View view;
        // Both buttons forward to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.dialog_rules_disagree, "method 'onClick'");
        dialogRulesDisagree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_rules_agree, "method 'onClick'");
        dialogRulesAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InitUserRuleDialog target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRulesTv = null;

        // Each button's listener is removed so the views no longer reach the dialog.
        dialogRulesDisagree.setOnClickListener(null);
        dialogRulesDisagree = null;
        dialogRulesAgree.setOnClickListener(null);
        dialogRulesAgree = null;
    }
}
