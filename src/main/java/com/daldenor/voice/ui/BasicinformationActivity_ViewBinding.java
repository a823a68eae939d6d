/*
 * Binds BasicinformationActivity's cancel and save buttons, the signature field and its counter
 * from a source view. Both button clicks go through debouncing listeners to onViewClicked. unbind
 * clears the fields and listeners, then releases the base bindings; calling it again throws.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

/**
 * 修改个人信息-修改签名
 */
public class BasicinformationActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BasicinformationActivity target;

    /**
     * Held so unbind can remove the cancel button's listener.
     */
    private View view7f09013e;

    private View view7f09070b;

    public BasicinformationActivity_ViewBinding(BasicinformationActivity target) {
        // Defaults the source to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BasicinformationActivity_ViewBinding(final BasicinformationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing required id throws at bind time with the quoted description.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onViewClicked'");
        target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
        view7f09070b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editinformation = Utils.findRequiredViewAsType(source, R.id.editinformation, "field 'editinformation'", EditText.class);
        target.editnubmer = Utils.findRequiredViewAsType(source, R.id.editnubmer, "field 'editnubmer'", TextView.class);
    }

    @Override
    public void unbind() {
        BasicinformationActivity target = this.target;
        // target is null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.preservation = null;
        target.editinformation = null;
        target.editnubmer = null;

        // Detaches the click listeners before the base bindings are released.
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f09070b.setOnClickListener(null);
        view7f09070b = null;

        super.unbind();
    }
}
