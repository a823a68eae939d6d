/*
 * Binds EmojDialog for ButterKnife by setting its view pager and dot container fields from the
 * root view; it binds no click handlers. unbind() clears both fields and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class EmojDialog_ViewBinding implements Unbinder {
    private EmojDialog target;

    public EmojDialog_ViewBinding(EmojDialog target, View source) {
        this.target = target;

        // Throws if vpg_content is missing from the layout or is not a QMUIViewPager.
        target.vpg_content = Utils.findRequiredViewAsType(source, R.id.vpg_content, "field 'vpg_content'", QMUIViewPager.class);
        target.llpoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llpoint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EmojDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpg_content = null;
        target.llpoint = null;
    }
}
