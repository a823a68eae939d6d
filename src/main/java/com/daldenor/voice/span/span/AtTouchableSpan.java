/*
 * Reports a tap on the span to an optional listener, passing the stored nickname, and draws the
 * text without the underline.
 */
package com.daldenor.voice.span.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * An "@name" mention in a line of text that can be tapped (onAtSpanClick with the name).
 */
public class AtTouchableSpan extends ClickableSpan {

    private final String nickname;
    private final OnSpanClickListener listener;

    public AtTouchableSpan(String nickname, OnSpanClickListener listener) {
        this.nickname = nickname;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onAtSpanClick(nickname);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the link colour ClickableSpan would apply is not set; the text
        // keeps its own colour and only the underline is turned off.
        ds.setUnderlineText(false);
    }

    public interface OnSpanClickListener {
        void onAtSpanClick(String nickname);
    }
}
