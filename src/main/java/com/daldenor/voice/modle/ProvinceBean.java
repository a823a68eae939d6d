/*
 * Describes a three-level region tree: each province holds cities, and each city holds its area
 * names as plain strings.
 */
package com.daldenor.voice.modle;

import java.util.List;

/**
 * 说明：省份及其城市（assets 中的 province.json）
 */
public class ProvinceBean {
    private String name;
    /**
     * cityList may be null for a province whose cities were never set.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * 地址选择器显示省份名
     */
    @Override
    public String toString() {
        // Returns name as is, so a province without a name yields null.
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are bare name strings, the leaves of the tree.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
