// Stand-in for DKPlayer's ijk module (com.dueeeke.videoplayer.ijk.IjkPlayerFactory).
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<IjkPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public IjkPlayer createPlayer(Context context) {
        // The player made here ignores its context and decodes nothing, unlike DKPlayer's ijk
        // player.
        return new IjkPlayer(context);
    }
}
