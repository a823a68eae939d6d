/*
 * Binds the views of a JurisdictionActivity layout to its fields with Butter Knife and sends
 * clicks on five of them to the activity's shared onViewClicked handler. The constructor looks up
 * each view under the given root and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field so that unbind can detach the listener later. unbind clears
 * every assigned field and listener once, then hands over to the base binding, which the
 * constructor also called first.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class JurisdictionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Stays set until unbind and is null afterwards; a second unbind call detects this and fails.
     */
    private JurisdictionActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; it is set in the constructor and
     * nulled in unbind.
     */
    private View view7f0907b9;
    private View view7f09070b;
    private View view7f0906d5;
    private View view7f0908dc;
    private View view7f090299;

    public JurisdictionActivity_ViewBinding(JurisdictionActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JurisdictionActivity_ViewBinding(final JurisdictionActivity target, View source) {
        // The base binding runs first, so the views it owns are bound before this class's.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is not in
        // the layout. A layout change that drops the view therefore fails at bind time rather than
        // later as a null field.
        view = Utils.findRequiredView(source, R.id.returnim, "field 'returnim' and method 'onViewClicked'");
        target.returnim = Utils.castView(view, R.id.returnim, "field 'returnim'", ImageView.class);
        view7f0907b9 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches the
        // shared handler once. p0 is the clicked view, which lets onViewClicked tell the five
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text-only view with no listener, so nothing is stored here for unbind.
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
        target.personaldataTv = Utils.findRequiredViewAsType(source, R.id.personaldata_tv, "field 'personaldataTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personaldata_rl, "field 'personaldataRl' and method 'onViewClicked'");
        target.personaldataRl = Utils.castView(view, R.id.personaldata_rl, "field 'personaldataRl'", RelativeLayout.class);
        view7f0906d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smallvideoTv = Utils.findRequiredViewAsType(source, R.id.smallvideo_tv, "field 'smallvideoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.smallvideo_rl, "field 'smallvideoRl' and method 'onViewClicked'");
        target.smallvideoRl = Utils.castView(view, R.id.smallvideo_rl, "field 'smallvideoRl'", RelativeLayout.class);
        view7f0908dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dynamicTv = Utils.findRequiredViewAsType(source, R.id.dynamic_tv, "field 'dynamicTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dynamic_rl, "field 'dynamicRl' and method 'onViewClicked'");
        target.dynamicRl = Utils.castView(view, R.id.dynamic_rl, "field 'dynamicRl'", RelativeLayout.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JurisdictionActivity target = this.target;
        // target is cleared just below, so a second call reaches this check and throws; bindings
        // can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnim = null;
        target.titlename = null;
        target.preservation = null;
        target.personaldataTv = null;
        target.personaldataRl = null;
        target.smallvideoTv = null;
        target.smallvideoRl = null;
        target.dynamicTv = null;
        target.dynamicRl = null;

        // Removing the listeners drops the anonymous listeners' references to the activity held by
        // the views.
        view7f0907b9.setOnClickListener(null);
        view7f0907b9 = null;
        view7f09070b.setOnClickListener(null);
        view7f09070b = null;
        view7f0906d5.setOnClickListener(null);
        view7f0906d5 = null;
        view7f0908dc.setOnClickListener(null);
        view7f0908dc = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;

        // Base cleanup runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
