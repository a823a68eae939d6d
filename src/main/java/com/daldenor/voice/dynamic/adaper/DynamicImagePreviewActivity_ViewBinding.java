/*
 * Wires the back button of DynamicImagePreviewActivity to the activity's onClick through a
 * debouncing listener, and unbind later detaches it. The base binding is set up first through
 * super and cleared last.
 */
package com.daldenor.voice.dynamic.adaper;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class DynamicImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DynamicImagePreviewActivity target;

    private View ivBack;

    @UiThread
    public DynamicImagePreviewActivity_ViewBinding(DynamicImagePreviewActivity target) {
        // When no root view is given, the window's decor view is searched for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicImagePreviewActivity_ViewBinding(DynamicImagePreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivBack.setOnClickListener(null);
        ivBack = null;

        super.unbind();
    }
}
