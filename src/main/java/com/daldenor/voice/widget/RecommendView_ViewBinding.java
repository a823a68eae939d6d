/*
 * Binds the three views of a RecommendView by id and clears them again on unbind; the one-argument
 * constructor uses the view itself as the source of the lookups.
 */
package com.daldenor.voice.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RecommendView_ViewBinding implements Unbinder {
    private RecommendView target;

    public RecommendView_ViewBinding(RecommendView target) {
        this(target, target);
    }

    public RecommendView_ViewBinding(RecommendView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // hold all three views.
        target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_view_rv, "field 'recommendRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.recommend_view_title_tv, "field 'titleTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.recommend_view_title_tip, "field 'tipTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.recommendRv = null;
        target.titleTv = null;
        target.tipTv = null;
    }
}
