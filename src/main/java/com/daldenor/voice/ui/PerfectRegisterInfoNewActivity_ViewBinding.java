/*
 * Binds the activity's annotated views and click handlers to the inflated layout and releases them
 * again. The constructor looks up each required view, casts the bound fields to their declared
 * types and routes every click to the activity's single onClick through a debouncing listener;
 * unbind clears those same fields and listeners, then calls the base unbind.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.UserSexAgeView;

public class PerfectRegisterInfoNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private PerfectRegisterInfoNewActivity target;

    /**
     * Kept so unbind can remove each view's listener after the activity's own fields are nulled.
     */
    private View et_date;
    private View btn_submit;
    private View man_uslv;
    private View woman_uslv;
    private View close;

    public PerfectRegisterInfoNewActivity_ViewBinding(PerfectRegisterInfoNewActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectRegisterInfoNewActivity_ViewBinding(PerfectRegisterInfoNewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, using the description to name the field
        // and method in the error.
        view = Utils.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
        target.et_date = Utils.castView(view, R.id.et_date, "field 'et_date'", TextView.class);
        et_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // bg is bound as a plain View with no click handler.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        btn_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.man_uslv, "field 'man_uslv' and method 'onClick'");
        target.man_uslv = Utils.castView(view, R.id.man_uslv, "field 'man_uslv'", UserSexAgeView.class);
        man_uslv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.woman_uslv, "field 'woman_uslv' and method 'onClick'");
        target.woman_uslv = Utils.castView(view, R.id.woman_uslv, "field 'woman_uslv'", UserSexAgeView.class);
        woman_uslv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // close has no field on the activity; only its click listener is attached, so this class
        // holds the only reference.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        close = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PerfectRegisterInfoNewActivity target = this.target;
        // A second unbind fails here instead of touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_date = null;
        target.bg = null;
        target.btn_submit = null;
        target.man_uslv = null;
        target.woman_uslv = null;

        // Removing the listeners stops the views from reaching the activity through onClick.
        et_date.setOnClickListener(null);
        et_date = null;
        btn_submit.setOnClickListener(null);
        btn_submit = null;
        man_uslv.setOnClickListener(null);
        man_uslv = null;
        woman_uslv.setOnClickListener(null);
        woman_uslv = null;
        close.setOnClickListener(null);
        close = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
