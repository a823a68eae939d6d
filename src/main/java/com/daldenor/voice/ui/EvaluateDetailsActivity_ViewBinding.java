/*
 * Wires an EvaluateDetailsActivity to its layout. The constructor looks up each required view
 * under the source view, casts it and stores it in the activity's fields, and hooks three
 * clickable views to the activity's onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind reverses this work by nulling the activity's fields and
 * detaching the listeners, and it may run only once per binding. Base-class bindings are set up
 * first and torn down last.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.Star;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluateDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; it is null after unbind, which is how a
     * second unbind is detected.
     */
    private EvaluateDetailsActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f09029b;
    private View view7f090247;
    private View view7f0903be;

    public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
        // Binds against the whole window, so the activity's content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
        // Base-class bindings run first; unbind calls the base last, mirroring this order.
        super(target, source);
        this.target = target;

        // Each lookup throws with the quoted description if the id is absent or the view is not of
        // the given type, so a layout missing any of these views fails at bind time rather than
        // later through a null field.
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", TextView.class);

        target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", RCImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);

        target.placenum = Utils.findRequiredViewAsType(source, R.id.placenum, "field 'placenum'", TextView.class);
        target.oredrtime = Utils.findRequiredViewAsType(source, R.id.oredrtime, "field 'oredrtime'", TextView.class);

        target.tabLabel = Utils.findRequiredViewAsType(source, R.id.tab_label, "field 'tabLabel'", TagFlowLayout.class);

        target.econtent = Utils.findRequiredViewAsType(source, R.id.econtent, "field 'econtent'", TextView.class);

        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", Star.class);
        target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", LinearLayout.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        target.evaluaterv = Utils.findRequiredViewAsType(source, R.id.evaluaterv, "field 'evaluaterv'", RecyclerView.class);
        target.evaluateEmptyLl = Utils.findRequiredViewAsType(source, R.id.evaluate_emput_ll, "field 'evaluateEmptyLl'", LinearLayout.class);

        // evaluate_delete_tv is both a field and a click target, so it is found once as a plain
        // View, then cast for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.evaluate_delete_tv, "field 'evaluateDeleteTv' and method 'onViewClicked'");
        target.evaluateDeleteTv = Utils.castView(view, R.id.evaluate_delete_tv, "field 'evaluateDeleteTv'", TextView.class);
        view7f09029b = view;
        // The debouncing listener drops taps that arrive before it re-enables itself, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // returnim and viewall get no field, only a listener; all three click targets share
        // onViewClicked, which receives the tapped view so it can branch on its id.
        view = Utils.findRequiredView(source, R.id.returnim, "method 'onViewClicked'");
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewall, "method 'onViewClicked'");
        view7f090247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateDetailsActivity target = this.target;
        // A second unbind on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        target.titlename = null;
        target.preservation = null;

        target.userimg = null;
        target.username = null;

        target.placenum = null;
        target.oredrtime = null;

        target.tabLabel = null;

        target.econtent = null;

        target.recommend = null;
        target.personal = null;

        target.mSwRefresh = null;
        target.evaluaterv = null;
        target.evaluateEmptyLl = null;
        target.evaluateDeleteTv = null;

        // Listeners are removed so the views stop calling into the activity after unbind.
        view7f09029b.setOnClickListener(null);
        view7f09029b = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f090247.setOnClickListener(null);
        view7f090247 = null;

        // Base bindings are released last, the reverse of the constructor.
        super.unbind();
    }
}
