// Stand-in for DKPlayer (com.dueeeke.videoplayer.controller.BaseVideoController): the control layer
// laid over a VideoView. It keeps its control components (a private component's view stays where
// the caller placed it; others are added to this layer) and hears the player's state changes.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    /** Each component and whether it is private. */
    protected final Map<View, Boolean> mControlComponents = new LinkedHashMap<>();
    private int playState;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addControlComponent(View component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (!isPrivate) {
            if (component.getParent() instanceof ViewGroup) {
                ((ViewGroup) component.getParent()).removeView(component);
            }
            addView(component);
        }
    }

    /** Called by the VideoView when its play state changes (VideoView.STATE_*). */
    public void setPlayState(int playState) {
        this.playState = playState;
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
    }
}
