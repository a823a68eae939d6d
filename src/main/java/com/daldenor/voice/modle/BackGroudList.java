/*
 * Carries a list of background entries. Each VoiceBgListBean pairs a server id and image string
 * with a select flag that only the client changes.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

/**
 * 说明：房间背景图列表
 */
public class BackGroudList extends JsonRequestBase {
    /**
     * Stays null until setVoice_bg_list runs, so callers check for null before iterating.
     */
    private List<VoiceBgListBean> voice_bg_list;

    public List<VoiceBgListBean> getVoice_bg_list() {
        return voice_bg_list;
    }

    public void setVoice_bg_list(List<VoiceBgListBean> voice_bg_list) {
        this.voice_bg_list = voice_bg_list;
    }

    public static class VoiceBgListBean {
        /**
         * select：本地选中状态
         */
        private String id;
        private String image;
        /**
         * Starts false on every new instance. Nothing here keeps a single entry selected, so a
         * picker must clear the other flags itself.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
