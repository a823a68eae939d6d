/*
 * Loads an image URL into an ImageView for the image browser library through Glide, decoded as a
 * Bitmap and scaled with fitCenter. A request listener hides the caller's progress view once
 * loading ends, whether it succeeded or failed, and then leaves the rest to Glide.
 */
package com.daldenor.voice.manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView) {
        //更多设置，参考Glide配置即可
        RequestOptions requestOptions = new RequestOptions().fitCenter();
        // asBitmap() makes the listener and target Bitmap-typed, so the callbacks below receive a
        // decoded Bitmap rather than a Drawable.
        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The progress view is hidden on failure too, so a spinner never stays
                        // visible over a broken image; progressView must therefore be non-null.
                        progressView.setVisibility(View.GONE);
                        // Returning false tells Glide the event was not consumed, so it still
                        // applies its normal error handling to the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        // False here lets Glide go on to set the bitmap into imageView; returning
                        // true would leave the view empty.
                        return false;
                    }
                })
                .into(imageView);
    }
}
