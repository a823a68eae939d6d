package com.ixnenor.common.newgift.json;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * Answer of giving a gift outside rooms: the gift that was given.
 */
public class LiveSendGiftBackBean extends JsonRequestBase {
    private LiveGiftToBean data;

    public LiveGiftToBean getData() {
        return data;
    }

    public void setData(LiveGiftToBean data) {
        this.data = data;
    }
}
