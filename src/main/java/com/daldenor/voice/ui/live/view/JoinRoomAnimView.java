package com.daldenor.voice.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixnenor.common.utils.GlideUtils;
import com.daldenor.voice.R;

import java.net.URL;
import java.util.LinkedList;

/**
 * The room's entry banners: each user who joins (with an entry car) gets a banner that slides in
 * from the right, stays a moment with the car animation and slides out; joins that come meanwhile
 * wait their turn. Banners only run between start() and stop().
 */
public class JoinRoomAnimView extends FrameLayout {

    private static final long SLIDE_TIME = 500;
    private static final long STAY_TIME = 2500;

    private final LinkedList<AnimInfoModel> queue = new LinkedList<>();
    private final View banner;
    private final ImageView avatarIv;
    private final TextView textTv;
    private final SVGAImageView svgaIv;
    private boolean isRunning;
    private boolean isShowing;
    private AnimatorSet current;

    public JoinRoomAnimView(Context context) {
        this(context, null);
    }

    public JoinRoomAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_join_room_anim, this, true);
        banner = findViewById(R.id.join_anim_banner_ll);
        avatarIv = findViewById(R.id.join_anim_avatar_iv);
        textTv = findViewById(R.id.join_anim_text_tv);
        svgaIv = findViewById(R.id.join_anim_svga_iv);
        svgaIv.setLoops(1);
        svgaIv.setClearsAfterStop(true);
    }

    public void start() {
        isRunning = true;
        showNext();
    }

    public void stop() {
        isRunning = false;
        queue.clear();
        if (current != null) {
            current.cancel();
            current = null;
        }
        svgaIv.stopAnimation(true);
        banner.setVisibility(INVISIBLE);
        isShowing = false;
    }

    public void addItem(AnimInfoModel model) {
        if (model == null) {
            return;
        }
        queue.add(model);
        showNext();
    }

    private void showNext() {
        if (!isRunning || isShowing) {
            return;
        }
        AnimInfoModel model = queue.poll();
        if (model == null) {
            return;
        }
        isShowing = true;
        GlideUtils.loadImgToView(model.avatar, avatarIv);
        textTv.setText(getContext().getString(R.string.join_room_anim_text, model.name));
        playCar(model.svgaUrl);
        banner.setVisibility(VISIBLE);

        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator in = ObjectAnimator.ofFloat(banner, View.TRANSLATION_X, width, 0);
        in.setDuration(SLIDE_TIME);
        ObjectAnimator out = ObjectAnimator.ofFloat(banner, View.TRANSLATION_X, 0, -width);
        out.setDuration(SLIDE_TIME);
        out.setStartDelay(STAY_TIME);
        current = new AnimatorSet();
        current.playSequentially(in, out);
        current.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                banner.setVisibility(INVISIBLE);
                svgaIv.stopAnimation(true);
                isShowing = false;
                current = null;
                showNext();
            }
        });
        current.start();
    }

    private void playCar(String svgaUrl) {
        if (TextUtils.isEmpty(svgaUrl)) {
            svgaIv.setVisibility(GONE);
            return;
        }
        svgaIv.setVisibility(VISIBLE);
        try {
            new SVGAParser(getContext()).parse(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!isShowing) {
                        return;
                    }
                    svgaIv.setImageDrawable(new SVGADrawable(videoItem));
                    svgaIv.startAnimation();
                }

                @Override
                public void onError() {
                    svgaIv.setVisibility(GONE);
                }
            });
        } catch (Exception e) {
            svgaIv.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /** One join: the user's nickname and avatar, and their entry car's animation. */
    public static class AnimInfoModel {
        private final String name;
        private final String avatar;
        private final String svgaUrl;

        public AnimInfoModel(String name, String avatar, String svgaUrl) {
            this.name = name;
            this.avatar = avatar;
            this.svgaUrl = svgaUrl;
        }
    }
}
