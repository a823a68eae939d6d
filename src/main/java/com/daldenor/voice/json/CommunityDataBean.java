/*
 * Wraps a JsonRequestBase reply whose data holds three lists: videos as VideoModelBean, and both
 * meet and voice rooms as VoiceRoomDataBean. Any list that was never set comes back null from its
 * getter, so callers need to check before iterating.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class CommunityDataBean extends JsonRequestBase {

    /**
     * Null until set; the lists sit one level down inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<VideoModelBean> video_list;
        /**
         * meet_list and voice_list share one element type, so the same room model serves both
         * lists.
         */
        private List<VoiceRoomDataBean> meet_list;
        private List<VoiceRoomDataBean> voice_list;

        public List<VideoModelBean> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<VideoModelBean> video_list) {
            this.video_list = video_list;
        }

        public List<VoiceRoomDataBean> getMeet_list() {
            return meet_list;
        }

        public void setMeet_list(List<VoiceRoomDataBean> meet_list) {
            this.meet_list = meet_list;
        }

        public List<VoiceRoomDataBean> getVoice_list() {
            return voice_list;
        }

        public void setVoice_list(List<VoiceRoomDataBean> voice_list) {
            this.voice_list = voice_list;
        }
    }
}
