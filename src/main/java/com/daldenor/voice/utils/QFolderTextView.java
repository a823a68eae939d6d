/*
 * Keeps the whole text in fullText and rebuilds the shown text in render whenever a setting, the
 * width or the fold state changes. To fold, render measures text with StaticLayout at the view's
 * content width. It shortens the kept prefix until the prefix plus ellipsis and unfold text fit in
 * foldLine lines. withMentions adds a ClickableSpan for each occurrence of each mentioned
 * nickname. The unfold span sets isUnfold and renders again.
 */
package com.daldenor.voice.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.daldenor.voice.json.AtUserBean;
import com.daldenor.voice.span.span.LinkTouchMovementMethod;
import com.daldenor.voice.ui.common.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's text, folded: beyond the fold line count (setFoldLine) it ends with the ellipsis and the
 * unfold text (in the fold colour), which shows the whole text when tapped. setForbidFold(true)
 * always shows it whole. The "@name" mentions of setAtUserInfo are highlighted and open the user's
 * page. Touches outside these pieces go on to the row.
 */
public class QFolderTextView extends AppCompatTextView {

    /**
     * Colour of mention spans, and also the default fold colour.
     */
    private static final int AT_COLOR = Color.parseColor("#5B8DEF");

    private String fullText = "";
    private List<AtUserBean> atUsers = new ArrayList<>();
    private boolean forbidFold;
    private int foldLine = 3;
    private String ellipsize = "...";
    private String unfoldText = "";
    private int foldColor = AT_COLOR;
    /**
     * Cleared by setTextDetail and set by tapping the unfold text; while true, render shows the
     * whole text.
     */
    private boolean isUnfold;

    public QFolderTextView(Context context) {
        this(context, null);
    }

    public QFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ClickableSpans only receive taps when a movement method is installed.
        setMovementMethod(new LinkTouchMovementMethod());
        // A transparent highlight keeps a tapped span from flashing a background colour.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setAtUserInfo(List<AtUserBean> atUsers) {
        // Does not render by itself, so call it before setTextDetail (or another setter) for the
        // mentions to show.
        this.atUsers = atUsers == null ? new ArrayList<AtUserBean>() : atUsers;
    }

    /** The whole text; it starts folded. */
    public void setTextDetail(String text) {
        fullText = text == null ? "" : text;
        isUnfold = false;
        render();
    }

    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
        render();
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        render();
    }

    public void setEllipsize(String ellipsize) {
        this.ellipsize = ellipsize == null ? "" : ellipsize;
        render();
    }

    public void setUnfoldText(String unfoldText) {
        this.unfoldText = unfoldText == null ? "" : unfoldText;
        render();
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fold point depends on width, so a width change re-renders; posting it runs render
        // after the current layout pass.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so the whole text is shown until onSizeChanged
        // renders again.
        if (forbidFold || isUnfold || foldLine <= 0 || width <= 0) {
            setText(withMentions(fullText));
            return;
        }
        TextPaint paint = getPaint();
        if (makeLayout(fullText, paint, width).getLineCount() <= foldLine) {
            setText(withMentions(fullText));
            return;
        }
        String tail = ellipsize + unfoldText;
        int end = makeLayout(fullText, paint, width).getLineEnd(foldLine - 1);
        // Drops one character at a time until prefix plus tail fits. For example, if cutting at
        // 120 pushes "..." onto a 4th line, it tries 119, 118 and so on. end reaching 0 leaves
        // only the tail.
        while (end > 0 && makeLayout(fullText.substring(0, end) + tail, paint, width).getLineCount() > foldLine) {
            end--;
        }
        // Mentions are matched only in the kept prefix, so a name cut by the fold is not
        // highlighted.
        SpannableStringBuilder ssb = withMentions(fullText.substring(0, end));
        ssb.append(ellipsize);
        int start = ssb.length();
        ssb.append(unfoldText);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Unfolding stays until setTextDetail is called again.
                isUnfold = true;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(foldColor);
                ds.setUnderlineText(false);
            }
        }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    private SpannableStringBuilder withMentions(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (final AtUserBean user : atUsers) {
            String name = user.getNickName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            int from = 0;
            int index;
            // from moves past each match, so every non-overlapping occurrence gets its own span.
            while ((index = text.indexOf(name, from)) >= 0) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Common.jumpUserPage(getContext(), user.getUid());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(AT_COLOR);
                        ds.setUnderlineText(false);
                    }
                }, index, index + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = index + name.length();
            }
        }
        return ssb;
    }

    /**
     * Uses the view's own line spacing and font padding, so the measured line count matches what
     * the TextView draws. The builder is used from M on, and the older constructor below it.
     */
    @SuppressWarnings("deprecation")
    private StaticLayout makeLayout(CharSequence text, TextPaint paint, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                getLineSpacingExtra(), getIncludeFontPadding());
    }
}
