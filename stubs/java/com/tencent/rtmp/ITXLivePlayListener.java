// Stand-in for the Tencent LiteAV player (com.tencent.rtmp.ITXLivePlayListener): the older listener
// of a player's events, without the player argument.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
