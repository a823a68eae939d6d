/*
 * Models a list of rooms: data wraps a single list, and each ListBean row holds one room's id,
 * picture, title, host nickname, dispatch flag and game, while shared status fields come from
 * JsonRequestBase. The nested classes are static so fastjson can build them without an outer
 * instance.
 */
package com.daldenor.voice.json;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class DispatchRoomHallBean extends JsonRequestBase {

    /**
     * Null when data is absent, and getList can itself return null, so both levels need a check
     * before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * user_id is the room id. is_dispatch "1" means an order is being dispatched.
         */
        public static class ListBean {

            /**
             * An int, so a missing user_id reads as 0 rather than null.
             */
            private int user_id;
            private String avatar;
            private String title;
            private String user_nickname;
            /**
             * A string flag, so test it with equals against text, not as a number; a missing key
             * leaves it null.
             */
            private String is_dispatch;
            /**
             * Nothing here ties this to is_dispatch, so a row may carry a game name whatever the
             * flag says.
             */
            private String dispatch_game;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getIs_dispatch() {
                return is_dispatch;
            }

            public void setIs_dispatch(String is_dispatch) {
                this.is_dispatch = is_dispatch;
            }

            public String getDispatch_game() {
                return dispatch_game;
            }

            public void setDispatch_game(String dispatch_game) {
                this.dispatch_game = dispatch_game;
            }
        }
    }
}
