// Stand-in for DKPlayer (com.dueeeke.videoplayer.player.AbstractPlayer): the decoder a VideoView
// plays through. A renderer stand-in: it keeps the data source and looping flag only.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {

    private String dataSource;
    private boolean looping;

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
