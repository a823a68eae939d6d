/*
 * Looks up the three views this screen declares by id and assigns them to its fields, on top of
 * the bindings the base class sets up, then clears those fields again on unbind.
 */
package com.daldenor.voice.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class LoacationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoacationActivity target;

    public LoacationActivity_ViewBinding(LoacationActivity target) {
        // With no explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoacationActivity_ViewBinding(LoacationActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if a view is missing or has the wrong type; the quoted string names the field in
        // that error.
        target.qmuiTopBar = Utils.findRequiredViewAsType(source, R.id.qmui_top_bar, "field 'qmuiTopBar'", QMUITopBar.class);
        target.nearLocationRv = Utils.findRequiredViewAsType(source, R.id.near_location_rv, "field 'nearLocationRv'", RecyclerView.class);
        target.searchPoiEt = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'searchPoiEt'", EditText.class);
    }

    @Override
    public void unbind() {
        LoacationActivity target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiTopBar = null;
        target.nearLocationRv = null;
        target.searchPoiEt = null;

        // This class's fields are cleared before the base class releases its own bindings.
        super.unbind();
    }
}
