package com.ixnenor.common.newgift.code.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the gift panel's request: the user's balances, the gifts on sale and the user's gift
 * bag with its total value.
 */
public class JsonRequestDoGetWealthPage extends JsonRequestBase {
    private String coin;//余额
    private String friend_coin;//友币（朋友券）
    private List<GiftModel> gift_list = new ArrayList<>();//礼物列表
    private List<GiftModel> bag_list = new ArrayList<>();//背包礼物
    private String bag_total_coin;//背包礼物总价值

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getFriend_coin() {
        return friend_coin;
    }

    public void setFriend_coin(String friend_coin) {
        this.friend_coin = friend_coin;
    }

    public List<GiftModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<GiftModel> gift_list) {
        this.gift_list = gift_list;
    }

    public List<GiftModel> getBag_list() {
        return bag_list;
    }

    public void setBag_list(List<GiftModel> bag_list) {
        this.bag_list = bag_list;
    }

    public String getBag_total_coin() {
        return bag_total_coin;
    }

    public void setBag_total_coin(String bag_total_coin) {
        this.bag_total_coin = bag_total_coin;
    }
}
