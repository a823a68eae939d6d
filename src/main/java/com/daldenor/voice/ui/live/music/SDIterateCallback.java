/*
 * A per-item iteration callback that receives the index, the value and the iterator, and returns a
 * boolean.
 */
package com.daldenor.voice.ui.live.music;

import java.util.Iterator;

public interface SDIterateCallback<T> {
    boolean next(int index, T value, Iterator<T> it);
}
