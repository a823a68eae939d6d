/*
 * Adds an int follow to the inherited status fields; the field is public and also has a getter and
 * setter.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestDoLoveTheUser extends JsonRequestBase {
    /**
     * code : 1
     * msg : xxx
     * follow : 1
     */

    /**
     * 1 is 2 no
     */
    public int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
