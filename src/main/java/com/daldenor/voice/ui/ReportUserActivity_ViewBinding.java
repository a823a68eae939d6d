/*
 * Connects ReportUserActivity to its views: it looks up the reason list into reportListRv and
 * gives the submit view a click listener that forwards to the activity's onClick. unbind undoes
 * this once and then clears the base class's bindings.
 */
package com.daldenor.voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class ReportUserActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReportUserActivity target;

    private View submitReportInfoTvView;

    public ReportUserActivity_ViewBinding(ReportUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportUserActivity_ViewBinding(final ReportUserActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with the given field description if the layout has no view with this id.
        target.reportListRv = Utils.findRequiredViewAsType(source, R.id.reason_report_list_rv, "field 'reportListRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit_report_info_tv, "method 'onClick'");
        submitReportInfoTvView = view;
        // The debouncing listener drops rapid repeat taps before calling onClick, which limits
        // duplicate submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportUserActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportListRv = null;

        // Removing the listener stops the submit view from holding a reference to the activity.
        submitReportInfoTvView.setOnClickListener(null);
        submitReportInfoTvView = null;

        super.unbind();
    }
}
