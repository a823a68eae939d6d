/*
 * The outer class has no members of its own. It only groups BogoRedeemDetailBean, a row of four
 * text cells.
 */
package com.daldenor.voice.modle;

/**
 * 说明：兑换明细
 */
public class BogoRedeemDetailModel {

    /**
     * 一行明细的四列
     */
    public static class BogoRedeemDetailBean {
        /**
         * The four cells carry meaning only by position. Any cell that is never set stays null, so
         * display code must handle null for each cell separately.
         */
        private String name;
        private String name1;
        private String name2;
        private String name3;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public String getName2() {
            return name2;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public String getName3() {
            return name3;
        }

        public void setName3(String name3) {
            this.name3 = name3;
        }
    }
}
