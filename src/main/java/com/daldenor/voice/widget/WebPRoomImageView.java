/*
 * Plays an animated WebP once through Glide, from a URL or a local resource, and hides the image
 * when it finishes. Both bind overloads store their source, then call loadAnimation. loadAnimation
 * uses nowGiftCount as a busy flag: it is set to 1 when a load starts and reset to 0 when Glide
 * fails or the single loop ends. A bind that arrives while the flag is 1 records its source but
 * plays nothing, and nothing replays it later.
 */
package com.daldenor.voice.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daldenor.voice.R;

/**
 * webp控件
 */
public class WebPRoomImageView extends LinearLayout {
    private ImageView webpImageView;
    private Context mContext;
    /**
     * Once set non-zero it is never cleared, so it then wins over url in loadAnimation even after
     * a later URL bind.
     */
    private int res;
    private String url;
    /**
     * 0 means idle and 1 means loading or playing; no other values are assigned.
     */
    private int nowGiftCount = 0;

    public WebPRoomImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WebPRoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WebPRoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflated without a root, so MATCH_PARENT params are set by hand before addView.
        View view = View.inflate(getContext(), R.layout.item_live_webp_animation, null);
        webpImageView = (ImageView) view.findViewById(R.id.svgaview);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        addView(view);
    }


    /**
     * 网络地址加载
     *
     * @param resid 为 -1 时不加载
     * @param url   动画地址
     */
    public void bind(int resid, String url) {
        // resid serves only as this gate: -1 skips, and any other value is not stored or used.
        if (resid == -1 || TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        if (nowGiftCount == 1) {
            //同一时间只加载一个
            return;
        }
        loadAnimation();
    }

    /**
     * 本地读取资源文件
     *
     * @param resid   为 -1 时不加载
     * @param resFile 资源文件
     */
    public void bind(int resid, int resFile) {
        // 0 also means "no resource" in loadAnimation's res == 0 choice, so it cannot be used as a
        // source.
        if (resid == -1 || resFile == 0) {
            return;
        }
        this.res = resFile;
        if (nowGiftCount == 1) {
            //同一时间只加载一个
            return;
        }
        loadAnimation();
    }

    /**
     * 加载webp动画
     */
    private void loadAnimation() {
        // Locks on the class object, so the check and set of nowGiftCount are serialized across
        // all instances. The resets in the Glide callbacks happen outside this lock.
        synchronized (WebPRoomImageView.class) {
            if (nowGiftCount == 1) {
                return;
            }
            nowGiftCount = 1;
            Log.d("webp 光圈展示", "开始加载");
            webpImageView.setVisibility(View.VISIBLE);

            CenterInside centerInside = new CenterInside();
            // Chooses res when non-zero, else url. CenterInside is applied to static images
            // directly and to WebP frames through WebpDrawableTransformation.
            Glide.with(webpImageView)
                    .load((res == 0) ? url : res).
                    optionalTransform(centerInside)
                    .optionalTransform(
                            WebpDrawable.class,
                            new WebpDrawableTransformation(
                                    centerInside))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            webpImageView.setVisibility(View.GONE);
                            nowGiftCount = 0;
                            Log.d("webp 光圈展示", "注销-onLoadFailed");
                            // Returning false lets Glide continue its own failure handling on the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The source must decode to an animated WebP, since the result is cast
                            // to WebpDrawable.
                            final WebpDrawable webpDrawable = (WebpDrawable) resource;
                            // One loop makes onAnimationEnd fire, and that is what frees the busy
                            // flag for the next bind.
                            webpDrawable.setLoopCount(1);
                            webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationStart(Drawable drawable) {
                                    super.onAnimationStart(drawable);
                                }

                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    // Unregistered so this callback does not fire again for the
                                    // same drawable.
                                    webpDrawable.unregisterAnimationCallback(this);
                                    webpImageView.setVisibility(View.GONE);
                                    nowGiftCount = 0;
                                    Log.d("webp 光圈展示", "注销");
                                }
                            });
                            // Returning false lets Glide put the drawable into webpImageView,
                            // which starts playback.
                            return false;
                        }
                    })
                    .into(webpImageView);
        }
    }

}
