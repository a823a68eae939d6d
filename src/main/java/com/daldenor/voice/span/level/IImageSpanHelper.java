package com.daldenor.voice.span.level;

/**
 * Settings shared by the app's image spans.
 */
public class IImageSpanHelper {

    /** Where an image span sits on its text line. */
    public static class VerticalAlignType {
        /** Centred on the line. */
        public static final int ALIGN_MIDDLE = 0;
        /** On the line's bottom. */
        public static final int ALIGN_BOTTOM = 1;
    }
}
