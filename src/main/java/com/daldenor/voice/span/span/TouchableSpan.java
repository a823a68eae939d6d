package com.daldenor.voice.span.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A user's name in a line of text that can be tapped (onSpanClick) and long-pressed
 * (onSpanLongClick), with the user's id and name. It keeps the text's colour unless one is given
 * (e.g. "#FFBA00"), and dims while pressed (LinkTouchMovementMethod drives the pressed state and
 * the long press).
 */
public class TouchableSpan extends ClickableSpan {

    private final String uid;
    private final String nickname;
    private final String color;
    private final OnSpanClickListener listener;
    private boolean isPressed;

    public TouchableSpan(String uid, String nickname, OnSpanClickListener listener) {
        this(uid, nickname, null, listener);
    }

    public TouchableSpan(String uid, String nickname, String color, OnSpanClickListener listener) {
        this.uid = uid;
        this.nickname = nickname;
        this.color = color;
        this.listener = listener;
    }

    void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onSpanClick(uid, nickname);
        }
    }

    /** A long press on the name. */
    void onLongClick(View widget) {
        if (listener != null) {
            listener.onSpanLongClick(uid, nickname);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (!TextUtils.isEmpty(color)) {
            try {
                ds.setColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // not a colour: the text's own colour stays
            }
        }
        if (isPressed) {
            ds.setAlpha(160);
        }
        ds.setUnderlineText(false);
    }

    public interface OnSpanClickListener {
        void onSpanClick(String uid, String nickname);

        void onSpanLongClick(String uid, String nickname);
    }
}
