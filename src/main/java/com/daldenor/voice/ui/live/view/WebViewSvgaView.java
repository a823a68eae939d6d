/*
 * Plays one SVGA animation from a URL in a fresh layer each time loadSvgaAnimation is called. Each
 * call inflates item_live_svga_animation, adds it to this layout and parses the address. When
 * parsing completes, the drawable is set and playback starts. Layers from several calls stack,
 * because each call adds its own layer and only that call's callbacks remove it.
 */
package com.daldenor.voice.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.daldenor.voice.R;

import java.net.URL;

public class WebViewSvgaView extends LinearLayout {
    public WebViewSvgaView(Context context) {
        super(context);
    }

    public WebViewSvgaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewSvgaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void loadSvgaAnimation(String svgapath) {
        final View inflate = View.inflate(getContext(), R.layout.item_live_svga_animation, null);
        // The callbacks below capture this image view and inflate, which ties each callback to its
        // own layer.
        final SVGAImageView mSvgAImageView = inflate.findViewById(R.id.svgaview);
        inflate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The layer is attached before parsing starts. Only onPause, onRepeat, onError or a bad URL
        // remove it; onFinished leaves it in place.
        addView(inflate);
        SVGAParser parser = new SVGAParser(getContext());
        resetDownloader(parser);
        try {
            // new URL throws on a null or malformed path. The exception is printed and the added
            // layer removed.
            parser.parse(new URL(svgapath), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mSvgAImageView.setImageDrawable(drawable);
                    mSvgAImageView.startAnimation();
                    // The callback is registered only after startAnimation, so it covers this
                    // layer's playback from that point on.
                    mSvgAImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                            // Hides the image and then detaches the layer, so a pause ends this
                            // animation.
                            mSvgAImageView.setVisibility(View.GONE);
                            removeView(inflate);
                        }

                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onRepeat() {
                            mSvgAImageView.setVisibility(View.GONE);
                            removeView(inflate);
                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }

                @Override
                public void onError() {
                    // A failed parse removes the layer that was added before parsing began.
                    removeView(inflate);
                }
            });
        } catch (final Exception e) {
            // Prints the word true to standard output before the stack trace.
            System.out.print(true);
            e.printStackTrace();
            removeView(inflate);
        }
    }


    /**
     * Gives the parser a new SVGAParser.FileDownloader for each load.
     */
    private void resetDownloader(SVGAParser parser) {
        parser.setFileDownloader(new SVGAParser.FileDownloader());
    }

}
