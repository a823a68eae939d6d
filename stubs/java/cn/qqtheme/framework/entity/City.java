// Stand-in for AndroidPicker (cn.qqtheme.framework.entity.City): a city of a province.
package cn.qqtheme.framework.entity;

public class City extends Area {

    public City() {
    }

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
