// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGACallback): told how an SVGAImageView's
// animation goes (paused, finished all its loops, one loop done, a frame shown).
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
