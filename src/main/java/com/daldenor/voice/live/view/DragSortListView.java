/*
 * The long-click listener stores the pressed row in dragPosition and dims it; while dragPosition
 * is not INVALID_POSITION, onInterceptTouchEvent takes every touch away from the rows and
 * onTouchEvent moves the dragged item on each ACTION_MOVE. ACTION_UP or ACTION_CANCEL ends the
 * drag by resetting dragPosition, after which touches go back to normal list handling.
 */
package com.daldenor.voice.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows can be put in another order: long-press a row, then drag it up or down; it
 * takes the place of each row it passes. The rows are moved in the ArrayAdapter's own list, so the
 * caller's list has the new order.
 */
class DragSortListView extends ListView {

    private int dragPosition = INVALID_POSITION;

    DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dragPosition = position;
                // Only this row is dimmed; on release every visible child is reset to full alpha.
                view.setAlpha(0.6f);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // INVALID_POSITION when the finger is over no row, which leaves the order
                // unchanged.
                int over = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                if (over != INVALID_POSITION && over != dragPosition && adapter instanceof ArrayAdapter) {
                    ArrayAdapter<Object> arrayAdapter = (ArrayAdapter<Object>) adapter;
                    Object item = arrayAdapter.getItem(dragPosition);
                    // Notifications are off for the remove and insert so the list redraws once,
                    // after both. Example: rows A B C D E with C (2) dragged over 4: remove gives
                    // A B D E, insert at 4 gives A B D E C.
                    arrayAdapter.setNotifyOnChange(false);
                    arrayAdapter.remove(item);
                    arrayAdapter.insert(item, over);
                    arrayAdapter.setNotifyOnChange(true);
                    arrayAdapter.notifyDataSetChanged();
                    // Follows the item, so the next move is measured from its new index.
                    dragPosition = over;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setAlpha(1f);
                }
                return true;
            default:
                return true;
        }
    }
}
