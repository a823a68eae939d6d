/*
 * A floating view that builds its own content from the voice_float_window layout: a circular icon,
 * a title, a user-id line and a close button. The icon starts spinning endlessly as soon as the
 * view is built. Close taps and the superclass click hook both go to one MagnetViewListener. With
 * no listener set, both are dropped silently.
 */
package com.daldenor.voice.floatingview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.ixnenor.common.utils.BGViewUtil;
import com.daldenor.voice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 悬浮主体
 */
public class EnFloatingView extends FloatingMagnetView {

    private final CircleImageView mIcon;
    private TextView title;
    private TextView mUserId;

    /**
     * Stays null until setMagnetViewListener is called, so taps before that do nothing.
     */
    private MagnetViewListener mMagnetViewListener;
    private Animation rotateAnimation;

    public EnFloatingView(Context context) {
        super(context, null);
        inflate(context, R.layout.voice_float_window, this);
        mIcon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        mUserId =  findViewById(R.id.user_id);
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemove();
            }
        });
        // Runs in the constructor, so the icon is already spinning before any caller sets content.
        startAnim();
    }

    public void startAnim(){
        // The animation is built once and reused, so a later call restarts the same instance
        // instead of creating another.
        if(rotateAnimation == null){
            // Pivot is 0.5 of the icon's own width and height, so it turns about its centre.
            rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            // One full turn takes 5000 ms, and with the linear interpolator the turning speed
            // stays constant.
            rotateAnimation.setDuration(5000);//设置动画持续时间
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }
        if(mIcon != null){
            mIcon.startAnimation(rotateAnimation);
        }
    }

    public void setIconImage(String url){
        BGViewUtil.loadUserIcon(url,mIcon);
    }

    public void setTitle(String userName,String userId){
        title.setText(userName);
        // The id is shown with a prefix, so userId "123" is displayed as ID:123.
        mUserId.setText("ID:"+userId);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        mMagnetViewListener = listener;
    }


    /**
     * Only notifies the listener; detaching the view is left to the listener's onRemove.
     */
    public void onRemove() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }

    /**
     * Overrides the superclass click hook and passes the click to the listener, if one is set.
     */
    @Override
    protected void dealClickEvent() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(this);
        }
    }
}
