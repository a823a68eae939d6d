/*
 * String key constants; as interface fields they are implicitly public, static and final.
 */
package com.daldenor.voice.modle;

public interface Extras {

    String EXTRA_FROM = "from";

    String EXTRA_ACCOUNT = "account";

    String EXTRA_DATA = "data";

    String EXTRA_FROM_NOTIFICATION = "from_notification";

    String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";
}
