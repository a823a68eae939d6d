/*
 * Callback with one method that reports a tap on a user's icon, passing that user's id.
 */
package com.daldenor.voice.oto.inter;

public interface RoomMsgCallBack {
    void onUserIconClick(String userId);
}
