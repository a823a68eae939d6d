/*
 * Binds the call-price dialog's views for ButterKnife. It fills the target's edPrice and
 * moneyTitle fields from the given root view. Clicks on the un_auth and go_auth views both go to
 * the dialog's single onClick(View), which tells them apart by the view passed in. unbind() must
 * be called at most once; it detaches both listeners and clears the fields.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class EditCallPriceDialog_ViewBinding implements Unbinder {
    private EditCallPriceDialog target;

    private View view7f0800e3;
    private View view7f08020d;

    public EditCallPriceDialog_ViewBinding(final EditCallPriceDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // EditText. The quoted text only names the field in that error message.
        target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.un_auth, "method 'onClick'");
        view7f0800e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_auth, "method 'onClick'");
        view7f08020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCallPriceDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edPrice = null;
        target.moneyTitle = null;

        view7f0800e3.setOnClickListener(null);
        view7f0800e3 = null;
        view7f08020d.setOnClickListener(null);
        view7f08020d = null;
    }
}
