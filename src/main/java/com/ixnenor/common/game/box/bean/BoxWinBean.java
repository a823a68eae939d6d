/*
 * Models the answer to opening a box: the list of gifts won, as BoxGiftInfoBean entries each with
 * its count, and their summed value kept as a string.
 */
package com.ixnenor.common.game.box.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of opening a box: the gifts won and their total value.
 */
public class BoxWinBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts empty, so a win list that was never set reads as no gifts rather than null.
         */
        private List<BoxGiftInfoBean> winning = new ArrayList<>();//中奖礼物
        private String winning_coin;//中奖礼物总价值

        public List<BoxGiftInfoBean> getWinning() {
            return winning;
        }

        public void setWinning(List<BoxGiftInfoBean> winning) {
            this.winning = winning;
        }

        public String getWinning_coin() {
            return winning_coin;
        }

        public void setWinning_coin(String winning_coin) {
            this.winning_coin = winning_coin;
        }
    }
}
