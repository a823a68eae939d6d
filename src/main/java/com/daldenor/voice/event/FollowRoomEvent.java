package com.daldenor.voice.event;

/**
 * The follow state of the current room changed: 0 = not followed, 1 = followed.
 */
public class FollowRoomEvent {
    private int follow;

    public FollowRoomEvent(int follow) {
        this.follow = follow;
    }

    public int getFollow() {
        return follow;
    }
}
