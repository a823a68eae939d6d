// Stand-in for the Tencent LiteAV player (com.tencent.rtmp.TXLiveConstants): the play event codes
// and the keys of the event parameters.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;

    /** Seconds of the whole video (in PLAY_EVT_PLAY_PROGRESS). */
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    /** Seconds played (in PLAY_EVT_PLAY_PROGRESS). */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
}
