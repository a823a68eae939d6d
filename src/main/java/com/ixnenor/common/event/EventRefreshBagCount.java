package com.ixnenor.common.event;

/**
 * Posted when the gift bag was loaded: the total value of the gifts in it.
 */
public class EventRefreshBagCount {
    public String count;

    public EventRefreshBagCount(String count) {
        this.count = count;
    }
}
