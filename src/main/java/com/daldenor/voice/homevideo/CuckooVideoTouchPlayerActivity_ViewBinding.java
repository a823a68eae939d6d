/*
 * Adds one binding, the vertical_view_page field, on top of what BaseActivity_ViewBinding binds
 * for the activity. The one-argument constructor uses the window's decor view as the root, so any
 * id in the activity's window can be found. unbind() clears this class's field before handing over
 * to the base class.
 */
package com.daldenor.voice.homevideo;

import android.view.View;

import butterknife.internal.Utils;

import com.daldenor.voice.R;
import com.daldenor.voice.base.BaseActivity_ViewBinding;

import com.daldenor.voice.video.meetvideo.view.VerticalViewPager;

public class CuckooVideoTouchPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CuckooVideoTouchPlayerActivity target;

    public CuckooVideoTouchPlayerActivity_ViewBinding(CuckooVideoTouchPlayerActivity target) {
        // The decor view is the top of the window's view tree, so searching from it covers the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public CuckooVideoTouchPlayerActivity_ViewBinding(CuckooVideoTouchPlayerActivity target, View source) {
        // The base class binds its own fields first; this constructor then adds
        // vertical_view_page.
        super(target, source);
        this.target = target;
        target.vertical_view_page = Utils.findRequiredViewAsType(source, R.id.vertical_view_page, "field 'vertical_view_page'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        CuckooVideoTouchPlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vertical_view_page = null;
        // Runs last, after this class's state is cleared; the base class does its own handling of
        // repeated calls.
        super.unbind();
    }
}
