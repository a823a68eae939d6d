/*
 * Adapts a list of GameBeanX recommendations into an XBanner entry so banner code can hold it.
 * getXBannerUrl returns null, so no image URL comes through this type.
 */
package com.daldenor.voice.modle;

import com.daldenor.voice.peiwan.json.GameBeanX;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class GameShowBean extends SimpleBannerInfo {

    private List<GameBeanX> rec_list;

    public List<GameBeanX> getRec_list() {
        return rec_list;
    }

    public void setRec_list(List<GameBeanX> rec_list) {
        this.rec_list = rec_list;
    }


    @Override
    public Object getXBannerUrl() {
        return null;
    }

}
