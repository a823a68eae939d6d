/*
 * Binds an ImagePreviewActivity to its layout: the required img view is stored in the activity's
 * img field, and its clicks reach the activity's onClick through a debouncing listener. unbind
 * clears the field and the listener, and throws if called a second time.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

public class ImagePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImagePreviewActivity target;

    /**
     * Held so unbind can detach the listener from img.
     */
    private View view7f090083;

    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
        super(target, source);
        this.target = target;

        // A missing img, or one that is not an ImageView, fails here with the quoted description.
        View view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;

        view7f090083.setOnClickListener(null);
        view7f090083 = null;

        super.unbind();
    }
}
