/*
 * Connects ToEvaluateActivity's fields to views in the given root by id, checking each one's type.
 * The return and submit views are wired to onViewClicked through debouncing listeners. Both views
 * are kept so unbind can detach their listeners after nulling every bound field and dropping the
 * target.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.daldenor.voice.widget.Star;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ToEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ToEvaluateActivity target;

    private View view7f0907b9;
    private View view7f090913;

    public ToEvaluateActivity_ViewBinding(ToEvaluateActivity target) {
        // With no root given, the window's decor view serves as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    public ToEvaluateActivity_ViewBinding(final ToEvaluateActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.returnim, "field 'returnim' and method 'onViewClicked'");
        target.returnim = Utils.castView(view, R.id.returnim, "field 'returnim'", ImageView.class);
        view7f0907b9 = view;
        // A debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // does not, for example, submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", TextView.class);
        target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", RCImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.orderPortrait = Utils.findRequiredViewAsType(source, R.id.order_portrait, "field 'orderPortrait'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameMoney = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'gameMoney'", TextView.class);
        target.evaluateEt = Utils.findRequiredViewAsType(source, R.id.evaluate_et, "field 'evaluateEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view7f090913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabLabel = Utils.findRequiredViewAsType(source, R.id.tab_label, "field 'tabLabel'", TagFlowLayout.class);
        target.starRating = Utils.findRequiredViewAsType(source, R.id.star_rating, "field 'starRating'", Star.class);
    }

    @Override
    public void unbind() {
        ToEvaluateActivity target = this.target;
        // A second unbind throws, because the target reference was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnim = null;
        target.titlename = null;
        target.preservation = null;
        target.userimg = null;
        target.username = null;
        target.orderPortrait = null;
        target.gameName = null;
        target.gameMoney = null;
        target.evaluateEt = null;
        target.submit = null;
        target.tabLabel = null;
        target.starRating = null;

        // Detaching the listeners drops their references to the activity after the fields are
        // cleared.
        view7f0907b9.setOnClickListener(null);
        view7f0907b9 = null;
        view7f090913.setOnClickListener(null);
        view7f090913 = null;

        super.unbind();
    }
}
