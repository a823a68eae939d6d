/*
 * Binds the name field, the id field and the submit view of RealAuthFragment by layout id, with
 * type checks and no listeners. unbind nulls those three fields, and it throws if it is called
 * again after the first time.
 */
package com.daldenor.voice.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class RealAuthFragment_ViewBinding implements Unbinder {
    private RealAuthFragment target;

    public RealAuthFragment_ViewBinding(final RealAuthFragment target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'name'", EditText.class);
        // The fragment field named id holds the EditText for ed_id.
        target.id = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'id'", EditText.class);
        target.go_auth = Utils.findRequiredViewAsType(source, R.id.go_auth, "field 'go_auth'", TextView.class);
    }

    @Override
    public void unbind() {
        RealAuthFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.id = null;
        target.go_auth = null;
    }
}
