package com.daldenor.voice.live.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The room's sound effects, put in order by dragging their rows (long-press, then drag).
 */
public class EffectDragListView extends DragSortListView {

    public EffectDragListView(Context context) {
        this(context, null);
    }

    public EffectDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
