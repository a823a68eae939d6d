package com.daldenor.voice.live.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The room's music play list, put in order by dragging its rows (long-press, then drag).
 */
public class MusicDragListView extends DragSortListView {

    public MusicDragListView(Context context) {
        this(context, null);
    }

    public MusicDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
