// Stand-in for DKPlayer (com.dueeeke.videoplayer.player.PlayerFactory): makes the decoder of a
// VideoView.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
