// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): "parses" an animation URL. A
// renderer stand-in: nothing is downloaded or decoded; an http(s)/file URL completes (on the main
// thread, after the call returns) with an entity of a nominal length, any other URL reports onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

public class SVGAParser {

    /** Nominal animation: 2 seconds at 20 frames a second. */
    private static final int FRAMES = 40;
    private static final int FPS = 20;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileDownloader fileDownloader = new FileDownloader();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /** Fetches animation files; the stand-in fetches nothing. */
    public static class FileDownloader {
        public FileDownloader() {
        }
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void setFileDownloader(FileDownloader fileDownloader) {
        this.fileDownloader = fileDownloader;
    }

    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback, PlayCallback playCallback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                String protocol = url == null ? "" : url.getProtocol();
                if ("http".equals(protocol) || "https".equals(protocol) || "file".equals(protocol)) {
                    callback.onComplete(new SVGAVideoEntity(url, FRAMES, FPS));
                } else {
                    callback.onError();
                }
            }
        });
    }
}
