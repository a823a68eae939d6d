/*
 * Wraps the profile for the edit page in one nested DataBean. That bean stays null until setData
 * runs, so callers check data before reading any field. Numbers such as sex and audio length are
 * ints; dates, places and tags are kept as text.
 */
package com.daldenor.voice.modle;

import com.ixnenor.common.base.JsonRequestBase;

/**
 * 说明：编辑资料页的用户资料
 */
public class EditBean extends JsonRequestBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * label：标签，逗号分隔
         */
        private String user_nickname;
        private String avatar;
        /**
         * An int that reads 0 when never set, so 0 can mean unset as well as whatever value the
         * server maps to 0.
         */
        private int sex;
        /**
         * Kept as text, so an age calculation or a date picker must parse it first.
         */
        private String birthday;
        private String province;
        private String city;
        private String signature;
        private String occupation;
        /**
         * Splitting the tags on commas needs care with empty input: in Java "".split(",") returns
         * one empty element, not zero, so an empty label would otherwise show one blank tag.
         */
        private String label;
        /**
         * The audio file and audio_time describe the same voice clip. When no clip is set, the
         * file is null and audio_time reads 0, so either value can serve as the no-clip check.
         */
        private String audio_file;
        private int audio_time;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getAudio_file() {
            return audio_file;
        }

        public void setAudio_file(String audio_file) {
            this.audio_file = audio_file;
        }

        public int getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(int audio_time) {
            this.audio_time = audio_time;
        }
    }
}
