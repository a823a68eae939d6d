/*
 * Stacks two children in a FrameLayout: a round avatar and, drawn above it, a frame picture
 * centred on the avatar and sized FRAME_SCALE times larger. Clipping is turned off so the larger
 * frame can draw outside the avatar's bounds and the view's padding. setAvatarData sets both sizes
 * and loads both pictures. The frame stays hidden until a non-empty frame address is given.
 */
package com.ixnenor.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixnenor.common.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round avatar with the user's avatar frame (头像框) drawn around it.
 */
public class FramAvatarView extends FrameLayout {
    /**
     * The frame picture is this much larger than the avatar it surrounds.
     */
    private static final float FRAME_SCALE = 1.4f;
    private final CircleImageView avatarIv;
    private final ImageView frameIv;

    public FramAvatarView(Context context) {
        this(context, null);
    }

    public FramAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FramAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without these two calls, the frame, which is larger than the avatar, would be cut off at
        // the view's edges.
        setClipChildren(false);
        setClipToPadding(false);
        avatarIv = new CircleImageView(context);
        addView(avatarIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        frameIv = new ImageView(context);
        frameIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frameIv.setVisibility(GONE);
        // Added after the avatar, so the frame draws on top of it.
        addView(frameIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * @param avatar   头像
     * @param frame    头像框，空则不显示
     * @param avatarDp the avatar's size in dp
     */
    public void setAvatarData(String avatar, String frame, int avatarDp) {
        int size = ConvertUtils.dp2px(avatarDp);
        avatarIv.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        // The cast truncates: a 40 dp avatar at 3x density is 120 px, so the frame is 168 px.
        int frameSize = (int) (size * FRAME_SCALE);
        frameIv.setLayoutParams(new LayoutParams(frameSize, frameSize, Gravity.CENTER));
        GlideUtils.loadAvatarImgToView(avatar, avatarIv);
        // An empty or null frame hides the frame view, so a view that is reused drops any frame it
        // showed before.
        if (TextUtils.isEmpty(frame)) {
            frameIv.setVisibility(View.GONE);
        } else {
            frameIv.setVisibility(View.VISIBLE);
            GlideUtils.loadNotImgToView(frame, frameIv);
        }
    }

    /**
     * A white ring around the avatar.
     */
    public void setBoderColor() {
        // The 2 dp border width is converted to pixels so the ring looks the same at every screen
        // density.
        avatarIv.setBorderColor(Color.WHITE);
        avatarIv.setBorderWidth(ConvertUtils.dp2px(2));
    }
}
