/*
 * Wraps a RewardDynamic data object around the inherited code and msg; data stays null until set.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestRewardDynamic extends JsonRequestBase {
    /**
     * code : 1
     * msg : 打赏成功
     * data : {"available_coins":"13200"}
     */

    private RewardDynamic data;

    public RewardDynamic getData() {
        return data;
    }

    public void setData(RewardDynamic data) {
        this.data = data;
    }
}
