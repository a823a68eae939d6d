/*
 * Binds the dialog's recy field to R.id.recy and clears it on unbind. A missing view, or one that
 * is not a RecyclerView, makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class SelMicPosDialog_ViewBinding implements Unbinder {
    private SelMicPosDialog target;

    public SelMicPosDialog_ViewBinding(SelMicPosDialog target, View source) {
        this.target = target;

        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelMicPosDialog temp = target;
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.recy = null;
    }
}
