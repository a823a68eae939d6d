/*
 * Shared constants for the span code: plugin class names and the keys that tell level, guard and
 * game spans apart.
 */
package com.daldenor.voice.span;

public class SpanConstants {


    /**
     * 外挂类名称
     */
    public static final class PluginClassName {
        public static final String P_LIVE_PAY = "live_pay";
        public static final String P_LIVE_PAY_SCENE = "live_pay_scene";
    }


    public static final String LEVEL_SPAN_KEY = "level";
    public static final String GUARD_SPAN_KEY = "guard";
    public static final String GAME_SPAN_KEY = "game";


}
