/*
 * Connects SkillCertificationActivity's annotated fields to views in its layout and routes clicks
 * on two views, the sample-image link and the submit button, to the activity's onClick. The
 * constructor resolves each id, typed to its field, and keeps both clickable views so that unbind
 * can remove their listeners. unbind nulls the fields, detaches the listeners and then calls the
 * base unbind.
 */
package com.daldenor.voice.peiwan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SkillCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SkillCertificationActivity target;

    private View view7f090618;

    private View view7f090049;

    public SkillCertificationActivity_ViewBinding(SkillCertificationActivity target) {
        // Uses the window's decor view as the root from which every id is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SkillCertificationActivity_ViewBinding(final SkillCertificationActivity target, View source) {
        // Base bindings run first, so inherited fields are ready before this class's own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout or the view's
        // type differs.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.firstNumTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_num_tv, "field 'firstNumTv'", TextView.class);
        target.firstTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_first_top_title_tv, "field 'firstTitleTv'", TextView.class);
        target.secondNumTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_num_tv, "field 'secondNumTv'", TextView.class);
        target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_second_top_title_tv, "field 'secondTitleTv'", TextView.class);
        target.thirdNumTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_num_tv, "field 'thirdNumTv'", TextView.class);
        target.thirdTitleTv = Utils.findRequiredViewAsType(source, R.id.certification_third_top_title_tv, "field 'thirdTitleTv'", TextView.class);
        target.skillNameTv = Utils.findRequiredViewAsType(source, R.id.skill_certification_level_tv, "field 'skillNameTv'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.skill_certification_img_rv, "field 'recyclerView'", RecyclerView.class);
        // moreImgTv is both a field and a click target, so it is found once, cast to TextView and
        // also stored for unbind.
        view = Utils.findRequiredView(source, R.id.more_img_tv, "field 'moreImgTv' and method 'onClick'");
        target.moreImgTv = Utils.castView(view, R.id.more_img_tv, "field 'moreImgTv'", TextView.class);
        view7f090618 = view;
        // Debouncing drops clicks that arrive in quick succession, so a double tap does not open
        // the sample browser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit view has no field; it is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.accompany_home_top_attribute_iv, "method 'onClick'");
        view7f090049 = view;
        // Rapid repeat taps on submit are debounced the same way, so they start one upload rather
        // than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SkillCertificationActivity target = this.target;
        // A second unbind throws, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.firstNumTv = null;
        target.firstTitleTv = null;
        target.secondNumTv = null;
        target.secondTitleTv = null;
        target.thirdNumTv = null;
        target.thirdTitleTv = null;
        target.skillNameTv = null;
        target.recyclerView = null;
        target.moreImgTv = null;

        // Removing the listeners stops these views from holding onto the activity.
        view7f090618.setOnClickListener(null);
        view7f090618 = null;
        view7f090049.setOnClickListener(null);
        view7f090049 = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
