package com.buguniaokj.tencent.qcloud.tim.uikit.component.face;

/**
 * One emoji: the code written into message text (its filter, e.g. "[微笑]") and the picture shown
 * for it (a Unicode emoji).
 */
public class Emoji {

    private final String filter;
    private final String unicode;

    Emoji(String filter, String unicode) {
        this.filter = filter;
        this.unicode = unicode;
    }

    public String getFilter() {
        return filter;
    }

    public String getUnicode() {
        return unicode;
    }
}
