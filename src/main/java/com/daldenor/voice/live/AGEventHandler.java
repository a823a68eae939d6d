/*
 * Declares the callbacks for the first decoded remote video frame, a successful channel join, and
 * users joining or going offline.
 */
package com.daldenor.voice.live;

public interface AGEventHandler {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);
}
