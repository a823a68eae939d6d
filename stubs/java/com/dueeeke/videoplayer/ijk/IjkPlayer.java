// Stand-in for DKPlayer's ijk module (com.dueeeke.videoplayer.ijk.IjkPlayer): the ijkplayer decoder;
// here a plain AbstractPlayer (no native code).
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {

    public IjkPlayer(Context context) {
    }
}
