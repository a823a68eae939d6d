package com.daldenor.voice.floatingview;

/**
 * EnFloatingView calls onRemove from its close button and onClick from dealClickEvent.
 */
public interface MagnetViewListener {
    /**
     * 移除时回调
     *
     * @param magnetView MagnetView
     */
    void onRemove(FloatingMagnetView magnetView);

    /**
     * 被点击时回调
     *
     * @param magnetView MagnetView
     */
    void onClick(FloatingMagnetView magnetView);
}
