/*
 * An index-only iteration callback that returns a boolean to its caller.
 */
package com.daldenor.voice.ui.live.music;

public interface SDSimpleIterateCallback {
    boolean next(int index);
}
