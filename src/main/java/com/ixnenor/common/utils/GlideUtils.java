/*
 * Loads network URLs, files and resources into image views through Glide; the helpers differ only
 * in their request options: placeholders, center crop, rounded corners, fit center or blur. Every
 * helper first calls with(), and it drops the load silently when the context leads to a destroyed
 * or finishing activity. The blur is a BitmapTransformation of its own: it scales the picture
 * down, then box-blurs it in place. Its equality, hash and disk cache key are built from radius
 * and sampling, so Glide caches each setting apart.
 */
package com.ixnenor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.common.R;

import java.security.MessageDigest;

/**
 * Loads pictures (network URLs, files, resources) into image views through Glide.
 */
public class GlideUtils {

    /**
     * 加载图片，加载中及失败时显示默认图
     */
    public static void loadImgToView(String url, ImageView view) {
        // A null manager means the view's activity is gone, and the load is skipped.
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        manager.load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_placeholder).error(R.drawable.default_placeholder))
                .into(view);
    }

    /**
     * Here the given context, not the view's context, decides whether the activity is still alive.
     */
    public static void loadImgToView(Context context, String url, ImageView view) {
        RequestManager manager = with(context);
        if (manager == null) return;
        manager.load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_placeholder).error(R.drawable.default_placeholder))
                .into(view);
    }

    /**
     * 加载头像，裁成居中的正方形
     */
    public static void loadAvatarImgToView(String url, ImageView view) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        manager.load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_placeholder).error(R.drawable.default_placeholder))
                .into(view);
    }

    /**
     * 加载图片，没有默认图（图标、气泡、等级图等）
     */
    public static void loadNotImgToView(String url, ImageView view) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        manager.load(url).into(view);
    }

    /**
     * 加载贵族、勋章图标：完整显示，不裁剪
     */
    public static void loadNubleToView(String url, ImageView view) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        // fitCenter scales the whole picture inside the view, keeping its aspect ratio.
        manager.load(url).apply(new RequestOptions().fitCenter()).into(view);
    }

    /**
     * 加载圆角图片，radius 为圆角的 dp 数
     */
    public static void loadRoundToView(String url, ImageView view, int radius) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        // CenterCrop runs first, so the corners are rounded on the cropped picture. Example:
        // radius 8 dp at density 2 gives 16 px corners. Math.max keeps the radius at least 1 px,
        // because Glide's RoundedCorners refuses a radius of 0 or less.
        manager.load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, ConvertUtils.dp2px(radius))))
                        .placeholder(R.drawable.default_placeholder)
                        .error(R.drawable.default_placeholder))
                .into(view);
    }

    /**
     * 加载圆角图片，没有默认图
     */
    public static void loadNoERoundToView(String url, ImageView view, int radius) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        // This follows the same radius rule as loadRoundToView, with no placeholder or error
        // image.
        manager.load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, ConvertUtils.dp2px(radius)))))
                .into(view);
    }

    /**
     * 加载高斯模糊的图片（背景）
     */
    public static void loadBlurryToView(String url, ImageView view) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        // The picture is center-cropped, then shrunk by 4, then blurred with radius 25 / 4 = 6 px
        // on the small bitmap.
        manager.load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new BlurTransformation(25, 4)))
                .into(view);
    }

    /**
     * 加载本地资源图片（也用于 gif 资源）
     */
    public static void loadResImgToView(int resId, ImageView view) {
        RequestManager manager = with(view.getContext());
        if (manager == null) return;
        // Loading by resource id goes through Glide, so animated resources play as well.
        manager.load(resId).into(view);
    }

    /**
     * Glide can't start a load for an activity that is already destroyed; such loads are dropped.
     */
    private static RequestManager with(Context context) {
        // This unwraps ContextWrappers until an Activity or a plain context is reached. It stops
        // on a null or self-returning base context, so the loop cannot spin forever.
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) break;
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return null;
            }
        }
        // Glide gets the context as it was passed in, not the unwrapped one.
        return Glide.with(context);
    }

    /**
     * Blurs the picture: scales it down by sampling, then box-blurs the small bitmap (three passes
     * approximate a gaussian blur).
     */
    static class BlurTransformation extends BitmapTransformation {
        /**
         * The fixed id is part of the hash and the disk cache key, so this transformation's
         * results are kept apart from others.
         */
        private static final String ID = "com.ixnenor.common.utils.GlideUtils.BlurTransformation";
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Example: a 1080x1920 source with sampling 4 gives a 270x480 bitmap. Math.max keeps
            // at least 1 px for sources smaller than the sampling factor.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by 1/sampling makes drawing the full source at (0,0) fill the
            // small bitmap exactly. The filter flag smooths the downscaling.
            canvas.scale(1f / sampling, 1f / sampling);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(toTransform, 0, 0, paint);
            // The radius is divided by the same factor, so the blur keeps about the same size
            // relative to the picture. A minimum of 1 keeps some blur.
            boxBlur(bitmap, Math.max(1, radius / sampling));
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            // Two blurs are equal when radius and sampling match, so Glide's memory cache reuses a
            // result only for the same settings.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                    && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius * 1000 + sampling * 10;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key is the id followed by radius and sampling as text, encoded with
            // Glide's key charset.
            messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
        }
    }

    /**
     * Three horizontal and vertical box-blur passes over the bitmap's pixels, in place.
     */
    static void boxBlur(Bitmap bitmap, int radius) {
        // All pixels are copied into an int array, blurred there, and written back at the end.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pixels into tmp, then columns from tmp back into pixels. After
        // every pass, pixels holds the result.
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            blurLine(pixels, tmp, w, h, radius, true);
            blurLine(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Each output pixel is the plain average of the pixels within r along its row or column. The
     * window is clipped at the edges, so edge pixels average fewer values. Example: with r = 1, i
     * = 0 averages 2 pixels and an inner i averages 3.
     */
    private static void blurLine(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                int count = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? src[line * w + k] : src[k * w + line];
                    // Each of the four ARGB channels is taken out and summed on its own. The
                    // unsigned shift keeps alpha from going negative.
                    a += (c >>> 24) & 0xff;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                // The window always holds position i, so count is at least 1. Integer division
                // rounds each channel's average down before the channels are packed back together.
                int value = (int) ((a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count));
                if (horizontal) {
                    dst[line * w + i] = value;
                } else {
                    // In a vertical pass, the line is the column and i the row, so the index is
                    // transposed.
                    dst[i * w + line] = value;
                }
            }
        }
    }
}
