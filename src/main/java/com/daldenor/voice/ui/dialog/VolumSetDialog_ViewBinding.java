/*
 * Binds `VolumSetDialog.seekBar` to the `seek` view in `source`, checking that it is a `SeekBar`;
 * `unbind` clears the field and may be called only once.
 */
package com.daldenor.voice.ui.dialog;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenor.voice.R;

public class VolumSetDialog_ViewBinding implements Unbinder {
    private VolumSetDialog target;

    public VolumSetDialog_ViewBinding(VolumSetDialog target, View source) {
        this.target = target;

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the dialog reachable after `this.target` is cleared, so its field can
        // still be nulled.
        VolumSetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBar = null;
    }
}
