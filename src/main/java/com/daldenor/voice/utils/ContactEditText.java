package com.daldenor.voice.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.daldenor.voice.R;
import com.daldenor.voice.json.AtUserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A message input that holds "@name" mentions: addSpan inserts a mention at the cursor as one
 * highlighted piece (backspace at its end removes it whole, editing inside it drops it), and
 * getAtNameList gives the users still mentioned, in text order.
 */
public class ContactEditText extends AppCompatEditText {

    public ContactEditText(Context context) {
        this(context, null);
    }

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }

    /** Inserts the user's mention ("@name ") at the cursor. */
    public void addSpan(AtUserBean user) {
        if (user == null || TextUtils.isEmpty(user.getNickName())) {
            return;
        }
        String name = user.getNickName().startsWith("@") ? user.getNickName() : "@" + user.getNickName();
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, name + " ");
        int end = start + name.length();
        text.setSpan(new AtSpan(user, name, ContextCompat.getColor(getContext(), R.color.font_blue)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(Math.min(end + 1, text.length()));
    }

    /** The users mentioned in the text now, in text order. */
    public List<AtUserBean> getAtNameList() {
        List<AtUserBean> list = new ArrayList<>();
        final Editable text = getText();
        if (text == null) {
            return list;
        }
        AtSpan[] spans = text.getSpans(0, text.length(), AtSpan.class);
        Arrays.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan a, AtSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        for (AtSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (start >= 0 && end <= text.length() && span.name.contentEquals(text.subSequence(start, end))) {
                list.add(span.user);
            } else {
                text.removeSpan(span);
            }
        }
        return list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteMentionBeforeCursor()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Backspace right after a mention removes the whole mention. */
    private boolean deleteMentionBeforeCursor() {
        Editable text = getText();
        int cursor = getSelectionStart();
        if (text == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        for (AtSpan span : text.getSpans(cursor, cursor, AtSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (end == cursor) {
                text.removeSpan(span);
                text.delete(start, end);
                return true;
            }
        }
        return false;
    }

    /** The highlight of one mention, holding its user. */
    private static class AtSpan extends ForegroundColorSpan {
        final AtUserBean user;
        final String name;

        AtSpan(AtUserBean user, String name, int color) {
            super(color);
            this.user = user;
            this.name = name;
        }
    }
}
