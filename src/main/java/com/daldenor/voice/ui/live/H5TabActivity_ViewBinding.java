/*
 * ButterKnife binding for H5TabActivity: the constructor looks up the pager and tab layout by id
 * into the activity's fields and routes back-button clicks through a debouncing listener to
 * onClick, and unbind reverses each step and may run only once.
 */
package com.daldenor.voice.ui.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class H5TabActivity_ViewBinding extends BaseActivity_ViewBinding {
    private H5TabActivity target;

    private View clickBackView;

    @UiThread
    public H5TabActivity_ViewBinding(H5TabActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5TabActivity_ViewBinding(final H5TabActivity target, View source) {
        super(target, source);

        this.target = target;

        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tablayout'", TabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.click_back, "method 'onClick'");
        clickBackView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        H5TabActivity target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.tablayout = null;
        // Removing the listener drops the reference to the activity that the view held through it.
        clickBackView.setOnClickListener(null);
        clickBackView = null;

        super.unbind();
    }
}
