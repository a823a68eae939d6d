/*
 * Connects BasicActivity's annotated fields and click handler to views found under a source view.
 * Each required view is looked up by id and cast to its field type. The four clickable ones (back,
 * save, birthday row and hometown row) also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in fields so unbind can detach them. unbind clears the target's
 * fields and listeners, then releases the base bindings; a second call throws.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

/**
 * 完善资料
 */
public class BasicActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private BasicActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View view7f0907b9;

    private View view7f09070b;

    private View view7f0900e6;

    private View view7f0903d3;

    public BasicActivity_ViewBinding(BasicActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BasicActivity_ViewBinding(final BasicActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is missing, so a layout
        // without this view fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.returnim, "field 'returnim' and method 'onViewClicked'");
        target.returnim = Utils.castView(view, R.id.returnim, "field 'returnim'", ImageView.class);
        view7f0907b9 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, like gender, genderRl, cityTv, idtv and usernameEd below.
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onViewClicked'");
        target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
        view7f09070b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
        target.genderRl = Utils.findRequiredViewAsType(source, R.id.gender_rl, "field 'genderRl'", RelativeLayout.class);
        target.birthdayConstellation = Utils.findRequiredViewAsType(source, R.id.birthday_constellation,
            "field 'birthdayConstellation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.birthday_rl, "field 'birthdayRl' and method 'onViewClicked'");
        target.birthdayRl = Utils.castView(view, R.id.birthday_rl, "field 'birthdayRl'", RelativeLayout.class);
        view7f0900e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.idtv = Utils.findRequiredViewAsType(source, R.id.idtv, "field 'idtv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hometown_rl, "field 'hometownRl' and method 'onViewClicked'");
        target.hometownRl = Utils.castView(view, R.id.hometown_rl, "field 'hometownRl'", RelativeLayout.class);
        view7f0903d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.usernameEd = Utils.findRequiredViewAsType(source, R.id.username_ed, "field 'usernameEd'", EditText.class);
    }

    @Override
    public void unbind() {
        BasicActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnim = null;
        target.titlename = null;
        target.preservation = null;
        target.gender = null;
        target.genderRl = null;
        target.birthdayConstellation = null;
        target.birthdayRl = null;
        target.cityTv = null;
        target.idtv = null;
        target.hometownRl = null;
        target.usernameEd = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view7f0907b9.setOnClickListener(null);
        view7f0907b9 = null;
        view7f09070b.setOnClickListener(null);
        view7f09070b = null;
        view7f0900e6.setOnClickListener(null);
        view7f0900e6 = null;
        view7f0903d3.setOnClickListener(null);
        view7f0903d3 = null;

        // Base bindings are released last.
        super.unbind();
    }
}
