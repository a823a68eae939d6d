// Stand-in for AndroidPicker (cn.qqtheme.framework.entity.Province): a province.
package cn.qqtheme.framework.entity;

public class Province extends Area {

    public Province() {
    }

    public Province(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
