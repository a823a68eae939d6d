/*
 * Models the answer listing a box's prices. Each entry pairs an id with a money string and an open
 * count, and BoxPriceListAdaper shows one row per entry.
 */
package com.ixnenor.common.game.box.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of a box's prices: each price opens the box a number of times for an amount of coins.
 */
public class BoxPriceListInfoBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts as an empty list, as in BoxListInfoBean.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private Integer id;
            private String money;//价格
            /**
             * A primitive int, so a missing count reads as 0; the price adapter then shows it as
             * one open.
             */
            private int count;//开箱次数

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
