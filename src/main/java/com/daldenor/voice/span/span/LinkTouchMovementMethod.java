/*
 * Tracks one pressed TouchableSpan through a touch gesture. ACTION_DOWN marks the span pressed,
 * selects its text and posts a delayed long-press runnable. Moving off the span releases it, and
 * ACTION_UP clicks it unless the long press already ran. The state lives in instance fields, so
 * one instance follows one gesture at a time. Events that land on no clickable span return false
 * and are not consumed.
 */
package com.daldenor.voice.span.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Lets the clickable names of a text be tapped and long-pressed: the TouchableSpan under the finger
 * shows as pressed, a long press calls its long-click, a tap its click. Other clickable spans work
 * as with LinkMovementMethod. A touch outside any span is left to the text view (so a row can
 * still be clicked).
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private TouchableSpan pressedSpan;
    /**
     * Set by the long-press runnable; it keeps ACTION_UP from also firing a click.
     */
    private boolean longClicked;
    /**
     * Stays true after a MOVE releases the span, so the ACTION_UP or CANCEL that ends the gesture
     * is still consumed and does not reach the row behind.
     */
    private boolean trackingSpan;
    private Runnable longPress;

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = getTouchedSpan(widget, buffer, event);
            longClicked = false;
            trackingSpan = pressedSpan != null;
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                // Selecting the span's range highlights it while it is held; release clears the
                // selection.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                final TouchableSpan span = pressedSpan;
                longPress = new Runnable() {
                    @Override
                    public void run() {
                        longClicked = true;
                        span.onLongClick(widget);
                    }
                };
                widget.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (pressedSpan != null) {
                TouchableSpan touched = getTouchedSpan(widget, buffer, event);
                // Leaving the span, whether onto plain text, another span or off the line,
                // releases it and cancels the pending long press. The move itself is still
                // consumed.
                if (touched != pressedSpan) {
                    release(widget, buffer);
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                TouchableSpan span = pressedSpan;
                // Copied before release clears pressedSpan. A CANCEL releases the span without
                // clicking it.
                boolean wasLong = longClicked;
                release(widget, buffer);
                if (action == MotionEvent.ACTION_UP && !wasLong) {
                    span.onClick(widget);
                }
                return true;
            }
            if (trackingSpan) {
                trackingSpan = false;
                return true;
            }
        }
        if (getTouched(widget, buffer, event, ClickableSpan.class) == null) {
            return false;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Undoes everything ACTION_DOWN set up. Removing the runnable is what stops a long press from
     * firing after the finger is lifted or moved off.
     */
    private void release(TextView widget, Spannable buffer) {
        if (pressedSpan != null) {
            pressedSpan.setPressed(false);
        }
        if (longPress != null) {
            widget.removeCallbacks(longPress);
            longPress = null;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
        widget.invalidate();
    }

    private TouchableSpan getTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        return getTouched(widget, buffer, event, TouchableSpan.class);
    }

    private <T> T getTouched(TextView widget, Spannable buffer, MotionEvent event, Class<T> type) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Converts the touch point to layout coordinates by subtracting the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch past the end of a short line would otherwise map to the line's last character,
        // so it counts as touching no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int off = layout.getOffsetForHorizontal(line, x);
        T[] spans = buffer.getSpans(off, off, type);
        return spans.length > 0 ? spans[0] : null;
    }
}
