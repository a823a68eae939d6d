package com.daldenor.voice.ui.live.music;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class SDCollectionUtil {

    private SDCollectionUtil() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
