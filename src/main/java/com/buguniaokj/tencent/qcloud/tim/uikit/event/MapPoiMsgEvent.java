package com.buguniaokj.tencent.qcloud.tim.uikit.event;

import com.buguniaokj.tencent.qcloud.tim.uikit.bean.MapPoiBean;

/**
 * Posted when a place was picked on the map; the open chat sends it as a location message.
 */
public class MapPoiMsgEvent {

    private MapPoiBean mapPoiBean;

    public MapPoiBean getMapPoiBean() {
        return mapPoiBean;
    }

    public void setMapPoiBean(MapPoiBean mapPoiBean) {
        this.mapPoiBean = mapPoiBean;
    }
}
