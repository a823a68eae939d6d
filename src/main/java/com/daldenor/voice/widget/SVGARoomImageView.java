/*
 * Plays one SVGA animation at a time, loaded from a URL, inside this layout. bind checks its
 * inputs and that nothing is playing, then loadSvgaAnimation adds a fresh child view, parses the
 * URL asynchronously and starts playback when parsing completes. The nowGiftCount flag is 1 while
 * a child is present. It returns to 0 once that child is removed on a parse error, a bad URL, a
 * pause or the end of the first loop, and the next bind can then play.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.daldenor.voice.R;

import java.net.URL;

/**
 * @Description SVGA解析
 */


public class SVGARoomImageView extends LinearLayout {

    Context context;
    private int nowGiftCount = 0;

    public SVGARoomImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SVGARoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SVGARoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    String url;

    /**
     * The resource value is checked against -1 and logged but not used for loading. The URL is
     * stored even when the call is then dropped because an animation is playing.
     */
    public void bind(int resource, String url) {
        if (resource == -1) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        if (nowGiftCount == 1) {
            return;
        }
        loadSvgaAnimation(resource);
    }

    private void loadSvgaAnimation(int resource) {
        // The flag is checked again under the class-wide lock, so two calls that both pass the
        // check in bind cannot both add a view.
        synchronized (SVGARoomImageView.class) {
            if (nowGiftCount == 1) {
                return;
            }
            nowGiftCount = 1;
            Log.e("loadSvgaAnimation", "start" + "=" + resource);

            SVGAParser parser = new SVGAParser(context);
            resetDownloader(parser);
            View view = View.inflate(getContext(), R.layout.item_live_svga_animation, null);
            SVGAImageView svgaImageView = view.findViewById(R.id.svgaview);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            addView(view);
            try {
                parser.parse(new URL(url), new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        Log.e("", "");
                        removeView(view);
                        nowGiftCount = 0;
                    }
                });
            } catch (Exception e) {
                // Reached when the URL string is malformed or parse throws; the child is removed
                // and the flag cleared, as on a parse error.
                boolean mcCallBack = true;
                System.out.print(mcCallBack);
                removeView(view);
                nowGiftCount = 0;
            }
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                    svgaImageView.setVisibility(GONE);
                    removeView(view);
                    nowGiftCount = 0;
                    Log.e("loadSvgaAnimation", "stop" + "2");
                }

                @Override
                public void onRepeat() {
                    svgaImageView.setVisibility(GONE);
                    removeView(view);
                    nowGiftCount = 0;
                    Log.e("loadSvgaAnimation", "stop" + "1");
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        }
    }

    private static void resetDownloader(SVGAParser parser) {
        // Every new parser gets a default file downloader before parsing.
        parser.setFileDownloader(new SVGAParser.FileDownloader());
    }

    private void init() {
    }
}
