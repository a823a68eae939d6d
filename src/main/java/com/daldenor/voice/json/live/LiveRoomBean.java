/*
 * Carries one live room's header in the nested DataBean; the outer class has no fields or methods
 * of its own.
 */
package com.daldenor.voice.json.live;

public class LiveRoomBean {

    /**
     * live_in 1 live, 0 stopped; is_false_video 1 shows the room as asleep.
     */
    public static class DataBean {

        /**
         * head_image, user_nickname and title are strings that stay null until set.
         */
        private String head_image;
        private String user_nickname;
        private String title;
        /**
         * An int, so a missing value reads 0, the same as stopped.
         */
        private int live_in;
        /**
         * Set on its own, independent of live_in; nothing here stops both being 1 or decides
         * between them.
         */
        private int is_false_video;
        /**
         * An int; an unset count reads 0.
         */
        private int member_count;

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLive_in() {
            return live_in;
        }

        public void setLive_in(int live_in) {
            this.live_in = live_in;
        }

        public int getIs_false_video() {
            return is_false_video;
        }

        public void setIs_false_video(int is_false_video) {
            this.is_false_video = is_false_video;
        }

        public int getMember_count() {
            return member_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }
    }
}
