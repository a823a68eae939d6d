/*
 * Carries the follow result as one int, which reads 0 when the key is missing.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：关注/取消关注房间的结果；follow 1 已关注
 */
public class FollowBean extends JsonRequestBase {
    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
