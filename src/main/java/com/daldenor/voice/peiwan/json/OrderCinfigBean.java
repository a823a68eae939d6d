/*
 * Carries the configuration for publishing a skill: data holds feature groups, price bands and
 * pricing units. Each feature group lists GameFeaturesBean values and remembers the chosen one in
 * selectId, and each price band has its min and max as text plus its own select flag. The
 * two-argument ConsumptionBean constructor lets code build a band locally with just a name and a
 * flag.
 */
package com.daldenor.voice.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：发布陪玩技能的配置（特色选项 list、价格 price、计价单位 order_type）
 */
public class OrderCinfigBean extends JsonRequestBase {
    private OrderDataBean data;

    public OrderDataBean getData() {
        return data;
    }

    public void setData(OrderDataBean data) {
        this.data = data;
    }

    public static class OrderDataBean {
        /**
         * The fields are named list, price and order_type, but each holds a list of beans, so
         * price here is not a number.
         */
        private List<FeaturesBean> list;
        private List<ConsumptionBean> price;
        private List<OrderUnitBean> order_type;

        public List<FeaturesBean> getList() {
            return list;
        }

        public void setList(List<FeaturesBean> list) {
            this.list = list;
        }

        public List<ConsumptionBean> getPrice() {
            return price;
        }

        public void setPrice(List<ConsumptionBean> price) {
            this.price = price;
        }

        public List<OrderUnitBean> getOrder_type() {
            return order_type;
        }

        public void setOrder_type(List<OrderUnitBean> order_type) {
            this.order_type = order_type;
        }
    }

    /**
     * 一项特色（如段位），val 为可选值，selectId 为选中的值（未选为 ""）
     */
    public static class FeaturesBean {
        private String name;
        /**
         * An int flag kept as received. OtherSkillInfoBean carries the same field for a saved
         * feature.
         */
        private int is_game_level;
        private List<GameFeaturesBean> val;
        /**
         * Starts as an empty string rather than null, so a caller can call equals or isEmpty on it
         * before anything is chosen.
         */
        private String selectId = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_game_level() {
            return is_game_level;
        }

        public void setIs_game_level(int is_game_level) {
            this.is_game_level = is_game_level;
        }

        public List<GameFeaturesBean> getVal() {
            return val;
        }

        public void setVal(List<GameFeaturesBean> val) {
            this.val = val;
        }

        public String getSelectId() {
            return selectId;
        }

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }
    }

    /**
     * 一档价格
     */
    public static class ConsumptionBean {
        private String name;
        /**
         * The band limits are strings, so compare them numerically after parsing, because as text
         * "100" sorts before "50".
         */
        private String min_price;
        private String max_price;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Declared explicitly because adding the two-argument constructor removes Java's implicit
         * no-argument one, which code that creates an empty band relies on.
         */
        public ConsumptionBean() {
        }

        /**
         * Leaves min_price and max_price null, so a band built this way carries only a label and a
         * selection.
         */
        public ConsumptionBean(String name, boolean select) {
            this.name = name;
            this.select = select;
        }
    }

    public static class OrderUnitBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
