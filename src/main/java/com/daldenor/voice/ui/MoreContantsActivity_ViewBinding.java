/*
 * Binds MoreContantsActivity's top bar by id when constructed and nulls it on unbind, on top of
 * the base activity binding.
 */
package com.daldenor.voice.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MoreContantsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoreContantsActivity target;

    public MoreContantsActivity_ViewBinding(MoreContantsActivity target) {
        // Uses the window's decor view as the source for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MoreContantsActivity_ViewBinding(MoreContantsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
    }

    @Override
    public void unbind() {
        MoreContantsActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;

        super.unbind();
    }
}
