/*
 * Looks up the ed and ok views of an InviteUidDialog, stores them in its fields, and clears them
 * again on unbind.
 */
package com.daldenor.voice.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

/**
 * 包名 com.daldenor.voice.dialog
 */
public class InviteUidDialog_ViewBinding implements Unbinder {
    private InviteUidDialog target;

    public InviteUidDialog_ViewBinding(InviteUidDialog target) {
        // With no root given, the dialog window's decor view is searched, so the dialog's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InviteUidDialog_ViewBinding(InviteUidDialog target, View source) {
        this.target = target;

        target.ed = Utils.findRequiredViewAsType(source, R.id.ed, "field 'ed'", EditText.class);
        target.ok = Utils.findRequiredView(source, R.id.ok, "field 'ok'");
    }

    @Override
    public void unbind() {
        InviteUidDialog target = this.target;
        // Unbinding a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed = null;
        target.ok = null;
    }
}
