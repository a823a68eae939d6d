/*
 * Wraps SpannableStringBuilder with helpers that append text already covered by a span. They can
 * also give a new span the same range as an existing one. Every overload without a flag uses
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not covered.
 */
package com.daldenor.voice.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

public class SDSpannableStringBuilder extends SpannableStringBuilder {


    public static final int DEFAULT_FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public void appendSpan(Object span, CharSequence text) {
        this.appendSpan(span, text, DEFAULT_FLAG);
    }

    /**
     * A null span or empty text appends nothing at all.
     */
    public void appendSpan(Object span, CharSequence text, int flag) {
        if (span != null && !TextUtils.isEmpty(text)) {
            append(text);
            int end = length();
            // The range is exactly the new text: if the length was 4 and "abc" is appended, end is
            // 7 and start is 4.
            int start = end - text.length();
            setSpan(span, start, end, flag);
        }
    }

    public void addSpan(Object originSpan, Object addedSpan) {
        addSpan(originSpan, addedSpan, DEFAULT_FLAG);
    }

    /**
     * originSpan must already be attached to this builder, since its start and end are read from
     * it.
     */
    public void addSpan(Object originSpan, Object addedSpan, int flag) {
        if (addedSpan != null && originSpan != null) {
            int end = getSpanEnd(originSpan);
            setSpan(addedSpan, getSpanStart(originSpan), end, flag);
        }
    }

    public void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, DEFAULT_FLAG);
    }

}
