package com.buguniaokj.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji set of the chats. Message text carries emoji as their codes ("[name]"); a text view
 * shows each known code as its picture while the text itself keeps the code (so it is sent and
 * deleted whole).
 */
public class FaceManager {

    private static final Pattern FILTER = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, Emoji> EMOJIS = new LinkedHashMap<>();

    static {
        String[][] table = {
                {"[微笑]", "\uD83D\uDE0A"}, {"[大笑]", "\uD83D\uDE04"}, {"[笑哭]", "\uD83D\uDE02"},
                {"[呲牙]", "\uD83D\uDE01"}, {"[可爱]", "\uD83D\uDE0B"}, {"[害羞]", "\uD83D\uDE33"},
                {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"}, {"[得意]", "\uD83D\uDE0E"},
                {"[调皮]", "\uD83D\uDE1C"}, {"[坏笑]", "\uD83D\uDE0F"}, {"[偷笑]", "\uD83E\uDD2D"},
                {"[惊讶]", "\uD83D\uDE2E"}, {"[思考]", "\uD83E\uDD14"}, {"[白眼]", "\uD83D\uDE44"},
                {"[嘘]", "\uD83E\uDD2B"}, {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"},
                {"[委屈]", "\uD83E\uDD7A"}, {"[难过]", "\uD83D\uDE1E"}, {"[生气]", "\uD83D\uDE20"},
                {"[发怒]", "\uD83D\uDE21"}, {"[晕]", "\uD83D\uDE35"}, {"[困]", "\uD83D\uDE2A"},
                {"[睡]", "\uD83D\uDE34"}, {"[汗]", "\uD83D\uDE13"}, {"[捂脸]", "\uD83E\uDD26"},
                {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"},
                {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"}, {"[OK]", "\uD83D\uDC4C"},
                {"[抱拳]", "\uD83D\uDE4F"}, {"[鼓掌]", "\uD83D\uDC4F"}, {"[爱心]", "\u2764\uFE0F"},
                {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[凋谢]", "\uD83E\uDD40"},
                {"[礼物]", "\uD83C\uDF81"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[咖啡]", "\u2615"},
                {"[啤酒]", "\uD83C\uDF7A"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"},
                {"[炸弹]", "\uD83D\uDCA3"}, {"[便便]", "\uD83D\uDCA9"}, {"[猪头]", "\uD83D\uDC37"},
        };
        for (String[] row : table) {
            EMOJIS.put(row[0], new Emoji(row[0], row[1]));
        }
    }

    /** All emoji, in panel order. */
    public static List<Emoji> getEmojiList() {
        return Collections.unmodifiableList(new ArrayList<>(EMOJIS.values()));
    }

    /** Whether the text is exactly one emoji code. */
    public static boolean isFaceChar(String faceChar) {
        return faceChar != null && EMOJIS.containsKey(faceChar);
    }

    /**
     * Sets {@code text} into the view with each emoji code shown as its emoji.
     *
     * @param typing true for an input field: the cursor stays where it was (or goes to the end)
     */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        if (view == null) {
            return;
        }
        int selection = typing && view instanceof EditText ? view.getSelectionStart() : -1;
        int oldLength = view.getText() == null ? 0 : view.getText().length();
        view.setText(emojiText(text));
        if (selection >= 0) {
            EditText edit = (EditText) view;
            int length = edit.getText().length();
            // Text was inserted before the cursor: keep it after the inserted part.
            int pos = Math.min(length, Math.max(0, selection + (length - oldLength)));
            edit.setSelection(pos);
        }
    }

    /** The text with each known emoji code spanned by its emoji. */
    public static SpannableStringBuilder emojiText(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        Matcher m = FILTER.matcher(ssb.toString());
        while (m.find()) {
            Emoji emoji = EMOJIS.get(m.group());
            if (emoji != null) {
                ssb.setSpan(new EmojiSpan(emoji.getUnicode()), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /** The text with each known emoji code replaced by the emoji itself (for summaries). */
    public static String emojiToUnicode(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Matcher m = FILTER.matcher(text);
        while (m.find()) {
            Emoji emoji = EMOJIS.get(m.group());
            m.appendReplacement(sb, Matcher.quoteReplacement(emoji == null ? m.group() : emoji.getUnicode()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Draws an emoji in place of the code it spans. */
    static final class EmojiSpan extends ReplacementSpan {
        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                fm.ascent = pfm.ascent;
                fm.descent = pfm.descent;
                fm.top = pfm.top;
                fm.bottom = pfm.bottom;
            }
            return Math.round(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
