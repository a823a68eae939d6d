/*
 * Callback contract that takes a BaseEvent through onEventMainThread.
 */
package com.daldenor.voice.event;

public interface BGEventObserver {
    void onEventMainThread(BaseEvent event);
}
