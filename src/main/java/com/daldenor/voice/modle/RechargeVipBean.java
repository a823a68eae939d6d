/*
 * Serves only as an outer class for VipRuleBean; it has no fields or methods of its own.
 */
package com.daldenor.voice.modle;

/**
 * 说明：开通 VIP
 */
public class RechargeVipBean {

    /**
     * VIP 套餐：价格 money，天数 day_count，日均 day_money
     */
    public static class VipRuleBean {
        /**
         * name labels the plan; no field here identifies a plan uniquely.
         */
        private String name;
        private String icon;
        /**
         * money, day_count and day_money are independent strings, and day_money is not derived
         * from the other two here; a plan with money "30" and day_count "30" keeps whatever
         * day_money was set.
         */
        private String money;
        private String day_count;
        private String day_money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDay_count() {
            return day_count;
        }

        public void setDay_count(String day_count) {
            this.day_count = day_count;
        }

        public String getDay_money() {
            return day_money;
        }

        public void setDay_money(String day_money) {
            this.day_money = day_money;
        }
    }
}
