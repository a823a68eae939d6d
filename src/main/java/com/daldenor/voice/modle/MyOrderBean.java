/*
 * Models the order-list response as one DataBean holding two lists of the same ListBean type, for
 * ongoing and finished orders. ListBean carries display fields plus time_left, which starts as the
 * server's remaining seconds and is rewritten in place into a deadline. getTime_left_show then
 * measures that deadline against SystemClock. The rewrite has to happen before getTime_left_show
 * is read, or the result is the raw count minus seconds since boot.
 */
package com.daldenor.voice.modle;

import android.os.SystemClock;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：我的订单（进行中 list、已结束 list_end）
 */
public class MyOrderBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Finished orders reuse ListBean, so both lists expose the same fields and the same
         * countdown helper.
         */
        private List<ListBean> list_end;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList_end() {
            return list_end;
        }

        public void setList_end(List<ListBean> list_end) {
            this.list_end = list_end;
        }

        public static class ListBean {
            /**
             * time_left：服务器返回剩余秒数，列表页把它换成以 SystemClock.elapsedRealtime() 秒计的截止时间
             */
            private int id;
            private int touid;
            private String user_nickname;
            private String avatar;
            private String game_name;
            /**
             * coin, total_coin and num are text, so any arithmetic on them needs parsing first.
             */
            private String coin;
            private String total_coin;
            private String num;
            private String ordertime;
            private int status;
            /**
             * One long carries both forms of the countdown, and nothing here records which form is
             * stored; setTime_left is how the deadline is written back, e.g. 300 seconds received
             * at 1000 s since boot becomes 1300.
             */
            private long time_left;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTouid() {
                return touid;
            }

            public void setTouid(int touid) {
                this.touid = touid;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getTotal_coin() {
                return total_coin;
            }

            public void setTotal_coin(String total_coin) {
                this.total_coin = total_coin;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getTime_left() {
                return time_left;
            }

            public void setTime_left(long time_left) {
                this.time_left = time_left;
            }

            /**
             * 距截止时间还剩的秒数
             */
            public long getTime_left_show() {
                // Integer division drops milliseconds, so the countdown moves in whole seconds.
                // For example, a deadline of 1300 read at 1120000 ms since boot gives 1300 - 1120
                // = 180, and after the deadline the result goes negative. Since elapsedRealtime
                // keeps counting through device sleep, the countdown does too.
                return time_left - SystemClock.elapsedRealtime() / 1000;
            }
        }
    }
}
