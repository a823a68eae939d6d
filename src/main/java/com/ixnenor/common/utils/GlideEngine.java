/*
 * Gives the picture selector its image loading through Glide, from one shared instance. The
 * preview overload with a long-image view loads a plain bitmap into its own target, tells the
 * callback when loading starts and ends, and then picks one of the two views by the picture's
 * shape. Folder covers and grid items are resized and center-cropped, with the shared placeholder
 * shown while they load.
 */
package com.ixnenor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.common.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loader, through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * The one shared engine; createGlideEngine makes it on first use.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The first null check skips the lock once the engine exists. The second check, inside the
     * lock, stops two threads that both saw null from each making an engine.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图，长图显示在可缩放的长图控件中
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The load goes as a bitmap into a custom target, so Glide does not fill a view itself:
        // the code needs the pixel size to choose between imageView and longImageView.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // A picture more than three times as tall as it is wide goes to the long-image view.
                boolean isLong = longImageView != null && resource.getHeight() > resource.getWidth() * 3;
                // Example: a 300x1000 bitmap gives 1000 > 900, so it goes to the long view. A
                // 400x1000 bitmap gives 1000 > 1200, false, so it goes to the normal view. With no
                // long view, isLong is always false.
                if (isLong) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // The unused view is hidden, so only one of the two views shows.
                    if (longImageView != null) longImageView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the loading indicator is hidden; neither view is changed.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The size is overridden to 180x180 and then multiplied by 0.5, so covers are decoded at
        // about 90x90 pixels and center-cropped.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().override(180, 180).centerCrop().sizeMultiplier(0.5f)
                        .placeholder(R.drawable.default_placeholder))
                .into(imageView);
    }

    /**
     * 图片列表
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are decoded at 200x200 and center-cropped.
        Glide.with(context).load(url)
                .apply(new RequestOptions().override(200, 200).centerCrop().placeholder(R.drawable.default_placeholder))
                .into(imageView);
    }
}
